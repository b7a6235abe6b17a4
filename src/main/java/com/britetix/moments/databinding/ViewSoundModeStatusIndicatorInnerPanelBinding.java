/*
 * Declares the binding for the view_sound_mode_status_indicator_inner_panel layout. It exposes the
 * layout's image and text views and holds a SoundModeStatusIndicatorViewModel, which the concrete
 * subclass applies in setViewModel. Each static inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for this layout id, and the shorter
 * overloads pass a null component. A caller gets the binding this way and then sets the view model
 * before the views show data.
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

public abstract class ViewSoundModeStatusIndicatorInnerPanelBinding extends ViewDataBinding {

@NonNull
public final ImageView statusImage;

@NonNull
public final TextView textView;

/**
 * Assigned in the subclass's setViewModel and returned by getViewModel; it is null before any view
 * model is set.
 */
protected SoundModeStatusIndicatorViewModel mViewModel;

protected ViewSoundModeStatusIndicatorInnerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
public static ViewSoundModeStatusIndicatorInnerPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; the next overload receives null for it.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
}

@Deprecated
@NonNull
public static ViewSoundModeStatusIndicatorInnerPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the optional parent and returns the binding typed through the
    // generic inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_sound_mode_status_indicator_inner_panel, root, attachToRoot, component);
}

@NonNull
public static ViewSoundModeStatusIndicatorInnerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
}

@Deprecated
@NonNull
public static ViewSoundModeStatusIndicatorInnerPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
    // Same as the overload above, with no parent, so the inflated view is never attached.
    return ViewDataBinding.<ViewSoundModeStatusIndicatorInnerPanelBinding>inflateInternal(inflater, R.layout.view_sound_mode_status_indicator_inner_panel,
            null, false, component);
}

/**
 * Builds the binding over a view already inflated from this layout instead of inflating another
 * one.
 */
public static ViewSoundModeStatusIndicatorInnerPanelBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
}

@Deprecated
public static ViewSoundModeStatusIndicatorInnerPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_sound_mode_status_indicator_inner_panel);
}
}
