/*
 * Concrete binding for activity_video_crop that collects its views once at construction and keeps
 * a dirty flag with nothing to evaluate. The static id table gives each view a slot. mapBindings
 * fills a 21-slot array from the root's tree using that table, with the root itself in slot 0. The
 * private constructor casts the slots into the parent's parameters and tags the root with this
 * binding. It then calls invalidateAll, which sets the flag and schedules a rebind. The later
 * executeBindings pass only clears the flag.
 */
package com.albevex.cilicat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevex.cilicat.R;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts need their own binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is always the root. R.id.title_bar maps to slot 2, which
        // later fills the titleBar field.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.addVideoView, 5);
        sViewsWithIds.put(R.id.addVideo, 6);
        sViewsWithIds.put(R.id.addVideoBtn, 7);
        sViewsWithIds.put(R.id.videoPreview, 8);
        sViewsWithIds.put(R.id.thumbImg, 9);
        sViewsWithIds.put(R.id.duration, 10);
        sViewsWithIds.put(R.id.timelineContainer, 11);
        sViewsWithIds.put(R.id.tvTimelineTitle, 12);
        sViewsWithIds.put(R.id.tvDuration, 13);
        sViewsWithIds.put(R.id.timelineSeekBar, 14);
        sViewsWithIds.put(R.id.functionContainer, 15);
        sViewsWithIds.put(R.id.btnCut, 16);
        sViewsWithIds.put(R.id.btnAudio, 17);
        sViewsWithIds.put(R.id.btnSpeed, 18);
        sViewsWithIds.put(R.id.btnFilter, 19);
        sViewsWithIds.put(R.id.exportBtn, 20);
    }

    public ActivityVideoCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root plus the 20 ids in the table. The array must exist before the
        // private constructor's super call, so it is built here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.timelineSeekBar maps to 14, so bindings[14] is cast to
        // VideoTimelineSeekBar and passed as the timelineSeekBar argument. A slot swap here would
        // assign a view to the wrong field.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.albevex.cilicat.view.VideoTimelineSeekBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Removes the root's tag after mapBindings has used it.
        this.main.setTag(null);
        // Records this binding on the root view, so later lookups from the view find it.
        setRootTag(root);
        // The first call marks the binding dirty and requests its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with hasPendingBindings and executeBindings, so every access to it
        // takes this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change notification triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Evaluates nothing; it only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
