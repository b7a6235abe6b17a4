/*
 * Gives callers a typed binding for view_software_version, exposing its CenteredTitleToolbar, the
 * appVersion TextView and the bound SoftwareVersionInfoViewModel. The two views are fixed at
 * construction in final fields. The static overloads without a component take DataBindingUtil's
 * default component and forward. Those with a component pass R.layout.view_software_version to
 * ViewDataBinding. The subclass implements setViewModel and fills the text from the model.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.softwareversion.SoftwareVersionInfoViewModel;

/**
 * Base binding for the view_software_version layout, with the views it gives ids to. Subclasses store the model in mViewModel from setViewModel.
 */
public abstract class ViewSoftwareVersionBinding extends ViewDataBinding {
    /**
     * CenteredTitleToolbar is the app's own toolbar type, and the subclass sets its navigation
     * icon listener.
     */
    @NonNull
    public final CenteredTitleToolbar toolbar;
    /**
     * Receives the version string from the model, or null when no model is set.
     */
    @NonNull
    public final TextView appVersion;

    @Bindable
    protected SoftwareVersionInfoViewModel mViewModel;

    /**
     * The subclass passes zero local fields, with the toolbar from slot 1 and the text from slot 2
     * of its bindings array.
     */
    protected ViewSoftwareVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CenteredTitleToolbar toolbar,
            TextView appVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.appVersion = appVersion;
    }

    /**
     * The subclass also reaches this through setVariable with variable id 4.
     */
    public abstract void setViewModel(@Nullable SoftwareVersionInfoViewModel viewModel);

    @Nullable
    public SoftwareVersionInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSoftwareVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSoftwareVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No cast is needed because inflateInternal is generic and takes its type from the
        // declared return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_software_version, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSoftwareVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSoftwareVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_software_version, null, false, component);
    }

    public static ViewSoftwareVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSoftwareVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return bind(component, view, R.layout.view_software_version);
    }
}
