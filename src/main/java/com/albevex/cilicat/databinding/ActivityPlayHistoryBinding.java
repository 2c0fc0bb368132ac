/*
 * Binds the play-history screen's views without data binding. inflate builds the view tree, bind
 * looks up each required child by id and fails if one is absent, and the private constructor
 * stores the results in final fields that getRoot and callers read.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevex.cilicat.R;

/**
 * View binding for activity_play_history. main is the root itself.
 */
public final class ActivityPlayHistoryBinding implements ViewBinding {

    /**
     * Kept privately to back getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View statusBar;

    private ActivityPlayHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyLayout, @NonNull ImageView ivBack,
            @NonNull LinearLayout main, @NonNull RecyclerView recyclerView, @NonNull View statusBar) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.main = main;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new view itself rather than parent, which bind
        // needs; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_play_history, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before the lookup, so a break leaves id naming the first missing view;
        // lookups run in field order, starting with emptyLayout.
        missingId: {
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // No lookup here: the cast throws ClassCastException if the root is some other view
            // type.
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

            return new ActivityPlayHistoryBinding((LinearLayout) rootView, emptyLayout, ivBack,
                    main, recyclerView, statusBar);
        }
        // Reached only by a break; getResourceName turns the id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
