/*
 * Holds the nine views of activity_file_search as final fields. The layout's concrete binding
 * fills them once through the protected constructor. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_file_search, and each bind reaches
 * ViewDataBinding.bind with that id, so the data-binding mappers pick the object that comes back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.albevex.cilicat.R;

/**
 * Typed holder for the views of activity_file_search: the result list, its empty view and the
 * delete bar of edit mode.
 */
public abstract class ActivityFileSearchBinding extends ViewDataBinding {
  /**
   * deleteBar, tvSelectedCount and tvDelete are separate fields. This class sets no visibility or
   * text on any of them.
   */
  @NonNull
  public final LinearLayout deleteBar;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  /**
   * main is the root of the layout, read from slot 0 by the concrete binding.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Arguments come in field-name order. The concrete binding maps its slots onto them, so
   * bindings[6] becomes deleteBar and bindings[8] becomes tvDelete.
   */
  protected ActivityFileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deleteBar, LinearLayout emptyView, ImageView ivBack, LinearLayout main,
      RecyclerView rvSearchResult, View statusBar, TextView tvDelete, TextView tvEdit,
      TextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBar = deleteBar;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.main = main;
    this.rvSearchResult = rvSearchResult;
    this.statusBar = statusBar;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSelectedCount = tvSelectedCount;
  }

  @NonNull
  public static ActivityFileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityFileSearchBinding>inflateInternal(inflater, R.layout.activity_file_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must place the returned root itself.
    return ViewDataBinding.<ActivityFileSearchBinding>inflateInternal(inflater, R.layout.activity_file_search, null, false, component);
  }

  @NonNull
  public static ActivityFileSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to be the root of an inflated activity_file_search.
    return (ActivityFileSearchBinding)bind(component, view, R.layout.activity_file_search);
  }
}
