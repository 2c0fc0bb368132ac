/*
 * Abstract data binding for fragment_favorite_history_list, holding a FrameLayout, the included
 * empty-state binding and a RecyclerView as final fields. A concrete subclass fills these fields
 * through the protected constructor. Every static factory goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The data binding
 * mapper then builds the concrete class for that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the overloads marked deprecated take the component as
 * a plain Object.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevex.cilicat.R;

/**
 * Typed holder for the views of fragment_favorite_history_list. emptyView is the binding of the
 * included layout_empty_state, inside the emptyLayout container.
 */
public abstract class FragmentFavoriteHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final LayoutEmptyStateBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields; the shown subclass passes 0.
   */
  protected FragmentFavoriteHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptyLayout, LayoutEmptyStateBinding emptyView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFavoriteHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only supplies the default component, so all inflation goes through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the mapper for the binding of its layout id.
    // The cast in the type argument holds only while that id maps to a subclass of this class.
    return ViewDataBinding.<FragmentFavoriteHistoryListBinding>inflateInternal(inflater, R.layout.fragment_favorite_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attach false returns the root unattached.
    return ViewDataBinding.<FragmentFavoriteHistoryListBinding>inflateInternal(inflater, R.layout.fragment_favorite_history_list, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteHistoryListBinding bind(@NonNull View view) {
    // Same as the two-argument bind, but with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The mapper picks the binding by layout id, and the
    // result is cast to this class.
    return (FragmentFavoriteHistoryListBinding)bind(component, view, R.layout.fragment_favorite_history_list);
  }
}
