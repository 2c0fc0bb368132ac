/*
 * View-binding holder for the item_result_task layout, whose ShapeFrameLayout root holds an image
 * and texts for the file name, size and modification time. Both inflate overloads end in bind,
 * which finds the four children by id in order. It returns a holder only if all are present, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevex.cilicat.R;

public final class ItemResultTaskBinding implements ViewBinding {

    @NonNull
    private final com.hjq.shape.layout.ShapeFrameLayout rootView;

    @NonNull
    public final ImageFilterView fileImage;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final TextView modifyTime;

    /**
     * Private so that instances exist only after bind has checked every view.
     */
    private ItemResultTaskBinding(@NonNull com.hjq.shape.layout.ShapeFrameLayout rootView,
            @NonNull ImageFilterView fileImage, @NonNull TextView fileName,
            @NonNull TextView fileSize, @NonNull TextView modifyTime) {
        this.rootView = rootView;
        this.fileImage = fileImage;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.modifyTime = modifyTime;
    }

    @Override
    @NonNull
    public com.hjq.shape.layout.ShapeFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResultTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no attachment and no parent-dependent layout params; the caller must add
        // the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResultTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets addView below decide, so the root is never added twice;
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_result_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResultTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A single labelled block replaces nested ifs: any null lookup breaks out with id naming
        // that view.
        missingId: {
            id = R.id.fileImage;
            // The declared type is checked at this assignment, so a child of another class throws
            // ClassCastException, not the missing-id error.
            ImageFilterView fileImage = ViewBindings.findChildViewById(rootView, id);
            if (fileImage == null) {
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

            id = R.id.modifyTime;
            TextView modifyTime = ViewBindings.findChildViewById(rootView, id);
            if (modifyTime == null) {
                break missingId;
            }

            // The root must be a ShapeFrameLayout or this cast throws.
            return new ItemResultTaskBinding((com.hjq.shape.layout.ShapeFrameLayout) rootView,
                    fileImage, fileName, fileSize, modifyTime);
        }
        // Example: if modifyTime is absent, the other three views are found and dropped, and the
        // exception names the modifyTime resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
