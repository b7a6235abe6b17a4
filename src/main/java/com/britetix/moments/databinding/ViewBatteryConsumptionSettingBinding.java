/*
 * Gives typed access to the views of the battery consumption setting layout and offers static
 * factories that either inflate that layout or attach the binding to a view already inflated from
 * it. The concrete subclass implements setViewModel and pushes the model's values into these
 * fields on each rebind. The overloads without a component argument pass a null component to the
 * overloads that take one.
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
import com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.BatteryConsumptionViewModel;

public abstract class ViewBatteryConsumptionSettingBinding extends ViewDataBinding {

    public final TextView headerText;

    /**
     * Despite its name, this is the container view that the sleep-mode child model is bound into,
     * not a model.
     */
    public final FrameLayout sleepModeViewModel;

    /**
     * Set only through setViewModel in the subclass, so getViewModel returns null until a model
     * has been supplied.
     */
    protected BatteryConsumptionViewModel mViewModel;

    protected ViewBatteryConsumptionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerText, FrameLayout sleepModeViewModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.sleepModeViewModel = sleepModeViewModel;
    }

    public abstract void setViewModel(BatteryConsumptionViewModel viewModel);

    public BatteryConsumptionViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ViewBatteryConsumptionSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_battery_consumption_setting, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewBatteryConsumptionSettingBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_battery_consumption_setting, null, false, component);
    }

    public static ViewBatteryConsumptionSettingBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Resolves the binding for a view that was inflated from this same layout, using a null
        // component.
        return bind(view, null);
    }

    @Deprecated
    public static ViewBatteryConsumptionSettingBinding bind(View view, Object component) {
        return bind(component, view, R.layout.view_battery_consumption_setting);
    }

    public static ViewBatteryConsumptionSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null component is passed on, so callers of this overload never choose a component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewBatteryConsumptionSettingBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

}
