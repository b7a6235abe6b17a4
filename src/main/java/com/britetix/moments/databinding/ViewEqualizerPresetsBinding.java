/*
 * Abstract binding for the equalizer presets layout. It exposes the layout's RecyclerView and
 * holds the EqualizerPresetsViewModel variable. Static factories inflate or bind
 * R.layout.view_equalizer_presets through ViewDataBinding.inflateInternal and bind, and the
 * library returns the concrete subclass for that layout id.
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

public abstract class ViewEqualizerPresetsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    protected com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel mViewModel;

    // methods
    public abstract void setViewModel(@Nullable com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel ViewModel);
    @Nullable
    public com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass supplies the RecyclerView from its mapped bindings array; it is stored once and
     * never reassigned.
     */
    protected ViewEqualizerPresetsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ViewEqualizerPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component's result is not used; the call goes on with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ViewEqualizerPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // parent and attachToRoot are passed through as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_equalizer_presets, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewEqualizerPresetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component, which ends in a parentless, unattached inflate.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewEqualizerPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_equalizer_presets, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from view_equalizer_presets instead of creating one.
     */
    public static ViewEqualizerPresetsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewEqualizerPresetsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library match the view to this binding type.
        return bind(bindingComponent, view, R.layout.view_equalizer_presets);
    }

}
