/*
 * View-binding holder for the item_compress_doing_task row. Its ShapeLinearLayout root holds an
 * image, name and info texts, a progress bar with its text, and a cancel icon. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the holder
 * only when all six are found. Otherwise bind throws a NullPointerException naming the first
 * missing id, so the layout and this holder must stay in step.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.albevex.cilicat.R;

public final class ItemCompressDoingTaskBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageFilterView fileImage;

    @NonNull
    public final TextView fileInfo;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressTxt;

    @NonNull
    public final ImageView taskCancel;

    /**
     * Kept private so instances come only from bind, after every view has been checked non-null.
     */
    private ItemCompressDoingTaskBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageFilterView fileImage, @NonNull TextView fileInfo,
            @NonNull TextView fileName, @NonNull ProgressBar progressBar,
            @NonNull TextView progressTxt, @NonNull ImageView taskCancel) {
        this.rootView = rootView;
        this.fileImage = fileImage;
        this.fileInfo = fileInfo;
        this.fileName = fileName;
        this.progressBar = progressBar;
        this.progressTxt = progressTxt;
        this.taskCancel = taskCancel;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompressDoingTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, parent-dependent layout attributes are not resolved and the caller must
        // attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompressDoingTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params are generated; attaching is left to
        // addView below, so the root is added at most once.
        View root = inflater.inflate(R.layout.item_compress_doing_task, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this call fails on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompressDoingTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block sends every failed lookup to one shared error path, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.fileImage;
            // The result is cast to the declared type at this assignment, so a child of another
            // type throws ClassCastException here rather than breaking out.
            ImageFilterView fileImage = ViewBindings.findChildViewById(rootView, id);
            if (fileImage == null) {
                break missingId;
            }

            id = R.id.fileInfo;
            TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
            if (fileInfo == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressTxt;
            TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
            if (progressTxt == null) {
                break missingId;
            }

            id = R.id.taskCancel;
            ImageView taskCancel = ViewBindings.findChildViewById(rootView, id);
            if (taskCancel == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the view is not a ShapeLinearLayout.
            return new ItemCompressDoingTaskBinding((ShapeLinearLayout) rootView, fileImage,
                    fileInfo, fileName, progressBar, progressTxt, taskCancel);
        }
        // Example: if only fileName is absent, id still equals R.id.fileName here, so the message
        // names that resource, and the fileImage and fileInfo already found are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
