/*
 * Exposes twenty-one typed view fields for the fragment_home_player layout: one LinearLayout, nine
 * TextViews, four ImageViews, four ShapeConstraintLayouts, two ProgressBars and one RecyclerView.
 * inflate creates a new tree via ViewDataBinding.inflateInternal, and bind wraps an existing one.
 * Both are keyed on R.layout.fragment_home_player, and the shorter overloads supply
 * DataBindingUtil's default component. The protected constructor assigns every final field once,
 * from views a concrete subclass has already found, so callers read fields directly instead of
 * looking views up.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.albevex.cilicat.R;

public abstract class FragmentHomePlayerBinding extends ViewDataBinding {

  /**
   * Twenty-one views arrive positionally in alphabetical field order. With nine TextView
   * parameters, a swapped argument still compiles, so the order must match exactly.
   */
  protected FragmentHomePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, TextView imageFileNum, ImageView imageIcon,
      ShapeConstraintLayout imageLayout, ImageView imageStatsIcon,
      ShapeConstraintLayout imageStatsLayout, ProgressBar imageStorageBar,
      TextView imageStorageText, TextView imageTitle, ProgressBar progressVideo,
      RecyclerView recentPlayList, TextView recentPlayMore, TextView tvImageSize,
      TextView tvVideoSize, TextView videoFileNum, ImageView videoIcon,
      ShapeConstraintLayout videoLayout, ImageView videoStatsIcon,
      ShapeConstraintLayout videoStatsLayout, TextView videoStorageText, TextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.imageFileNum = imageFileNum;
    this.imageIcon = imageIcon;
    this.imageLayout = imageLayout;
    this.imageStatsIcon = imageStatsIcon;
    this.imageStatsLayout = imageStatsLayout;
    this.imageStorageBar = imageStorageBar;
    this.imageStorageText = imageStorageText;
    this.imageTitle = imageTitle;
    this.progressVideo = progressVideo;
    this.recentPlayList = recentPlayList;
    this.recentPlayMore = recentPlayMore;
    this.tvImageSize = tvImageSize;
    this.tvVideoSize = tvVideoSize;
    this.videoFileNum = videoFileNum;
    this.videoIcon = videoIcon;
    this.videoLayout = videoLayout;
    this.videoStatsIcon = videoStatsIcon;
    this.videoStatsLayout = videoStatsLayout;
    this.videoStorageText = videoStorageText;
    this.videoTitle = videoTitle;
  }

  @NonNull
  public static FragmentHomePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root immediately; with false it only borrows
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home_player and returns the matching binding,
    // cast to this class.
    return ViewDataBinding.<FragmentHomePlayerBinding>inflateInternal(inflater, R.layout.fragment_home_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentHomePlayerBinding>inflateInternal(inflater, R.layout.fragment_home_player, null, false, component);
  }

  public static FragmentHomePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout, since the base call is keyed on this layout
    // id.
    return (FragmentHomePlayerBinding)bind(component, view, R.layout.fragment_home_player);
  }

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView imageFileNum;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ShapeConstraintLayout imageLayout;

  @NonNull
  public final ImageView imageStatsIcon;

  @NonNull
  public final ShapeConstraintLayout imageStatsLayout;

  @NonNull
  public final ProgressBar imageStorageBar;

  @NonNull
  public final TextView imageStorageText;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final RecyclerView recentPlayList;

  @NonNull
  public final TextView recentPlayMore;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView videoFileNum;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ShapeConstraintLayout videoLayout;

  @NonNull
  public final ImageView videoStatsIcon;

  @NonNull
  public final ShapeConstraintLayout videoStatsLayout;

  @NonNull
  public final TextView videoStorageText;

  @NonNull
  public final TextView videoTitle;
}
