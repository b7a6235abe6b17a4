/*
 * Abstract binding for the edit widgets item layout. It holds the editWidgetsButton FrameLayout
 * and an EditWidgetsItemViewModel, and offers inflate and bind factories for item_edit_widgets. A
 * subclass's setViewModel stores into mViewModel, which getViewModel returns. The overloads
 * without a component fetch the default component, ignore it, and pass null to the deprecated
 * overloads that take one.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.britetix.moments.ui.home.momentspage.contents.EditWidgetsItemViewModel;

public abstract class ItemEditWidgetsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a value here.
     */
    protected EditWidgetsItemViewModel mViewModel;

    public final FrameLayout editWidgetsButton;
    /**
     * The subclass constructor passes in the already mapped button view and its count of
     * observable slots.
     */
    protected ItemEditWidgetsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout editWidgetsButton
                                     ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.editWidgetsButton = editWidgetsButton;
    }

    public abstract void setViewModel(
            com.britetix.moments.ui.home.momentspage.contents.EditWidgetsItemViewModel viewModel);

    public com.britetix.moments.ui.home.momentspage.contents.EditWidgetsItemViewModel getViewModel() {
        return mViewModel;
    }

    public static ItemEditWidgetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
    public static ItemEditWidgetsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static ItemEditWidgetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates item_edit_widgets into parent when attachToParent is true and returns its
        // binding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.item_edit_widgets, parent, attachToParent, component);
    }
    @Deprecated
    public static ItemEditWidgetsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root is returned unattached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.item_edit_widgets, null, false, component);
    }

    public static ItemEditWidgetsBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ItemEditWidgetsBinding bind(View view, Object component) {
        // Binds an existing view, checked against the item_edit_widgets layout id.
        return bind(component, view, com.britetix.moments.R.layout.item_edit_widgets);
    }

}
