/*
 * Typed holder for the video-speed dialog: a LinearLayout root with cancel and confirm TextViews,
 * a SeekBar and tvSpeedValue. inflate inflates the layout unattached, adds it to the parent when
 * asked, and always finishes in bind. bind resolves the four ids in a fixed order and throws on
 * the first one that is absent. Since the constructor is private and only bind calls it, any
 * holder has all four views set.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevex.cilicat.R;

/**
 * View binding for dialog_video_speed.
 */
public final class DialogVideoSpeedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvSpeedValue;

    /**
     * Callers can't build a holder directly; bind is the one path, and it checks every view first.
     */
    private DialogVideoSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull SeekBar seekBar, @NonNull TextView tvSpeedValue) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.seekBar = seekBar;
        this.tvSpeedValue = tvSpeedValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is false here so that the returned view is the layout root, which bind needs,
        // not the parent.
        View root = inflater.inflate(R.layout.dialog_video_speed, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoSpeedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break hands the throw the right id. For
        // example, a layout with no seekBar fails on R.id.seekBar, and tvSpeedValue is never
        // searched.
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

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvSpeedValue;
            TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedValue == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other type throws ClassCastException.
            return new DialogVideoSpeedBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    seekBar, tvSpeedValue);
        }
        // getResourceName gives package:type/name, so the error says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
