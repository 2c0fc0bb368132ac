/*
 * View-binding holder for the item_recent_play_more layout, which exposes only its
 * ShapeLinearLayout root and has no child views to look up. inflate hands the inflated view to
 * bind, which wraps it after a null check.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.albevex.cilicat.R;

public final class ItemRecentPlayMoreBinding implements ViewBinding {

  @NonNull
  private final ShapeLinearLayout rootView;

  private ItemRecentPlayMoreBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentPlayMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPlayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens solely through addView below, with
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_play_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPlayMoreBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only case rejected here; a root of another type
    // still throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRecentPlayMoreBinding((ShapeLinearLayout) rootView);
  }
}
