/*
 * Holds the eleven typed view fields of the fragment_home_person layout and the static ways to
 * obtain them. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a tree that is already inflated.
 * Both pass R.layout.fragment_home_person, and the shorter overloads fill in DataBindingUtil's
 * default component before delegating. A concrete subclass finds the views and passes them to the
 * protected constructor, which assigns each final field exactly once.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.albevex.cilicat.R;

public abstract class FragmentHomePersonBinding extends ViewDataBinding {

  protected FragmentHomePersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aboutIcon, ShapeConstraintLayout aboutLayout, AppCompatImageView agreenIcon,
      ShapeConstraintLayout agreenLayout, FrameLayout feedContainer, AppCompatImageView privacyIcon,
      ShapeConstraintLayout privacyLayout, AppCompatImageView questionIcon,
      ShapeConstraintLayout searchEngines, AppCompatImageView searchEnginesIcon,
      ShapeConstraintLayout searchEnginesLayout) {
    // Fields take views in parameter order, which is alphabetical. A subclass must pass each view
    // in its exact position, or a field receives the wrong widget; several parameters share a
    // type, so a swap still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutIcon = aboutIcon;
    this.aboutLayout = aboutLayout;
    this.agreenIcon = agreenIcon;
    this.agreenLayout = agreenLayout;
    this.feedContainer = feedContainer;
    this.privacyIcon = privacyIcon;
    this.privacyLayout = privacyLayout;
    this.questionIcon = questionIcon;
    this.searchEngines = searchEngines;
    this.searchEnginesIcon = searchEnginesIcon;
    this.searchEnginesLayout = searchEnginesLayout;
  }

  @NonNull
  public static FragmentHomePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument overload is deprecated, so callers go through this one, which supplies the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePersonBinding>inflateInternal(inflater, R.layout.fragment_home_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached and its root carries no
    // parent layout params.
    return ViewDataBinding.<FragmentHomePersonBinding>inflateInternal(inflater, R.layout.fragment_home_person, null, false, component);
  }

  public static FragmentHomePersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePersonBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the returned binding to this
    // type.
    return (FragmentHomePersonBinding)bind(component, view, R.layout.fragment_home_person);
  }

  @NonNull
  public final AppCompatImageView aboutIcon;

  @NonNull
  public final ShapeConstraintLayout aboutLayout;

  @NonNull
  public final AppCompatImageView agreenIcon;

  @NonNull
  public final ShapeConstraintLayout agreenLayout;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final AppCompatImageView privacyIcon;

  @NonNull
  public final ShapeConstraintLayout privacyLayout;

  @NonNull
  public final AppCompatImageView questionIcon;

  @NonNull
  public final ShapeConstraintLayout searchEngines;

  @NonNull
  public final AppCompatImageView searchEnginesIcon;

  @NonNull
  public final ShapeConstraintLayout searchEnginesLayout;
}
