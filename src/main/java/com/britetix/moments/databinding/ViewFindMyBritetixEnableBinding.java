/*
 * Declares the views with ids in view_find_my_britetix_enable and the view model slot that a
 * concrete binding fills. The static inflate and bind methods create such a binding for that
 * layout or attach one to an existing view. The short overloads pass a null binding component on
 * to the deprecated ones, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.view_find_my_britetix_enable.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

/**
 * Abstract binding for view_find_my_britetix_enable. It exposes the views that have ids, and the
 * implementation supplies setViewModel.
 */
public abstract class ViewFindMyBritetixEnableBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set only through setViewModel in a subclass; getViewModel returns it as is, null until one
     * is set.
     */
    protected com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel mViewModel;
    public final com.google.android.material.button.MaterialButton fmjBtnTurnOnFmj;
    public final TextView fmjOffHeader;

    /**
     * _localFieldCount is how many observables the subclass will register; the two views are fixed
     * at construction.
     */
    protected ViewFindMyBritetixEnableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton fmjBtnTurnOnFmj
        , TextView fmjOffHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fmjBtnTurnOnFmj = fmjBtnTurnOnFmj;
        this.fmjOffHeader = fmjOffHeader;
    }
    //getters and setters
    public abstract void setViewModel(com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel ViewModel);
    public com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot false, the view is inflated using root's layout params but is not added to
     * it.
     */
    public static ViewFindMyBritetixEnableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ViewFindMyBritetixEnableBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Attaches a binding to a view already inflated from this layout.
     */
    public static ViewFindMyBritetixEnableBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewFindMyBritetixEnableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_find_my_britetix_enable, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ViewFindMyBritetixEnableBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_find_my_britetix_enable, null, false, bindingComponent);
    }
    @Deprecated
    public static ViewFindMyBritetixEnableBinding bind(View view, Object bindingComponent) {
        return bind(bindingComponent, view, R.layout.view_find_my_britetix_enable);
    }
}
