/*
 * Gives typed access to the call quality setting layout: the header text, three FrameLayout
 * containers for the microphone, in-call equalizer and call-device priority sections, and two
 * separator views. It also offers static factories to inflate that layout or bind an existing view
 * to it. Model assignment is left abstract for a concrete subclass. The overloads without a
 * component forward a null component to the overloads that take one.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.CallQualityViewModel;

public abstract class ViewCallQualitySettingBinding extends ViewDataBinding {

    /**
     * Containers that section models are placed into, named after the models rather than after
     * view types.
     */
    public final FrameLayout enableEarcupMicrophoneViewModel;

    public final TextView headerText;

    public final FrameLayout inCallEqualizerViewModel;

    public final FrameLayout prioritizeCallDeviceViewModel;

    /**
     * Only these two separators are exposed as fields by this class.
     */
    public final View separatorView1;

    public final View separatorView3;

    /**
     * Null until a subclass's setViewModel stores a model, and getViewModel returns it unchanged.
     */
    protected CallQualityViewModel mViewModel;

    protected ViewCallQualitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout enableEarcupMicrophoneViewModel, TextView headerText,
            FrameLayout inCallEqualizerViewModel, FrameLayout prioritizeCallDeviceViewModel,
            View separatorView1, View separatorView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enableEarcupMicrophoneViewModel = enableEarcupMicrophoneViewModel;
        this.headerText = headerText;
        this.inCallEqualizerViewModel = inCallEqualizerViewModel;
        this.prioritizeCallDeviceViewModel = prioritizeCallDeviceViewModel;
        this.separatorView1 = separatorView1;
        this.separatorView3 = separatorView3;
    }

    public abstract void setViewModel(CallQualityViewModel viewModel);

    public CallQualityViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ViewCallQualitySettingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise it is returned
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_call_quality_setting, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewCallQualitySettingBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_call_quality_setting, null, false, component);
    }

    public static ViewCallQualitySettingBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Uses a null component for the layout-specific bind.
        return bind(view, null);
    }

    @Deprecated
    public static ViewCallQualitySettingBinding bind(View view, Object component) {
        return bind(component, view, R.layout.view_call_quality_setting);
    }

    public static ViewCallQualitySettingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the deprecated overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewCallQualitySettingBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, so no parent layout parameters apply.
        return inflate(inflater, null);
    }

}
