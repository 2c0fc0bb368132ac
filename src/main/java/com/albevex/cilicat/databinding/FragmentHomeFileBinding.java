/*
 * Abstract data binding for fragment_home_file. It exposes eleven views as final fields: three
 * TextViews, an EditText, a ConstraintLayout, a FlexboxLayout, a RecyclerView and four
 * LinearLayouts. The protected constructor only stores what a subclass passes in. Each static
 * factory uses fragment_home_file's layout id, so inflateInternal and bind get the binding the
 * mapper registers for that id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.albevex.cilicat.R;

/**
 * Typed holder for the views of fragment_home_file. The parameter order of the constructor is the
 * order in which FragmentHomeFileBindingImpl passes its slots.
 */
public abstract class FragmentHomeFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnSearch;

  /**
   * emptyView is a ConstraintLayout that contains tvEmptyText among its children.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * The FlexboxLayout type comes from the Google flexbox library, which the layout must declare.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * viewCompress, viewCrop, viewGif and viewMerge are four LinearLayouts with matching roles, in
   * alphabetical order.
   */
  @NonNull
  public final LinearLayout viewCompress;

  @NonNull
  public final LinearLayout viewCrop;

  @NonNull
  public final LinearLayout viewGif;

  @NonNull
  public final LinearLayout viewMerge;

  /**
   * The views are positional and in alphabetical order of their ids, the same as the fields.
   * Adding a view means inserting it at the same place here and in the subclass call.
   */
  protected FragmentHomeFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMore, TextView btnSearch, ConstraintLayout emptyView, FlexboxLayout flexboxLayout,
      RecyclerView resultRecyclerView, EditText searchEditText, TextView tvEmptyText,
      LinearLayout viewCompress, LinearLayout viewCrop, LinearLayout viewGif, LinearLayout viewMerge) {
    // super takes the component, the root and the observed-field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.flexboxLayout = flexboxLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.searchEditText = searchEditText;
    this.tvEmptyText = tvEmptyText;
    this.viewCompress = viewCompress;
    this.viewCrop = viewCrop;
    this.viewGif = viewGif;
    this.viewMerge = viewMerge;
  }

  @NonNull
  public static FragmentHomeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The only thing this adds is the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root, attached if attachToRoot is true. The mapper then builds
    // the binding for this layout id, and the cast in the type argument depends on that mapping.
    return ViewDataBinding.<FragmentHomeFileBinding>inflateInternal(inflater, R.layout.fragment_home_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the inflate without a parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is returned on its own.
    return ViewDataBinding.<FragmentHomeFileBinding>inflateInternal(inflater, R.layout.fragment_home_file, null, false, component);
  }

  @NonNull
  public static FragmentHomeFileBinding bind(@NonNull View view) {
    // Binds an already inflated root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_home_file. Any other view makes the mapper build the wrong
    // binding or none, and the cast then fails.
    return (FragmentHomeFileBinding)bind(component, view, R.layout.fragment_home_file);
  }
}
