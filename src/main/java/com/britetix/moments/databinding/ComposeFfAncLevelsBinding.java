/*
 * Gives the compose_ff_anc_levels layout a binding whose one exposed view is a ComposeView, plus a
 * slot for the FFANCLevelViewModel read back by getViewModel. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.compose_ff_anc_levels, and the shorter
 * overloads pass DataBindingUtil.getDefaultComponent(). How setViewModel treats the model is up to
 * the subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.ffanc.pages.FFANCLevelViewModel;

/**
 * Base binding for the compose_ff_anc_levels layout, with the views it gives ids to. Subclasses store the model in mViewModel from setViewModel.
 */
public abstract class ComposeFfAncLevelsBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so callers can hold it as long as the binding lives.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * Null until the subclass's setViewModel stores a model.
     */
    @Bindable
    protected FFANCLevelViewModel mViewModel;

    /**
     * The subclass passes 0 for _localFieldCount, so no observable field of the model is watched.
     */
    protected ComposeFfAncLevelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    public abstract void setViewModel(@Nullable FFANCLevelViewModel viewModel);

    @Nullable
    public FFANCLevelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ComposeFfAncLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComposeFfAncLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.compose_ff_anc_levels, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent; the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static ComposeFfAncLevelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComposeFfAncLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.compose_ff_anc_levels, null, false, component);
    }

    /**
     * Uses the default component for a view inflated from this layout.
     */
    public static ComposeFfAncLevelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComposeFfAncLevelsBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.compose_ff_anc_levels);
    }
}
