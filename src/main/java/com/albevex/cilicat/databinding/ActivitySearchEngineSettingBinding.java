/*
 * Binds the search engine setting screen's views. inflate creates the tree from
 * activity_search_engine_setting, bind resolves each required view by id under the root and throws
 * on the first one missing, and the private constructor stores them. Callers read the views as
 * final fields and the root through getRoot.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevex.cilicat.R;

/**
 * View binding for activity_search_engine_setting. main is the root itself; the four engines
 * are the RadioButtons of engineGroup.
 */
public final class ActivitySearchEngineSettingBinding implements ViewBinding {

    /**
     * Held privately and returned by getRoot; bind fills it and main from the same root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton engine360;

    @NonNull
    public final RadioButton engineBaidu;

    /**
     * Holding the RadioGroup lets callers read or set the checked button by id, for instance with
     * check or getCheckedRadioButtonId.
     */
    @NonNull
    public final RadioGroup engineGroup;

    @NonNull
    public final RadioButton engineShenma;

    @NonNull
    public final RadioButton engineSougou;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final View statusBar;

    /**
     * Arguments arrive in field-name order, except rootView, which comes first; each is stored
     * once in a final field.
     */
    private ActivitySearchEngineSettingBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton engine360, @NonNull RadioButton engineBaidu,
            @NonNull RadioGroup engineGroup, @NonNull RadioButton engineShenma,
            @NonNull RadioButton engineSougou, @NonNull ImageView ivBack,
            @NonNull LinearLayout main, @NonNull View statusBar) {
        this.rootView = rootView;
        this.engine360 = engine360;
        this.engineBaidu = engineBaidu;
        this.engineGroup = engineGroup;
        this.engineShenma = engineShenma;
        this.engineSougou = engineSougou;
        this.ivBack = ivBack;
        this.main = main;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchEngineSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchEngineSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the new root itself, which bind needs;
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_search_engine_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchEngineSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so when a lookup comes back null the break leaves
        // id naming that view. If engine360 and engineBaidu are both absent, the message names
        // engine360, the first one checked.
        missingId: {
            id = R.id.engine360;
            // findChildViewById searches the views under rootView, not rootView itself.
            RadioButton engine360 = ViewBindings.findChildViewById(rootView, id);
            if (engine360 == null) {
                break missingId;
            }

            id = R.id.engineBaidu;
            RadioButton engineBaidu = ViewBindings.findChildViewById(rootView, id);
            if (engineBaidu == null) {
                break missingId;
            }

            id = R.id.engineGroup;
            RadioGroup engineGroup = ViewBindings.findChildViewById(rootView, id);
            if (engineGroup == null) {
                break missingId;
            }

            id = R.id.engineShenma;
            RadioButton engineShenma = ViewBindings.findChildViewById(rootView, id);
            if (engineShenma == null) {
                break missingId;
            }

            id = R.id.engineSougou;
            RadioButton engineSougou = ViewBindings.findChildViewById(rootView, id);
            if (engineSougou == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The root needs no lookup; the cast throws ClassCastException if the layout's root is
            // another type.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded.
            return new ActivitySearchEngineSettingBinding((LinearLayout) rootView, engine360,
                    engineBaidu, engineGroup, engineShenma, engineSougou, ivBack, main, statusBar);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
