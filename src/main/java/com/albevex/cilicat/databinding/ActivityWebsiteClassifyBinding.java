/*
 * Declares six final view fields, three of them row layouts, and static factories for
 * R.layout.activity_website_classify. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to overloads that hand the layout id to the library's
 * inflateInternal or bind.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.cilicat.R;

/**
 * Typed holder for the views of activity_website_classify: one row per website category.
 */
public abstract class ActivityWebsiteClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutEbook;

  @NonNull
  public final LinearLayout layoutNovel;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View statusBar;

  /**
   * Parameters follow alphabetical field order; layoutEbook, layoutNovel, layoutVideo and main
   * share the LinearLayout type, so swapping them compiles but binds rows to the wrong fields.
   */
  protected ActivityWebsiteClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout layoutEbook, LinearLayout layoutNovel,
      LinearLayout layoutVideo, LinearLayout main, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutEbook = layoutEbook;
    this.layoutNovel = layoutNovel;
    this.layoutVideo = layoutVideo;
    this.main = main;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityWebsiteClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is also added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebsiteClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebsiteClassifyBinding>inflateInternal(inflater, R.layout.activity_website_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebsiteClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebsiteClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the tree is returned detached, and its root layout parameters are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityWebsiteClassifyBinding>inflateInternal(inflater, R.layout.activity_website_classify, null, false, component);
  }

  @NonNull
  public static ActivityWebsiteClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebsiteClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_website_classify tree; the cast relies on the
    // library creating this type for that layout.
    return (ActivityWebsiteClassifyBinding)bind(component, view, R.layout.activity_website_classify);
  }
}
