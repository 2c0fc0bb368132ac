/*
 * Holds typed references to the navigation screen's views, chiefly a FlexboxLayout plus a title
 * and another TextView, and creates that holder from R.layout.activity_navigation_flex either by
 * inflating or by binding an existing root. Short overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding.
 * ActivityNavigationFlexBindingImpl fills the fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.albevex.cilicat.R;

/**
 * Typed holder for the views of activity_navigation_flex: the chips of the quick navigation.
 */
public abstract class ActivityNavigationFlexBinding extends ViewDataBinding {
  /**
   * Typed as FlexboxLayout, a ViewGroup, so callers can add or remove child views on it at
   * runtime.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvComplete;

  /**
   * Six views arrive in alphabetical order of their field names and are stored once in final
   * fields; _localFieldCount sizes the base class's observed-field table.
   */
  protected ActivityNavigationFlexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexboxLayout, ImageView ivBack, LinearLayout main,
      View statusBar, TextView titleTv, TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.ivBack = ivBack;
    this.main = main;
    this.statusBar = statusBar;
    this.titleTv = titleTv;
    this.tvComplete = tvComplete;
  }

  @NonNull
  public static ActivityNavigationFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationFlexBinding>inflateInternal(inflater, R.layout.activity_navigation_flex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavigationFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ActivityNavigationFlexBinding>inflateInternal(inflater, R.layout.activity_navigation_flex, null, false, component);
  }

  @NonNull
  public static ActivityNavigationFlexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationFlexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_navigation_flex layout.
    return (ActivityNavigationFlexBinding)bind(component, view, R.layout.activity_navigation_flex);
  }
}
