/*
 * Concrete binding for activity_video_compress that finds each view with an id once, stores it in
 * the parent's fields, and runs a dirty-flag cycle with nothing to evaluate. A static table maps
 * each view id to a slot index. mapBindings walks the root's view tree and fills a 21-slot array
 * from that table. The private constructor then casts each slot into the matching parent
 * constructor argument. After construction, invalidateAll marks the binding dirty and asks for a
 * rebind, and executeBindings later only clears the flag.
 */
package com.albevex.cilicat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevex.cilicat.R;

public class ActivityVideoCompressBindingImpl extends ActivityVideoCompressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered for separate binding.
        sIncludes = null;
        // Slots 1 to 20 hold the views with ids, and slot 0 holds the root, which is why
        // mapBindings is asked for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.viewCompressSetting, 5);
        sViewsWithIds.put(R.id.tv_formatMP4, 6);
        sViewsWithIds.put(R.id.tv_formatMOV, 7);
        sViewsWithIds.put(R.id.tv_formatAVI, 8);
        sViewsWithIds.put(R.id.tv_qualityHD, 9);
        sViewsWithIds.put(R.id.tv_qualityFHD, 10);
        sViewsWithIds.put(R.id.tv_qualityMD, 11);
        sViewsWithIds.put(R.id.viewPixel, 12);
        sViewsWithIds.put(R.id.tv_pixel, 13);
        sViewsWithIds.put(R.id.viewCompressTitle, 14);
        sViewsWithIds.put(R.id.addVideo, 15);
        sViewsWithIds.put(R.id.resultRecyclerView, 16);
        sViewsWithIds.put(R.id.emptyView, 17);
        sViewsWithIds.put(R.id.tvEmptyText, 18);
        sViewsWithIds.put(R.id.loadingView, 19);
        sViewsWithIds.put(R.id.loadTxt, 20);
    }

    public ActivityVideoCompressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are collected before the private constructor runs, because super must be its
        // first statement and needs the view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCompressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, and the slots follow the id table.
        // For example, R.id.tv_formatMP4 maps to 6, so bindings[6] fills the tvFormatMP4
        // parameter. The 0 is the observable local field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the root's view tag now that mapBindings has read it.
        this.main.setTag(null);
        // Stores this binding on the root, so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means invalidateAll has run since the last executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and the result is true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever causes a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
