/*
 * View-binding holder for the item_recent_play row, with a ShapeLinearLayout root holding a
 * thumbnail and texts for the file name and time. The inflate overloads inflate without attaching,
 * add the root to the parent if asked, and then call bind. bind looks up the three children by id
 * and throws a NullPointerException naming the first one missing.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.albevex.cilicat.R;

public final class ItemRecentPlayBinding implements ViewBinding {

  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, so all three view fields are always non-null.
   */
  private ItemRecentPlayBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivThumb,
      @NonNull TextView tvFileName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvFileName = tvFileName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached; attaching it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below is the single point that
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ivThumb, tvFileName, tvTime, which decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view is a ShapeLinearLayout.
      return new ItemRecentPlayBinding((ShapeLinearLayout) rootView, ivThumb, tvFileName, tvTime);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved, which would
    // replace this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
