/*
 * Declares the binding for the view_sound_mode_status_indicator layout. It exposes an image view
 * and a text view and holds a SoundModeStatusIndicatorViewModel, which a subclass applies through
 * setViewModel. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. Those without a component argument pass null for
 * it. Callers get the binding from one of them, then set the view model so the views are filled.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.SoundModeStatusIndicatorViewModel;

public abstract class ViewSoundModeStatusIndicatorBinding extends ViewDataBinding {

@NonNull
public final ImageView statusImage;

@NonNull
public final TextView textView;

/**
 * Set by the subclass's setViewModel and returned by getViewModel; it is null until a view model
 * is set.
 */
protected SoundModeStatusIndicatorViewModel mViewModel;

protected ViewSoundModeStatusIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView statusImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.textView = textView;
}

public abstract void setViewModel(@Nullable SoundModeStatusIndicatorViewModel viewModel);

@Nullable
public SoundModeStatusIndicatorViewModel getViewModel() {
    return mViewModel;
}

@NonNull
public static ViewSoundModeStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded, and null is passed as the component instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
}

@Deprecated
@NonNull
public static ViewSoundModeStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding through the generic inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_sound_mode_status_indicator, root, attachToRoot, component);
}

@NonNull
public static ViewSoundModeStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
}

@Deprecated
@NonNull
public static ViewSoundModeStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
    // Same as the overload above, but without a parent, so the root view is not attached anywhere.
    return ViewDataBinding.<ViewSoundModeStatusIndicatorBinding>inflateInternal(inflater, R.layout.view_sound_mode_status_indicator,
            null, false, component);
}

/**
 * Wraps a view already inflated from this layout rather than inflating a new one.
 */
public static ViewSoundModeStatusIndicatorBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
}

@Deprecated
public static ViewSoundModeStatusIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_sound_mode_status_indicator);
}
}
