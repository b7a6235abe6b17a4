/*
 * Declares the binding type for the item_generic_header_new layout and holds the header's
 * GenericHeaderItemViewModel for a subclass to apply. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload attaches to a view
 * that is already inflated. The overloads without a component argument pass null.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.GenericHeaderItemViewModel;

public abstract class ItemGenericHeaderNewBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected GenericHeaderItemViewModel mViewModel;

    /**
     * Forwards the count of observed fields; ItemGenericHeaderNewBindingImpl passes 0.
     */
    protected ItemGenericHeaderNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable GenericHeaderItemViewModel ViewModel);

    @Nullable
    public GenericHeaderItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemGenericHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and null goes on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_generic_header_new and adds it to root only when attachToRoot is true.
        return ViewDataBinding
            .inflateInternal(inflater, R.layout.item_generic_header_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGenericHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
       DataBindingUtil.getDefaultComponent();
       // Inflates with no parent and no attachment, so the caller must place the root view itself.
       return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding
            .inflateInternal(inflater, R.layout.item_generic_header_new, null, false, bindingComponent);
    }

    @NonNull
    public static ItemGenericHeaderNewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericHeaderNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a hierarchy already inflated from item_generic_header_new instead of inflating a
        // new one.
        return bind(bindingComponent, view, R.layout.item_generic_header_new);
    }
}
