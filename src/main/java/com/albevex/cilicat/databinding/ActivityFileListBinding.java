/*
 * Binds activity_file_list by plain id lookup rather than data binding. bind finds each required
 * child and throws if any is absent. inflate always inflates detached and adds the view itself
 * when asked. The binding holds only its views, and getRoot returns the root as a LinearLayout.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevex.cilicat.R;

/**
 * View binding for activity_file_list. main is the root itself.
 */
public final class ActivityFileListBinding implements ViewBinding {

    /**
     * Private, so getRoot is its only reader.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so bind is the only caller, and every instance has all eight views non-null.
     */
    private ActivityFileListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText,
            @NonNull ImageView ivBack, @NonNull LinearLayout main,
            @NonNull RecyclerView recyclerView, @NonNull View statusBar, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.ivBack = ivBack;
        this.main = main;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no parent to apply to, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params. The addView below
        // attaches when asked, and then parent must be non-null or it throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found. A full pass returns from inside the block and never reaches the throw.
        missingId: {
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // main needs no lookup. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ActivityFileListBinding((LinearLayout) rootView, emptyLayout, emptyText,
                    ivBack, main, recyclerView, statusBar, titleTv);
        }
        // getResourceName gives package:type/entry, so a missing titleTv yields a message ending
        // in ":id/titleTv". Lookups run in field order, so only the first absent view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
