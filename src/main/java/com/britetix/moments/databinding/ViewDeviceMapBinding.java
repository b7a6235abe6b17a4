/*
 * Exposes the views of layout view_device_map as final fields and links them to a
 * DeviceMapViewModel through ViewDataBinding. The static inflate and bind methods all resolve
 * through inflateInternal or the inherited bind with R.layout.view_device_map. The concrete
 * binding returned stores each view through the protected constructor. One field is a
 * ViewStubProxy rather than a view, so its content exists only after the stub inflates.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.britetix.moments.R;
import com.britetix.moments.ui.findmyjabra.devicemap.DeviceMapViewModel;

public abstract class ViewDeviceMapBinding extends ViewDataBinding {
    public final ConstraintLayout bottomSheet;
    public final CoordinatorLayout container;
    public final ImageView dragHandle;
    public final TextView lastConnection;
    public final TextView lastConnectionHeader;
    public final TextView lastLocation;
    public final TextView lastLocationHeader;
    public final TextView locateBySoundHeader;
    public final Button modify;
    public final ImageView navigateToIcon;
    /**
     * Typed only as View, so callers must cast it to use any subclass-specific methods.
     */
    public final View overlay;
    public final ImageView playPauseIcon;
    public final TextView sheetTitle;
    /**
     * This is a proxy, not a view. The stubbed layout is inflated only when the stub is inflated
     * or made visible. Before that, isInflated() on the proxy is false and getBinding() returns
     * null.
     */
    public final ViewStubProxy viewstub;
    public final ImageView volumeDownIcon;
    public final ImageView volumeUpIcon;

    /**
     * Null until subclass code assigns it. getViewModel returns whatever it holds at that moment.
     */
    protected DeviceMapViewModel mViewModel;

    /**
     * Each view argument is stored in the field of the same name, unchecked. localFieldCount
     * passes to ViewDataBinding unchanged.
     */
    protected ViewDeviceMapBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout bottomSheet, CoordinatorLayout container, ImageView dragHandle,
            TextView lastConnection, TextView lastConnectionHeader, TextView lastLocation,
            TextView lastLocationHeader, TextView locateBySoundHeader, Button modify, ImageView navigateToIcon,
            View overlay, ImageView playPauseIcon, TextView sheetTitle, ViewStubProxy viewstub,
            ImageView volumeDownIcon, ImageView volumeUpIcon) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheet = bottomSheet;
        this.container = container;
        this.dragHandle = dragHandle;
        this.lastConnection = lastConnection;
        this.lastConnectionHeader = lastConnectionHeader;
        this.lastLocation = lastLocation;
        this.lastLocationHeader = lastLocationHeader;
        this.locateBySoundHeader = locateBySoundHeader;
        this.modify = modify;
        this.navigateToIcon = navigateToIcon;
        this.overlay = overlay;
        this.playPauseIcon = playPauseIcon;
        this.sheetTitle = sheetTitle;
        this.viewstub = viewstub;
        this.volumeDownIcon = volumeDownIcon;
        this.volumeUpIcon = volumeUpIcon;
    }

    /**
     * Only declared here. The concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(DeviceMapViewModel viewModel);

    public DeviceMapViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with a null component. When attachToRoot is true, the inflated root is added to
     * root, and when false, root only supplies layout params.
     */
    public static ViewDeviceMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewDeviceMapBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewDeviceMapBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewDeviceMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates R.layout.view_device_map and returns the binding typed as ViewDeviceMapBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_device_map, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewDeviceMapBinding inflate(LayoutInflater inflater, Object component) {
        // Always inflates with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_device_map, null, false, component);
    }

    @Deprecated
    public static ViewDeviceMapBinding bind(View view, Object component) {
        // The inherited bind takes component first and view second.
        return bind(component, view, R.layout.view_device_map);
    }
}
