/*
 * Abstract binding for the discover page header layout. It has no variables and exposes no views,
 * and only offers inflate and bind factories for item_discover_page_header. The overloads without
 * a component fetch the default component, ignore it, and pass null to the deprecated overloads
 * that take one.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public abstract class ItemDiscoverPageHeaderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The local field count is passed straight to the base class; the subclass supplies 0.
     */
    protected ItemDiscoverPageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemDiscoverPageHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
    public static ItemDiscoverPageHeaderBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static ItemDiscoverPageHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates item_discover_page_header into parent when attachToParent is true and returns
        // its binding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.item_discover_page_header, parent, attachToParent, component);
    }
    @Deprecated
    public static ItemDiscoverPageHeaderBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root is returned unattached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.item_discover_page_header, null, false, component);
    }

    public static ItemDiscoverPageHeaderBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ItemDiscoverPageHeaderBinding bind(View view, Object component) {
        // Binds an existing view, checked against the header layout id.
        return bind(component, view, com.britetix.moments.R.layout.item_discover_page_header);
    }

}
