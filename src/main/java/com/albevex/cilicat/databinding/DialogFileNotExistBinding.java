/*
 * View binding for the dialog shown when a file does not exist: a LinearLayout root holding
 * btnCancel and btnConfirm. Both inflate overloads inflate the layout unattached, attach it by
 * hand if asked, and hand the root to bind. bind checks the two ids in order and throws a
 * NullPointerException that names the first missing one. A holder therefore never carries a null
 * view.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevex.cilicat.R;

/**
 * View binding for dialog_file_not_exist.
 */
public final class DialogFileNotExistBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Private, so only bind can build a holder, and only after both lookups have succeeded.
     */
    private DialogFileNotExistBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileNotExistBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileNotExistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value the layout's own root, so bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.dialog_file_not_exist, parent, false);
        if (attachToParent) {
            // This throws a NullPointerException if attaching is asked for with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileNotExistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in order, and id always names the view being searched. A break therefore
        // carries the missing id to the throw below.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a LinearLayout.
            return new DialogFileNotExistBinding((LinearLayout) rootView, btnCancel, btnConfirm);
        }
        // The message gives the resource name as package:type/name rather than the int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
