/*
 * View-binding holder for the item_file layout, with a ShapeConstraintLayout root holding date,
 * name and size texts and a thumbnail image. The inflate overloads inflate without attaching, add
 * the root to the parent if asked, then call bind. bind finds the four children by id and returns
 * a holder only when each exists. Otherwise it throws a NullPointerException naming the first
 * missing resource.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.albevex.cilicat.R;

public final class ItemFileBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView fileDate;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final ImageView thumbnail;

    /**
     * Only bind calls this, once all four views are confirmed present.
     */
    private ItemFileBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView fileDate,
            @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.fileDate = fileDate;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and its parent-dependent layout attributes are
        // not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so attaching happens only through addView below, and
        // only with a non-null parent.
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order fileDate, fileName, fileSize, thumbnail, so when two views are
        // absent only the earlier one is reported.
        missingId: {
            id = R.id.fileDate;
            TextView fileDate = ViewBindings.findChildViewById(rootView, id);
            if (fileDate == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.fileSize;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the view is a ShapeConstraintLayout.
            return new ItemFileBinding((ShapeConstraintLayout) rootView, fileDate, fileName,
                    fileSize, thumbnail);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
