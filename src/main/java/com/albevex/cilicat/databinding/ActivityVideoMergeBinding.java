/*
 * Declares fourteen final view fields, set once by a subclass constructor, plus static factories
 * for R.layout.activity_video_merge. Factories without a component fetch the default one and
 * forward to the component-taking overloads. Those overloads hand the layout id to the library's
 * inflateInternal or bind.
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

import com.albevex.cilicat.R;

/**
 * Typed holder for the views of activity_video_merge: the video list and the format, quality and
 * transition chips.
 */
public abstract class ActivityVideoMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addVideo;

  @NonNull
  public final TextView btnStartMerge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvFormatAVI;

  @NonNull
  public final TextView tvFormatMOV;

  @NonNull
  public final TextView tvFormatMP4;

  @NonNull
  public final TextView tvQualityHigh;

  @NonNull
  public final TextView tvQualityNormal;

  @NonNull
  public final TextView tvTransitionFade;

  @NonNull
  public final TextView tvTransitionNone;

  /**
   * Parameters run in alphabetical field order, which a subclass must match exactly; swapping two
   * TextView arguments compiles but puts each view in the wrong field.
   */
  protected ActivityVideoMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addVideo, TextView btnStartMerge, ImageView ivBack, LinearLayout loadingView,
      ConstraintLayout main, RecyclerView rvVideoList, View statusBar, TextView tvFormatAVI,
      TextView tvFormatMOV, TextView tvFormatMP4, TextView tvQualityHigh, TextView tvQualityNormal,
      TextView tvTransitionFade, TextView tvTransitionNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVideo = addVideo;
    this.btnStartMerge = btnStartMerge;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.main = main;
    this.rvVideoList = rvVideoList;
    this.statusBar = statusBar;
    this.tvFormatAVI = tvFormatAVI;
    this.tvFormatMOV = tvFormatMOV;
    this.tvFormatMP4 = tvFormatMP4;
    this.tvQualityHigh = tvQualityHigh;
    this.tvQualityNormal = tvQualityNormal;
    this.tvTransitionFade = tvTransitionFade;
    this.tvTransitionNone = tvTransitionNone;
  }

  @NonNull
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the tree is added to root as well as
    // returned through the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class the library creates; the component is passed through
    // as given.
    return ViewDataBinding.<ActivityVideoMergeBinding>inflateInternal(inflater, R.layout.activity_video_merge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's layout parameters are not resolved against a parent,
    // and the tree is returned detached.
    return ViewDataBinding.<ActivityVideoMergeBinding>inflateInternal(inflater, R.layout.activity_video_merge, null, false, component);
  }

  @NonNull
  public static ActivityVideoMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_video_merge tree; the cast depends on the library
    // returning this type for that layout.
    return (ActivityVideoMergeBinding)bind(component, view, R.layout.activity_video_merge);
  }
}
