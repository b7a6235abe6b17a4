/*
 * Gives callers a typed binding for view_fwu_locked that holds a FwuCheckedBaseViewModel and
 * offers static inflate and bind entry points. Each overload without a component supplies
 * DataBindingUtil's default component and forwards to its twin. The overloads that take a
 * component pass R.layout.view_fwu_locked to a ViewDataBinding helper and cast the result to this
 * type.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel;

/**
 * Base binding for the view_fwu_locked layout. Subclasses store the model in mViewModel from setViewModel.
 */
public abstract class ViewFwuLockedBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setViewModel stores a model, and getViewModel returns it as
     * stored.
     */
    @Bindable
    protected FwuCheckedBaseViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ViewFwuLockedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FwuCheckedBaseViewModel viewModel);

    @Nullable
    public FwuCheckedBaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFwuLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFwuLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding matched to this layout id.
        // With attachToRoot true, the inflated view is added to root.
        return (ViewFwuLockedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_fwu_locked, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFwuLockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFwuLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the view comes back detached, and its root element
        // gets no layout parameters from a parent.
        return (ViewFwuLockedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_fwu_locked, null, false, component);
    }

    public static ViewFwuLockedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFwuLockedBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from view_fwu_locked instead of inflating a new one.
        return (ViewFwuLockedBinding) bind(component, view, R.layout.view_fwu_locked);
    }
}
