/*
 * Exposes the views of layout view_device_info as final fields and links them to a
 * DeviceInfoViewModel through ViewDataBinding. Every static inflate or bind method ends in
 * inflateInternal or the inherited bind with R.layout.view_device_info. The concrete binding
 * returned fills the fields through the protected constructor, and the view model is kept in
 * mViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.devicetinfo.DeviceInfoViewModel;

public abstract class ViewDeviceInfoBinding extends ViewDataBinding {
    /**
     * Flow is a ConstraintLayout helper that draws nothing itself. It arranges the views it
     * references in a chain or wrapping rows, and the layout decides which views those are.
     */
    public final Flow batteryAndConnectionLayout;
    public final ConstraintLayout deviceInfoLayout;
    /**
     * The five numbered LinearLayout fields are separate containers. Nothing in this class chooses
     * between them.
     */
    public final LinearLayout deviceType1Layout;
    public final LinearLayout deviceType2Layout;
    public final LinearLayout deviceType3Layout;
    public final LinearLayout deviceType4Layout;
    public final LinearLayout deviceType5Layout;
    public final ImageView headsetImage;
    public final TextView title;

    /**
     * Null until subclass code assigns it. getViewModel returns it exactly as stored.
     */
    protected DeviceInfoViewModel mViewModel;

    /**
     * Stores each view argument in the field of the same name, with no null checks.
     * localFieldCount passes to ViewDataBinding unchanged.
     */
    protected ViewDeviceInfoBinding(Object bindingComponent, View root, int localFieldCount,
            Flow batteryAndConnectionLayout, ConstraintLayout deviceInfoLayout, LinearLayout deviceType1Layout,
            LinearLayout deviceType2Layout, LinearLayout deviceType3Layout, LinearLayout deviceType4Layout,
            LinearLayout deviceType5Layout, ImageView headsetImage, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.batteryAndConnectionLayout = batteryAndConnectionLayout;
        this.deviceInfoLayout = deviceInfoLayout;
        this.deviceType1Layout = deviceType1Layout;
        this.deviceType2Layout = deviceType2Layout;
        this.deviceType3Layout = deviceType3Layout;
        this.deviceType4Layout = deviceType4Layout;
        this.deviceType5Layout = deviceType5Layout;
        this.headsetImage = headsetImage;
        this.title = title;
    }

    /**
     * Only declared here. The concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(DeviceInfoViewModel viewModel);

    public DeviceInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with a null component. When attachToRoot is true, the inflated root is added to
     * root.
     */
    public static ViewDeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewDeviceInfoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewDeviceInfoBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewDeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_device_info, root, attachToRoot, component);
    }

    /**
     * Reached from inflate(inflater). The result has no parent and is not attached.
     */
    @Deprecated
    public static ViewDeviceInfoBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_device_info, null, false, component);
    }

    @Deprecated
    public static ViewDeviceInfoBinding bind(View view, Object component) {
        // The inherited bind takes component before view.
        return bind(component, view, R.layout.view_device_info);
    }
}
