/*
 * Holds the FirmwareStatusViewModel slot for view_firmware_status and offers static ways to
 * inflate that layout into a binding or attach one to an existing view. The layout exposes no
 * views by id, so the constructor takes only the base arguments. The short inflate and bind
 * overloads pass a null binding component on to the deprecated ones, which pass
 * R.layout.view_firmware_status to ViewDataBinding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public abstract class ViewFirmwareStatusBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
     */
    protected com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel mViewModel;

    protected ViewFirmwareStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //getters and setters
    public abstract void setViewModel(com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel ViewModel);
    public com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot decides whether the inflated view is added to root or only given root's layout
     * params.
     */
    public static ViewFirmwareStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ViewFirmwareStatusBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static ViewFirmwareStatusBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewFirmwareStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_firmware_status, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ViewFirmwareStatusBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_firmware_status, null, false, bindingComponent);
    }
    @Deprecated
    public static ViewFirmwareStatusBinding bind(View view, Object bindingComponent) {
        return bind(bindingComponent, view, R.layout.view_firmware_status);
    }
}
