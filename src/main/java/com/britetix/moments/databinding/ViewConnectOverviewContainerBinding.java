/*
 * Base binding for the connect-overview container layout. It has no view fields; it keeps only the
 * ConnectOverviewContainerViewmodel slot, which getViewModel reads and the concrete subclass's
 * setViewModel writes. The static factories inflate R.layout.view_connect_overview_container or
 * bind an existing view. Each non-deprecated factory passes a null component to a deprecated
 * overload that does the work.
 */
package com.britetix.moments.databinding;

import com.britetix.moments.R;

public abstract class ViewConnectOverviewContainerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until the subclass stores a view model; getViewModel then returns null.
     */
    @androidx.databinding.Bindable
    protected com.britetix.moments.ui.connectoverview.ConnectOverviewContainerViewmodel mViewModel;

    /**
     * The layout exposes no views here, so only the component, the root and the count of
     * observable slots reach the base class.
     */
    protected ViewConnectOverviewContainerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.connectoverview.ConnectOverviewContainerViewmodel viewModel);

    public com.britetix.moments.ui.connectoverview.ConnectOverviewContainerViewmodel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates under root, which may be null, and attaches only when attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static ViewConnectOverviewContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @androidx.annotation.NonNull
    public static ViewConnectOverviewContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * Wraps a view that already holds the container layout instead of inflating a new one.
     */
    @androidx.annotation.NonNull
    public static ViewConnectOverviewContainerBinding bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static ViewConnectOverviewContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates the fixed container layout and returns its binding typed as
        // this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_connect_overview_container, root, attachToRoot, component);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static ViewConnectOverviewContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewConnectOverviewContainerBinding>inflateInternal(inflater, R.layout.view_connect_overview_container, null, false, component);
    }


    /**
     * The layout id passed to the base bind is what ties the view to this binding type.
     */
    @Deprecated
    public static ViewConnectOverviewContainerBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return bind(component, view, R.layout.view_connect_overview_container);
    }
}
