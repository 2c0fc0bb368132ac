/*
 * Declares the typed view fields for the fragment_home_main layout and the static factories that
 * produce a binding for it. Every inflate overload funnels into ViewDataBinding.inflateInternal
 * with R.layout.fragment_home_main. Both bind overloads funnel into the base bind with the same
 * layout id. The shorter forms supply DataBindingUtil's default component before delegating. The
 * fields are final and set once in the protected constructor, which a concrete subclass calls with
 * views it has already located.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.albevex.cilicat.R;

public abstract class FragmentHomeMainBinding extends ViewDataBinding {

  protected FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnManage, TextView btnSearch, EditText etSearch, FlexboxLayout flexboxLayout,
      ShapeConstraintLayout historyLayout, LinearLayout navigationLayout,
      ShapeConstraintLayout starLayout) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManage = btnManage;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.flexboxLayout = flexboxLayout;
    this.historyLayout = historyLayout;
    this.navigationLayout = navigationLayout;
    this.starLayout = starLayout;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the parent's layout params apply without adding
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, null, false, component);
  }

  public static FragmentHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_home_main; the base result is
    // cast to this type.
    return (FragmentHomeMainBinding)bind(component, view, R.layout.fragment_home_main);
  }

  @NonNull
  public final TextView btnManage;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ShapeConstraintLayout historyLayout;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final ShapeConstraintLayout starLayout;
}
