/*
 * Declares the view references and view-model slot for the item_connect_device layout, with static
 * methods that inflate it or bind an existing view. The inflate overloads without a component
 * argument discard DataBindingUtil.getDefaultComponent and delegate with a null component, ending
 * in ViewDataBinding.inflateInternal with this layout id; the bind overloads end in
 * ViewDataBinding.bind in the same way. The concrete binding supplies setViewModel and fills
 * mViewModel, which getViewModel returns. verticalGuideline is exposed as a view but no expression
 * in the binding uses it.
 */
package com.britetix.moments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.connectoverview.items.ConnectDeviceItemViewModel;

public abstract class ItemConnectDeviceBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView deviceName;
    @androidx.annotation.NonNull
    public final ImageView image;
    @androidx.annotation.NonNull
    public final ImageView navigationIcon;
    @androidx.annotation.NonNull
    public final Guideline verticalGuideline;
    /**
     * Set by the subclass when setViewModel is called; it stays null before that.
     */
    protected ConnectDeviceItemViewModel mViewModel;
    protected ItemConnectDeviceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView deviceName, ImageView image, ImageView navigationIcon,
        Guideline verticalGuideline) {
        // _localFieldCount is the number of observables the subclass may watch, and it is 1 here
        // for the image source.
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceName = deviceName;
        this.image = image;
        this.navigationIcon = navigationIcon;
        this.verticalGuideline = verticalGuideline;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable ConnectDeviceItemViewModel viewModel);
    @androidx.annotation.Nullable
    public ConnectDeviceItemViewModel getViewModel() {
        return mViewModel;
    }
    @androidx.annotation.NonNull
    public static ItemConnectDeviceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component, so the default component is used.
        return inflate(inflater, root, attachToRoot, null);
    }
    @androidx.annotation.NonNull
    public static ItemConnectDeviceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // With no parent given, the result is not attached to any view group.
        return inflate(inflater, null);
    }
    
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemConnectDeviceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // root, if present, provides the layout params; the view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_connect_device, root, attachToRoot, bindingComponent);
    }
    
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemConnectDeviceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_connect_device, null, false, bindingComponent);
    }
    public static ItemConnectDeviceBinding bind(@androidx.annotation.NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds an already-inflated view, without inflating a new one.
        return bind(view, null);
    }
    
    @Deprecated
    public static ItemConnectDeviceBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view should be the root of an item_connect_device layout for the layout id to match.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.item_connect_device);
    }
    
}
