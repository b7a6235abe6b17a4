/*
 * Gives callers a typed binding for view_sound_mode_anc_forced, exposing its description TextView
 * and the bound SoundModeANCForcedViewModel. The static overloads without a component take
 * DataBindingUtil's default component and forward. Those with a component pass
 * R.layout.view_sound_mode_anc_forced to ViewDataBinding. Storing the model is left to
 * setViewModel in a subclass.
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
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.soundmodeinfo.SoundModeANCForcedViewModel;

/**
 * Base binding for the view_sound_mode_anc_forced layout, with the views it gives ids to. Subclasses store the model in mViewModel from setViewModel.
 */
public abstract class ViewSoundModeAncForcedBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor from slot 1 of the subclass's bindings array.
     */
    @NonNull
    public final TextView description;

    @Bindable
    protected SoundModeANCForcedViewModel mViewModel;

    /**
     * The subclass passes zero local fields because it observes nothing.
     */
    protected ViewSoundModeAncForcedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
    }

    /**
     * The subclass also reaches this through setVariable with variable id 4.
     */
    public abstract void setViewModel(@Nullable SoundModeANCForcedViewModel viewModel);

    @Nullable
    public SoundModeANCForcedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSoundModeAncForcedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSoundModeAncForcedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result takes this method's return type without a
        // cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sound_mode_anc_forced, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSoundModeAncForcedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSoundModeAncForcedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sound_mode_anc_forced, null, false, component);
    }

    public static ViewSoundModeAncForcedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSoundModeAncForcedBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating one.
        return bind(component, view, R.layout.view_sound_mode_anc_forced);
    }
}
