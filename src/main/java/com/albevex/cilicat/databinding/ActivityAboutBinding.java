/*
 * Declares the views of activity_about as public final fields. The layout's concrete binding sets
 * them once through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_about, and every bind ends in
 * ViewDataBinding.bind with the same id, so the data-binding mappers choose the object returned.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.albevex.cilicat.R;

/**
 * Typed holder for the views of activity_about: the version line and the update check.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids, which is why CheckForUpdates keeps its capital letter.
   * Renaming the id renames the field.
   */
  @NonNull
  public final TextView CheckForUpdates;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView ivBack;

  /**
   * main is the layout's root. The concrete binding passes it from bindings[0].
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View statusBar;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView CheckForUpdates, TextView appVersion, ImageView ivBack, LinearLayout main,
      View statusBar) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields, and this layout's binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.CheckForUpdates = CheckForUpdates;
    this.appVersion = appVersion;
    this.ivBack = ivBack;
    this.main = main;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an inflated activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
