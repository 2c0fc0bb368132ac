/*
 * Turns an inflated tree into a FragmentHomePlayerBinding. The static table gives twenty-one view
 * ids slots 1 to 21, and mapBindings fills a twenty-two-slot array with the root LinearLayout in
 * slot 0. The private constructor casts each slot into its parent field. Nothing observable is
 * bound, so the rebind cycle is a dirty flag guarded by the instance lock: invalidateAll sets it
 * and schedules executeBindings, which clears it, and hasPendingBindings reports it.
 */
package com.albevex.cilicat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevex.cilicat.R;

public class FragmentHomePlayerBindingImpl extends FragmentHomePlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are fixed by this table. Adding a view needs a new slot here, a larger
        // array size below and a matching cast in the constructor.
        sViewsWithIds.put(R.id.videoLayout, 1);
        sViewsWithIds.put(R.id.videoIcon, 2);
        sViewsWithIds.put(R.id.imageLayout, 3);
        sViewsWithIds.put(R.id.imageIcon, 4);
        sViewsWithIds.put(R.id.recentPlayMore, 5);
        sViewsWithIds.put(R.id.recentPlayList, 6);
        sViewsWithIds.put(R.id.emptyLayout, 7);
        sViewsWithIds.put(R.id.videoStatsLayout, 8);
        sViewsWithIds.put(R.id.videoTitle, 9);
        sViewsWithIds.put(R.id.videoStatsIcon, 10);
        sViewsWithIds.put(R.id.videoFileNum, 11);
        sViewsWithIds.put(R.id.videoStorageText, 12);
        sViewsWithIds.put(R.id.tvVideoSize, 13);
        sViewsWithIds.put(R.id.progressVideo, 14);
        sViewsWithIds.put(R.id.imageStatsLayout, 15);
        sViewsWithIds.put(R.id.imageTitle, 16);
        sViewsWithIds.put(R.id.imageStatsIcon, 17);
        sViewsWithIds.put(R.id.imageFileNum, 18);
        sViewsWithIds.put(R.id.imageStorageText, 19);
        sViewsWithIds.put(R.id.tvImageSize, 20);
        sViewsWithIds.put(R.id.imageStorageBar, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the top slot, 21 for R.id.imageStorageBar, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so emptyLayout comes first from
        // bindings[7] and videoTitle last from bindings[9]. A slot holding a different widget type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends by marking the binding dirty and scheduling its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block, so the lock is held only while the
        // flag is written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until executeBindings next runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports success for any variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
