/*
 * Abstract binding for the empty video-device-list layout. It exposes six views (a continue
 * button, a remove-tab button, two text views, a scroll view and a constraint layout) plus an
 * EmptyVideoDeviceListViewModel. Its static inflate and bind methods all resolve to
 * R.layout.view_empty_video_device_list through ViewDataBinding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.devicelist.EmptyVideoDeviceListViewModel;

public abstract class ViewEmptyVideoDeviceListBinding extends ViewDataBinding {
    /**
     * Filled in by the subclass's setViewModel and returned as is by getViewModel; null until
     * then.
     */
    protected EmptyVideoDeviceListViewModel mViewModel;
    public final MaterialButton continueButton;
    public final ConstraintLayout emptyVideoDeviceListLayout;
    public final ScrollView emptyVideoDeviceListScrollview;
    public final Button removeVideoTabButton;
    public final TextView text1TextView;
    public final TextView text2TextView;

    /**
     * The subclass passes in the views it found in the layout; localFieldCount sets how many
     * observables it may watch.
     */
    protected ViewEmptyVideoDeviceListBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton continueButton, ConstraintLayout emptyVideoDeviceListLayout,
            ScrollView emptyVideoDeviceListScrollview, Button removeVideoTabButton, TextView text1TextView,
            TextView text2TextView) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.emptyVideoDeviceListLayout = emptyVideoDeviceListLayout;
        this.emptyVideoDeviceListScrollview = emptyVideoDeviceListScrollview;
        this.removeVideoTabButton = removeVideoTabButton;
        this.text1TextView = text1TextView;
        this.text2TextView = text2TextView;
    }

    public abstract void setViewModel(EmptyVideoDeviceListViewModel viewModel);

    public EmptyVideoDeviceListViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ViewEmptyVideoDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout and returns its binding cast to this type; with attachToRoot false,
        // the view is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_empty_video_device_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ViewEmptyVideoDeviceListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same as the overload above with no parent, so the view is inflated detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_empty_video_device_list, null, false, bindingComponent);
    }

    @Deprecated
    public static ViewEmptyVideoDeviceListBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(bindingComponent, view, R.layout.view_empty_video_device_list);
    }

    public static ViewEmptyVideoDeviceListBinding bind(View view) {
        // getDefaultComponent is called here, but null is what reaches the deprecated overload as
        // the component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ViewEmptyVideoDeviceListBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewEmptyVideoDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
