/*
 * Binds the views of the layout behind ActivityVideoGifBinding. Twenty-one ids map to slots 1 to
 * 21, and mapBindings fills a 22-slot array with the root at slot 0. The constructor casts every
 * slot into the superclass fields, several of them as com.hjq.shape layout and text view types.
 * The root is then tagged with this binding and a rebind is scheduled; since nothing is observed,
 * rebinding only clears the dirty flag.
 */
package com.albevex.cilicat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevex.cilicat.R;

public class ActivityVideoGifBindingImpl extends ActivityVideoGifBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must be unique and less than the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.addVideoView, 5);
        sViewsWithIds.put(R.id.addVideo, 6);
        sViewsWithIds.put(R.id.addVideoBtn, 7);
        sViewsWithIds.put(R.id.videoPreview, 8);
        sViewsWithIds.put(R.id.thumbImg, 9);
        sViewsWithIds.put(R.id.viewCompressSetting, 10);
        sViewsWithIds.put(R.id.tv_formatMP4, 11);
        sViewsWithIds.put(R.id.tv_formatMOV, 12);
        sViewsWithIds.put(R.id.tv_formatAVI, 13);
        sViewsWithIds.put(R.id.viewPixel, 14);
        sViewsWithIds.put(R.id.tv_pixel, 15);
        sViewsWithIds.put(R.id.iconImageMinus, 16);
        sViewsWithIds.put(R.id.number, 17);
        sViewsWithIds.put(R.id.iconImageAdd, 18);
        sViewsWithIds.put(R.id.exportBtn, 19);
        sViewsWithIds.put(R.id.loadingView, 20);
        sViewsWithIds.put(R.id.loadTxt, 21);
    }

    public ActivityVideoGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 mapped ids; number, for example, is put in bindings[17].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVideoGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[17] is the
        // eleventh argument, cast to ShapeTextView. A view of a different class under that id
        // makes the cast throw ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Clears the root's plain tag once it has been located, then stores this binding on the
        // root.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; hasPendingBindings reports true
        // until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variable fields, so any id is reported as set and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is touched during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
