/*
 * Declares the shared base for bindings of the view_in_call_equalizer_panel layout. It holds the
 * InCallEqualizerViewModel variable and provides static factories that either inflate that layout
 * or attach to an already inflated view; each factory ends in ViewDataBinding.inflateInternal or
 * bind with that layout id.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel;

public abstract class ViewInCallEqualizerPanelBinding extends ViewDataBinding {
    // variables
    protected InCallEqualizerViewModel mViewModel;

    /**
     * Takes only the observed-field count, because this base exposes no named child views.
     */
    protected ViewInCallEqualizerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Subclasses must store the model, mark it dirty and request a rebind. getViewModel returns
     * the field they set.
     */
    public abstract void setViewModel(@Nullable InCallEqualizerViewModel viewModel);
    public InCallEqualizerViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewInCallEqualizerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and its result discarded; null is then passed as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewInCallEqualizerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With two arguments this resolves to the (LayoutInflater, Object) overload, so the view
        // is inflated with no parent and is not attached.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewInCallEqualizerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
            inflater, R.layout.view_in_call_equalizer_panel, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewInCallEqualizerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.view_in_call_equalizer_panel, root, attachToRoot, component);
    }
    @NonNull
    public static ViewInCallEqualizerPanelBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the overload that binds the existing view against
        // this layout id.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ViewInCallEqualizerPanelBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.view_in_call_equalizer_panel);
    }

}
