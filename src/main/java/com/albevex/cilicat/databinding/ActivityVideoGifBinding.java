/*
 * Exposes the views of the activity_video_gif layout as final, non-null fields, so callers reach
 * them without finding views by id. A caller gets an instance either by inflating
 * R.layout.activity_video_gif through inflate or by wrapping an existing root through bind. Both
 * paths hand the layout to ViewDataBinding, which creates the concrete subclass. That subclass
 * passes the views to the protected constructor in parameter order. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.albevex.cilicat.R;

public abstract class ActivityVideoGifBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout addVideo;

  @NonNull
  public final ShapeTextView addVideoBtn;

  @NonNull
  public final ShapeLinearLayout addVideoView;

  @NonNull
  public final ShapeTextView exportBtn;

  @NonNull
  public final ImageView iconImageAdd;

  @NonNull
  public final ImageView iconImageMinus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView loadTxt;

  @NonNull
  public final ShapeLinearLayout loadingView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView number;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageFilterView thumbImg;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleTv;

  /**
   * tvFormatAVI, tvFormatMOV and tvFormatMP4 are typed ShapeTextView here, not plain TextView, so
   * ShapeTextView members are available without a cast.
   */
  @NonNull
  public final ShapeTextView tvFormatAVI;

  @NonNull
  public final ShapeTextView tvFormatMOV;

  @NonNull
  public final ShapeTextView tvFormatMP4;

  @NonNull
  public final TextView tvPixel;

  @NonNull
  public final FrameLayout videoPreview;

  @NonNull
  public final ShapeLinearLayout viewCompressSetting;

  /**
   * viewPixel is declared as a ConstraintLayout, so code written against this field can use
   * ConstraintLayout members directly.
   */
  @NonNull
  public final ConstraintLayout viewPixel;

  /**
   * Each argument is assigned to the field of the same name, without null checks. The caller's
   * argument order must therefore match this parameter list exactly, since several parameters
   * share a type.
   */
  protected ActivityVideoGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout addVideo, ShapeTextView addVideoBtn, ShapeLinearLayout addVideoView,
      ShapeTextView exportBtn, ImageView iconImageAdd, ImageView iconImageMinus, ImageView ivBack,
      TextView loadTxt, ShapeLinearLayout loadingView, ConstraintLayout main, ShapeTextView number,
      View statusBar, ImageFilterView thumbImg, ConstraintLayout titleBar, TextView titleTv,
      ShapeTextView tvFormatAVI, ShapeTextView tvFormatMOV, ShapeTextView tvFormatMP4,
      TextView tvPixel, FrameLayout videoPreview, ShapeLinearLayout viewCompressSetting,
      ConstraintLayout viewPixel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVideo = addVideo;
    this.addVideoBtn = addVideoBtn;
    this.addVideoView = addVideoView;
    this.exportBtn = exportBtn;
    this.iconImageAdd = iconImageAdd;
    this.iconImageMinus = iconImageMinus;
    this.ivBack = ivBack;
    this.loadTxt = loadTxt;
    this.loadingView = loadingView;
    this.main = main;
    this.number = number;
    this.statusBar = statusBar;
    this.thumbImg = thumbImg;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.tvFormatAVI = tvFormatAVI;
    this.tvFormatMOV = tvFormatMOV;
    this.tvFormatMP4 = tvFormatMP4;
    this.tvPixel = tvPixel;
    this.videoPreview = videoPreview;
    this.viewCompressSetting = viewCompressSetting;
    this.viewPixel = viewPixel;
  }

  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_video_gif and returns the binding made for it.
    // The returned type holds only if that layout maps to a subclass of this class.
    return ViewDataBinding.<ActivityVideoGifBinding>inflateInternal(inflater, R.layout.activity_video_gif, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated root has no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoGifBinding>inflateInternal(inflater, R.layout.activity_video_gif, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_video_gif layout, since the binding
   * is found through that layout id.
   */
  @NonNull
  public static ActivityVideoGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoGifBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class.
    return (ActivityVideoGifBinding)bind(component, view, R.layout.activity_video_gif);
  }
}
