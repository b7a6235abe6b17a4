/*
 * Declares the typed binding for the smart sound settings layout, exposing its one FrameLayout and
 * the bound SmartSoundSettingsViewModel. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_smart_sound_settings,
 * which returns the concrete subclass. That subclass implements setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.smartsound.settings.SmartSoundSettingsViewModel;

public abstract class ViewSmartSoundSettingsBinding extends ViewDataBinding {
    public final FrameLayout smartSoundSettingsLayout;

    /**
     * Null until setViewModel stores a model; getViewModel returns it unchanged.
     */
    protected SmartSoundSettingsViewModel mViewModel;

    protected ViewSmartSoundSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout smartSoundSettingsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartSoundSettingsLayout = smartSoundSettingsLayout;
    }

    public abstract void setViewModel(@Nullable SmartSoundSettingsViewModel viewModel);

    @Nullable
    public SmartSoundSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSmartSoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component. attachToRoot decides whether the view is added
        // to root.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewSmartSoundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the view is not attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewSmartSoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The base class chooses the binding class from this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_smart_sound_settings, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewSmartSoundSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_smart_sound_settings, null,
                false, component);
    }

    @NonNull
    public static ViewSmartSoundSettingsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view using this layout's id.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewSmartSoundSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.view_smart_sound_settings);
    }
}
