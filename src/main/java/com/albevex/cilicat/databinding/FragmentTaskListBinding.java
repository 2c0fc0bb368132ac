/*
 * Abstract data-binding class for the fragment_task_list layout that exposes the empty-state
 * FrameLayout and the RecyclerView as public fields. Its static factories either inflate that
 * layout or attach to a view that is already inflated. Each overload without a component argument
 * forwards to its sibling using DataBindingUtil's default component. Those siblings pass the
 * layout id to ViewDataBinding, which builds and returns the concrete binding.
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

public abstract class FragmentTaskListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout emptyView, RecyclerView recyclerView) {
        // The superclass must be set up before the view fields are assigned; the local field count
        // tells it how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTaskListBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // inflateInternal is generic, so the result is typed by the call site; the layout id must
        // map to a FragmentTaskListBinding subtype for the returned object to fit.
        return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTaskListBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // A null parent with false means the tree is never attached and parent-dependent layout
        // attributes are not resolved, so the caller must add getRoot() to a hierarchy.
        return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, null, false, component);
    }

    @NonNull
    public static FragmentTaskListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTaskListBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast assumes the view was inflated from fragment_task_list; bind resolves the
        // binding class by that layout id.
        return (FragmentTaskListBinding)bind(component, view, R.layout.fragment_task_list);
    }
}
