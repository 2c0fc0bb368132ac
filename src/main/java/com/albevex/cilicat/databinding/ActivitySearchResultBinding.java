/*
 * Holds typed references to the search result screen's thirteen views, among them an EditText, a
 * WebView and four engine TextViews, and creates the holder from R.layout.activity_search_result
 * by inflating it or by binding an existing root. Overloads without a component pass
 * DataBindingUtil's default one to deprecated overloads that call ViewDataBinding. Subclasses fill
 * the fields through the protected constructor.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.cilicat.R;

/**
 * Typed holder for the views of activity_search_result: the search box, the engine chips and the
 * web view.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFavorite;

  /**
   * btnSearch is typed as a TextView, not a Button; changing its type in the layout means changing
   * this field.
   */
  @NonNull
  public final TextView btnSearch;

  /**
   * The engines are TextViews and engineGroup is a LinearLayout, so nothing in these types keeps a
   * single engine selected.
   */
  @NonNull
  public final TextView engine360;

  @NonNull
  public final TextView engineBaidu;

  @NonNull
  public final LinearLayout engineGroup;

  @NonNull
  public final TextView engineShenma;

  @NonNull
  public final TextView engineSougou;

  /**
   * getText on this EditText returns an Editable, not a String.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  /**
   * Thirteen views arrive in alphabetical field-name order, and each is stored once in a final
   * field.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFavorite, TextView btnSearch, TextView engine360, TextView engineBaidu,
      LinearLayout engineGroup, TextView engineShenma, TextView engineSougou, EditText etSearch,
      ImageView ivBack, LinearLayout main, View statusBar, TextView titleTv, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorite = btnFavorite;
    this.btnSearch = btnSearch;
    this.engine360 = engine360;
    this.engineBaidu = engineBaidu;
    this.engineGroup = engineGroup;
    this.engineShenma = engineShenma;
    this.engineSougou = engineSougou;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.main = main;
    this.statusBar = statusBar;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_search_result layout.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
