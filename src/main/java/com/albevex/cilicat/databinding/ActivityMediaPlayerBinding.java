/*
 * Holds typed references to the twelve views of the media player screen, among them a SurfaceView,
 * a SeekBar and two time labels, and creates the holder from R.layout.activity_media_player by
 * inflating it or by binding an existing root. Overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads, which call into ViewDataBinding.
 * ActivityMediaPlayerBindingImpl passes every view into the protected constructor.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevex.cilicat.R;

/**
 * Typed holder for the views of activity_media_player: the video surface in its container, the
 * image view and the playback controls.
 */
public abstract class ActivityMediaPlayerBinding extends ViewDataBinding {
  /**
   * btnFullscreen is a TextView and btnPlay an ImageView, so changing either view's type in the
   * layout means changing these field types too.
   */
  @NonNull
  public final TextView btnFullscreen;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SeekBar seekBar;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final FrameLayout videoView;

  /**
   * Twelve views arrive in alphabetical order of their field names, and each is stored once in a
   * final field.
   */
  protected ActivityMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFullscreen, ImageView btnPlay, LinearLayout controlLayout, ImageView imageView,
      ImageView ivBack, LinearLayout main, SeekBar seekBar, View statusBar, SurfaceView surfaceView,
      TextView tvCurrentTime, TextView tvDuration, FrameLayout videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFullscreen = btnFullscreen;
    this.btnPlay = btnPlay;
    this.controlLayout = controlLayout;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.main = main;
    this.seekBar = seekBar;
    this.statusBar = statusBar;
    this.surfaceView = surfaceView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the component straight through to ViewDataBinding.
    return ViewDataBinding.<ActivityMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_media_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_media_player, null, false, component);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_media_player layout.
    return (ActivityMediaPlayerBinding)bind(component, view, R.layout.activity_media_player);
  }
}
