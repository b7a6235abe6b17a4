/*
 * Defines the binding type for the view_firmware_up_to_date layout and holds a
 * FwuCheckedBaseViewModel that subclasses bind through setViewModel. The static inflate methods
 * create the view and its binding. The bind methods attach a binding to an existing view. The
 * overloads without a component argument delegate with DataBindingUtil's default component.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel;

public abstract class ViewFirmwareUpToDateBinding extends ViewDataBinding {
    /**
     * getViewModel reads this field, and subclass setViewModel implementations assign it.
     */
    @Bindable
    protected FwuCheckedBaseViewModel mViewModel;

    protected ViewFirmwareUpToDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FwuCheckedBaseViewModel viewModel);

    @Nullable
    public FwuCheckedBaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFirmwareUpToDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFirmwareUpToDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. The cast assumes the
        // binding registered for this layout extends this class.
        return (ViewFirmwareUpToDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_firmware_up_to_date, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFirmwareUpToDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFirmwareUpToDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewFirmwareUpToDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_firmware_up_to_date, null, false, component);
    }

    /**
     * This attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static ViewFirmwareUpToDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFirmwareUpToDateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFirmwareUpToDateBinding) bind(component, view, R.layout.view_firmware_up_to_date);
    }
}
