/*
 * Declares the typed binding for the sleep-mode layout. Static factories inflate or bind
 * R.layout.view_sleep_mode and return the binding created for it, and the SleepModeViewModel set
 * on it is kept in mViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.sleepmode.SleepModeViewModel;

public abstract class ViewSleepModeBinding extends ViewDataBinding {
    protected ViewSleepModeBinding(Object bindingComponent, View rootView, int localFieldCount) {
        super(bindingComponent, rootView, localFieldCount);
    }

    public static ViewSleepModeBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component fetched here is discarded, and the call delegates with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewSleepModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sleep_mode, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewSleepModeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sleep_mode, null, false, component);
    }

    public static ViewSleepModeBinding bind(View view) {
        // Same pattern as inflate: the component is discarded and binding uses null.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewSleepModeBinding bind(View view, Object dataBindingComponent) {
        return ViewDataBinding.bind(dataBindingComponent, view, R.layout.view_sleep_mode);
    }

    /**
     * Delegates to the two-argument overload, which inflates with no parent and attachToRoot
     * false.
     */
    public static ViewSleepModeBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public abstract void setViewModel(SleepModeViewModel viewModel);

    public SleepModeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stays null until setViewModel assigns it; getViewModel returns it as is.
     */
    protected SleepModeViewModel mViewModel;
}
