/*
 * Abstract binding for the headset configuration layout. It holds the root coordinator layout, the
 * scroll view, the toolbar and the view model that the subclass stores in setViewModel. The static
 * inflate and bind methods create or attach R.layout.view_headset_configuration. The short
 * overloads pass a null component, which leaves the library on its default component.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationViewModel;

public abstract class ViewHeadsetConfigurationBinding extends ViewDataBinding {

    public final CoordinatorLayout headsetAssistanceCoordinatorLayout;

    public final NestedScrollView headsetAssistanceScrollView;

    public final CenteredTitleToolbar toolbar;

    protected HeadsetConfigurationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass
     * supplies the views from its mapBindings array.
     */
    protected ViewHeadsetConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CoordinatorLayout headsetAssistanceCoordinatorLayout, NestedScrollView headsetAssistanceScrollView, CenteredTitleToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headsetAssistanceCoordinatorLayout = headsetAssistanceCoordinatorLayout;
        this.headsetAssistanceScrollView = headsetAssistanceScrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(HeadsetConfigurationViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    public HeadsetConfigurationViewModel getViewModel() {
        return mViewModel;
    }

    public static ViewHeadsetConfigurationBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewHeadsetConfigurationBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewHeadsetConfigurationBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewHeadsetConfigurationBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding; root and attachToRoot work
        // as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_configuration, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewHeadsetConfigurationBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_configuration, null, false, component);
    }

    @Deprecated
    public static ViewHeadsetConfigurationBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(component, view, R.layout.view_headset_configuration);
    }
}
