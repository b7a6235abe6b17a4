/*
 * Declares the binding type for item_generic_image and exposes its GenericImageItemViewModel. The
 * inflate overloads end in inflateInternal with that layout id, and the bind overloads wrap an
 * existing view. The overloads without a component call getDefaultComponent, ignore its result and
 * pass null.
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
import com.britetix.moments.ui.home.GenericImageItemViewModel;

public abstract class ItemGenericImageBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected GenericImageItemViewModel mViewModel;

    /**
     * Forwards the count of observed fields; ItemGenericImageBindingImpl passes 0.
     */
    protected ItemGenericImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable GenericImageItemViewModel ViewModel);

    @Nullable
    public GenericImageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemGenericImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_generic_image and adds it to root only when attachToRoot is true.
        return ViewDataBinding
            .inflateInternal(inflater, R.layout.item_generic_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGenericImageBinding inflate(@NonNull LayoutInflater inflater) {
       DataBindingUtil.getDefaultComponent();
       // Inflates with no parent, so the caller must add the root view itself.
       return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding
            .inflateInternal(inflater, R.layout.item_generic_image, null, false, bindingComponent);
    }

    @NonNull
    public static ItemGenericImageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a hierarchy already inflated from item_generic_image instead of inflating a new
        // one.
        return bind(bindingComponent, view, R.layout.item_generic_image);
    }
}
