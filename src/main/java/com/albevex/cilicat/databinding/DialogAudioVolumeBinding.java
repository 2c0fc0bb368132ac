/*
 * Typed holder for the audio-volume dialog: a LinearLayout root with two text buttons, a SeekBar
 * and the text view that shows the value. Both inflate overloads end in bind. bind looks up the
 * four children in a fixed order and either returns a holder with all of them or throws, naming
 * the first id it could not find. Because every field is final and set only by the private
 * constructor, a holder that exists always has all four views.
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
 * View binding for dialog_audio_volume.
 */
public final class DialogAudioVolumeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvVolumeValue;

    /**
     * Private, so the only way to get a holder in this class is through bind, after every lookup
     * has succeeded.
     */
    private DialogAudioVolumeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull SeekBar seekBar, @NonNull TextView tvVolumeValue) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.seekBar = seekBar;
        this.tvVolumeValue = tvVolumeValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudioVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to be resolved
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so bind gets the layout's own root.
        // Attaching through inflate would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_audio_volume, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioVolumeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in order, and the first miss breaks out with id still holding that
        // view's id. For example, a layout without tvVolumeValue reaches the throw with id =
        // R.id.tvVolumeValue.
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

            id = R.id.tvVolumeValue;
            TextView tvVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVolumeValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogAudioVolumeBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    seekBar, tvVolumeValue);
        }
        // getResourceName turns the int id into package:type/name, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
