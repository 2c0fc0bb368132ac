/*
 * View-binding holder for the item_search_file row, with a ShapeConstraintLayout root holding a
 * checkbox, a ShapeImageView thumbnail and texts for the creation time, name and size. inflate
 * hands the inflated view to bind, which looks up the five children by id in a fixed order. bind
 * builds the holder only when each is found, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.albevex.cilicat.R;

public final class ItemSearchFileBinding implements ViewBinding {

  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ShapeImageView ivThumb;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Only bind calls this, so every field is non-null once constructed.
   */
  private ItemSearchFileBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ShapeImageView ivThumb, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivThumb = ivThumb;
    this.tvCreateTime = tvCreateTime;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-dependent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches at most once and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is checkbox, ivThumb, tvCreateTime, tvFileName, tvFileSize; the first null
    // breaks out with id set to it.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // This view must be a ShapeImageView; a plain ImageView under this id throws
      // ClassCastException at the assignment.
      ShapeImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout or the cast throws.
      return new ItemSearchFileBinding((ShapeConstraintLayout) rootView, checkbox, ivThumb,
          tvCreateTime, tvFileName, tvFileSize);
    }
    // Example: if checkbox is absent, the first lookup breaks at once and the message names the
    // checkbox resource; no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
