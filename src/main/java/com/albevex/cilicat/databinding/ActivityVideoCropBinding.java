/*
 * Holds final references to the views of the activity_video_crop layout, including the app's own
 * VideoTimelineSeekBar, so callers use them without lookups or casts. Instances come from the
 * inflate overloads, which create the layout, or from bind, which wraps a root that already
 * exists. Both paths name R.layout.activity_video_crop to ViewDataBinding. ViewDataBinding then
 * creates the concrete subclass, which passes every view into the protected constructor. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.albevex.cilicat.R;
import com.albevex.cilicat.view.VideoTimelineSeekBar;

public abstract class ActivityVideoCropBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout addVideo;

  @NonNull
  public final ShapeTextView addVideoBtn;

  @NonNull
  public final ShapeLinearLayout addVideoView;

  @NonNull
  public final LinearLayout btnAudio;

  @NonNull
  public final LinearLayout btnCut;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final LinearLayout btnSpeed;

  /**
   * duration is an AppCompatTextView, while tvDuration is a plain TextView; they are separate
   * views with separate ids.
   */
  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final ShapeTextView exportBtn;

  @NonNull
  public final ShapeLinearLayout functionContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageFilterView thumbImg;

  @NonNull
  public final ConstraintLayout timelineContainer;

  /**
   * Typed as VideoTimelineSeekBar, so its own methods are reachable without a cast.
   */
  @NonNull
  public final VideoTimelineSeekBar timelineSeekBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTimelineTitle;

  @NonNull
  public final FrameLayout videoPreview;

  /**
   * Stores each view argument as given, with no null check. The subclass must therefore pass a
   * view for every parameter, in this exact order, to keep the fields non-null.
   */
  protected ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout addVideo, ShapeTextView addVideoBtn, ShapeLinearLayout addVideoView,
      LinearLayout btnAudio, LinearLayout btnCut, LinearLayout btnFilter, LinearLayout btnSpeed,
      AppCompatTextView duration, ShapeTextView exportBtn, ShapeLinearLayout functionContainer,
      ImageView ivBack, ConstraintLayout main, View statusBar, ImageFilterView thumbImg,
      ConstraintLayout timelineContainer, VideoTimelineSeekBar timelineSeekBar,
      ConstraintLayout titleBar, TextView titleTv, TextView tvDuration, TextView tvTimelineTitle,
      FrameLayout videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVideo = addVideo;
    this.addVideoBtn = addVideoBtn;
    this.addVideoView = addVideoView;
    this.btnAudio = btnAudio;
    this.btnCut = btnCut;
    this.btnFilter = btnFilter;
    this.btnSpeed = btnSpeed;
    this.duration = duration;
    this.exportBtn = exportBtn;
    this.functionContainer = functionContainer;
    this.ivBack = ivBack;
    this.main = main;
    this.statusBar = statusBar;
    this.thumbImg = thumbImg;
    this.timelineContainer = timelineContainer;
    this.timelineSeekBar = timelineSeekBar;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.tvDuration = tvDuration;
    this.tvTimelineTitle = tvTimelineTitle;
    this.videoPreview = videoPreview;
  }

  /**
   * attachToRoot false uses root only for layout parameters, while true also adds the inflated
   * view to root.
   */
  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_video_crop and returns its binding. The result is only correct if
    // that layout maps to a subclass of this class.
    return ViewDataBinding.<ActivityVideoCropBinding>inflateInternal(inflater, R.layout.activity_video_crop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCropBinding>inflateInternal(inflater, R.layout.activity_video_crop, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_video_crop layout, because the binding is
   * picked by the layout id.
   */
  @NonNull
  public static ActivityVideoCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the result is cast down to this class.
    return (ActivityVideoCropBinding)bind(component, view, R.layout.activity_video_crop);
  }
}
