/*
 * Gives typed access to the views of the activity_video_compress layout, so callers reach each
 * view through a final field instead of looking it up by id. A caller gets an instance in one of
 * two ways: inflate the layout through an inflate overload, or wrap an already inflated root
 * through bind. Both paths pass the layout resource to ViewDataBinding, which builds the concrete
 * subclass and fills every field through the protected constructor. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * overloads.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.albevex.cilicat.R;

public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addVideo;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView loadTxt;

  @NonNull
  public final ShapeLinearLayout loadingView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvFormatAVI;

  @NonNull
  public final TextView tvFormatMOV;

  @NonNull
  public final TextView tvFormatMP4;

  @NonNull
  public final TextView tvPixel;

  @NonNull
  public final TextView tvQualityFHD;

  @NonNull
  public final TextView tvQualityHD;

  @NonNull
  public final TextView tvQualityMD;

  @NonNull
  public final ShapeLinearLayout viewCompressSetting;

  @NonNull
  public final LinearLayout viewCompressTitle;

  @NonNull
  public final LinearLayout viewPixel;

  protected ActivityVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addVideo, ConstraintLayout emptyView, ImageView ivBack, TextView loadTxt,
      ShapeLinearLayout loadingView, ConstraintLayout main, RecyclerView resultRecyclerView,
      View statusBar, ConstraintLayout titleBar, TextView titleTv, TextView tvEmptyText,
      TextView tvFormatAVI, TextView tvFormatMOV, TextView tvFormatMP4, TextView tvPixel,
      TextView tvQualityFHD, TextView tvQualityHD, TextView tvQualityMD,
      ShapeLinearLayout viewCompressSetting, LinearLayout viewCompressTitle,
      LinearLayout viewPixel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVideo = addVideo;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.loadTxt = loadTxt;
    this.loadingView = loadingView;
    this.main = main;
    this.resultRecyclerView = resultRecyclerView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.tvEmptyText = tvEmptyText;
    this.tvFormatAVI = tvFormatAVI;
    this.tvFormatMOV = tvFormatMOV;
    this.tvFormatMP4 = tvFormatMP4;
    this.tvPixel = tvPixel;
    this.tvQualityFHD = tvQualityFHD;
    this.tvQualityHD = tvQualityHD;
    this.tvQualityMD = tvQualityMD;
    this.viewCompressSetting = viewCompressSetting;
    this.viewCompressTitle = viewCompressTitle;
    this.viewPixel = viewPixel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view. With
   * true, the inflated view is also added to root as a child.
   */
  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_video_compress and returns the binding created
    // for it. The type argument only fixes the static return type, so the layout must resolve to a
    // subclass of this class.
    return ViewDataBinding.<ActivityVideoCompressBinding>inflateInternal(inflater, R.layout.activity_video_compress, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view gets no parent layout parameters and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCompressBinding>inflateInternal(inflater, R.layout.activity_video_compress, null, false, component);
  }

  /**
   * The view must be the root of an activity_video_compress layout that is already inflated. The
   * binding is chosen by the layout id, not by the view's own class.
   */
  @NonNull
  public static ActivityVideoCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast down to this type.
    return (ActivityVideoCompressBinding)bind(component, view, R.layout.activity_video_compress);
  }
}
