/*
 * Declares the binding for the view_sound_mode_carousel_setting layout. It exposes the layout's
 * radio group and holds the carousel view model, which a subclass applies through setViewModel.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the overloads without a component argument pass
 * null for it. Callers first get the binding from one of these methods, then set the view model so
 * the concrete binding can fill the views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.soundmodecarousel.SoundModeCarouselSettingViewModel;

public abstract class ViewSoundModeCarouselSettingBinding extends ViewDataBinding {

@NonNull
public final RadioGroup callEqualizerRadioGroup;

/**
 * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a view
 * model is set.
 */
protected SoundModeCarouselSettingViewModel mViewModel;

protected ViewSoundModeCarouselSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup callEqualizerRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callEqualizerRadioGroup = callEqualizerRadioGroup;
}

public abstract void setViewModel(@Nullable SoundModeCarouselSettingViewModel viewModel);

@Nullable
public SoundModeCarouselSettingViewModel getViewModel() {
    return mViewModel;
}

@NonNull
public static ViewSoundModeCarouselSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
    // The returned default component is discarded, and the call below passes null as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
}

@Deprecated
@NonNull
public static ViewSoundModeCarouselSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, typed to this class through the generic
    // inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_sound_mode_carousel_setting, root, attachToRoot, component);
}

@NonNull
public static ViewSoundModeCarouselSettingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
}

@Deprecated
@NonNull
public static ViewSoundModeCarouselSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
    // Same as the overload above, but never attaches the inflated view to a parent.
    return ViewDataBinding.<ViewSoundModeCarouselSettingBinding>inflateInternal(inflater, R.layout.view_sound_mode_carousel_setting,
            null, false, component);
}

/**
 * Wraps a view already inflated from this layout instead of inflating a new one.
 */
public static ViewSoundModeCarouselSettingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
}

@Deprecated
public static ViewSoundModeCarouselSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_sound_mode_carousel_setting);
}
}
