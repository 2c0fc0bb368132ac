/*
 * View-binding holder for the item_video_merge row. Its ShapeConstraintLayout root holds delete
 * and move icons, a thumbnail, an operation LinearLayout, and texts for file info and name. Both
 * inflate overloads end in bind, which looks up all six children by id in order. It returns a
 * holder only when every one is found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.albevex.cilicat.R;

public final class ItemVideoMergeBinding implements ViewBinding {

  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private so that holders come only from bind, after each of the six views has been checked.
   */
  private ItemVideoMergeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivMove, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llOperation, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivThumb = ivThumb;
    this.llOperation = llOperation;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, so the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so addView below is the only attach and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_video_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order ivDelete, ivMove, ivThumb, llOperation, tvFileInfo, tvFileName decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llOperation;
      // A view under llOperation that is not a LinearLayout throws ClassCastException here rather
      // than breaking out.
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.tvFileInfo;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view is a ShapeConstraintLayout.
      return new ItemVideoMergeBinding((ShapeConstraintLayout) rootView, ivDelete, ivMove, ivThumb,
          llOperation, tvFileInfo, tvFileName);
    }
    // Example: if ivMove is absent, ivDelete is found and dropped, id equals R.id.ivMove, and the
    // message names that resource; getResourceName throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
