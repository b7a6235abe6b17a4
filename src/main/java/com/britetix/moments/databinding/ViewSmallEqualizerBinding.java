/*
 * Declares the typed binding for the small-equalizer layout. Static factories inflate or bind
 * R.layout.view_small_equalizer and return the binding created for it, and the
 * AdvancedEqualizerViewModel set on it is kept in mViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.equalizer.AdvancedEqualizerViewModel;

public abstract class ViewSmallEqualizerBinding extends ViewDataBinding {
    protected ViewSmallEqualizerBinding(Object bindingComponent, View rootView, int localFieldCount) {
        super(bindingComponent, rootView, localFieldCount);
    }

    public static ViewSmallEqualizerBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded; inflation then proceeds with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewSmallEqualizerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_small_equalizer, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewSmallEqualizerBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_small_equalizer, null, false, component);
    }

    public static ViewSmallEqualizerBinding bind(View view) {
        // As with inflate, the component is discarded and binding uses null.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewSmallEqualizerBinding bind(View view, Object dataBindingComponent) {
        return ViewDataBinding.bind(dataBindingComponent, view, R.layout.view_small_equalizer);
    }

    /**
     * Inflates without a parent and with attachToRoot false, through the deprecated two-argument
     * overload.
     */
    public static ViewSmallEqualizerBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public abstract void setViewModel(AdvancedEqualizerViewModel viewModel);

    public AdvancedEqualizerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stays null until setViewModel assigns it; getViewModel returns it as is.
     */
    protected AdvancedEqualizerViewModel mViewModel;
}
