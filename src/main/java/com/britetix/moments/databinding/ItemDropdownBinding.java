/*
 * Abstract binding for the dropdown item layout, with one String variable, text, and inflate and
 * bind factories for item_dropdown. A subclass's setText stores the value in mText, which getText
 * returns. The overloads without a component fetch the default component, ignore it, and pass null
 * to the deprecated overloads.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public abstract class ItemDropdownBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until setText is called.
     */
    protected String mText;

    /**
     * The local field count is passed to the base class unchanged.
     */
    protected ItemDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(
            String Text);

    public String getText() {
        return mText;
    }

    public static ItemDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
    public static ItemDropdownBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static ItemDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates item_dropdown into parent when attachToParent is true and returns its binding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.item_dropdown, parent, attachToParent, component);
    }
    @Deprecated
    public static ItemDropdownBinding inflate(LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.item_dropdown, null, false, component);
    }

    public static ItemDropdownBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ItemDropdownBinding bind(View view, Object component) {
        // Binds an existing view, checked against the item_dropdown layout id.
        return bind(component, view, com.britetix.moments.R.layout.item_dropdown);
    }

}
