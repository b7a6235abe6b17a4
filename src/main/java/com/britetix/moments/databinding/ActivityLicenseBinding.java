/*
 * Exposes the toolbar and three text views of activity_license as public fields, and the bound
 * LicenseViewModel through getViewModel. Instances come from the static inflate or bind overloads,
 * each ending in ViewDataBinding.inflateInternal or bind with R.layout.activity_license; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass
 * implements setViewModel and so decides how a new model reaches the views.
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
import com.britetix.moments.ui.licences.LicenseViewModel;

/**
 * Base binding for the activity_license layout, with the views it gives ids to. Subclasses store the model in mViewModel from setViewModel.
 */
public abstract class ActivityLicenseBinding extends ViewDataBinding {
    /**
     * Set once by the constructor to the view the subclass mapped for that slot.
     */
    @NonNull
    public final CenteredTitleToolbar toolbar;
    @NonNull
    public final TextView libraryInfo;
    @NonNull
    public final TextView copyright;
    @NonNull
    public final TextView licenceText;

    @Bindable
    protected LicenseViewModel mViewModel;

    /**
     * ActivityLicenseBindingImpl passes 0 for _localFieldCount, as it observes nothing inside the
     * model.
     */
    protected ActivityLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CenteredTitleToolbar toolbar,
            TextView libraryInfo,
            TextView copyright,
            TextView licenceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.libraryInfo = libraryInfo;
        this.copyright = copyright;
        this.licenceText = licenceText;
    }

    public abstract void setViewModel(@Nullable LicenseViewModel viewModel);

    @Nullable
    public LicenseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only lends layout params; with true, the inflated view is
     * added to it.
     */
    @NonNull
    public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_license, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_license, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_license, using the default component.
     */
    public static ActivityLicenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLicenseBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.activity_license);
    }
}
