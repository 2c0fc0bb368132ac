/*
 * Exposes the views of activity_favorite_history as final fields. The layout's concrete binding
 * assigns them once through the protected constructor. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.activity_favorite_history, and bind ends in
 * ViewDataBinding.bind with that id, so the data-binding mappers supply the actual object. The
 * overloads that take no component fall back to DataBindingUtil.getDefaultComponent(), which stays
 * null unless set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.albevex.cilicat.R;

/**
 * Typed holder for the views of activity_favorite_history: the favourite and history tabs over
 * their pager.
 */
public abstract class ActivityFavoriteHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * main receives the layout root, which the concrete binding reads from slot 0.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * View parameters follow the field names alphabetically. The concrete binding passes bindings[3]
   * as tabLayout and bindings[4] as viewPager.
   */
  protected ActivityFavoriteHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout main, View statusBar,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.main = main;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFavoriteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter is typed Object, so any value compiles here.
    return ViewDataBinding.<ActivityFavoriteHistoryBinding>inflateInternal(inflater, R.layout.activity_favorite_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller places it.
    return ViewDataBinding.<ActivityFavoriteHistoryBinding>inflateInternal(inflater, R.layout.activity_favorite_history, null, false, component);
  }

  @NonNull
  public static ActivityFavoriteHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an inflated activity_favorite_history.
    return (ActivityFavoriteHistoryBinding)bind(component, view, R.layout.activity_favorite_history);
  }
}
