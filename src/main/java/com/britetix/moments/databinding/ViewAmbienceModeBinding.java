/*
 * Holds final references to the ambience-mode layout's views and the bound view model, leaving
 * setViewModel to a concrete subclass. The static inflate and bind methods all create or attach a
 * binding for the view_ambience_mode layout. The overloads without a component call
 * getDefaultComponent and then pass null as the component to the deprecated overloads, which go
 * through inflateInternal or ViewDataBinding.bind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeViewModel;
import com.britetix.moments.ui.util.SeekBar;

public abstract class ViewAmbienceModeBinding extends ViewDataBinding {

    public final SeekBar ANCLevelSeekbar;

    public final RadioButton ancRadioButton;

    public final SeekBar hearthroughLevelSeekbar;

    public final RadioButton hearthroughRadioButton;

    public final RadioButton offRadioButton;

    public final RadioGroup radioGroup;

    public final ImageView statusImage;

    public final TextView textView;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected AmbienceModeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the concrete binding can register, passed on
     * unchanged to ViewDataBinding.
     */
    protected ViewAmbienceModeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SeekBar ANCLevelSeekbar, RadioButton ancRadioButton,
            SeekBar hearthroughLevelSeekbar, RadioButton hearthroughRadioButton,
            RadioButton offRadioButton, RadioGroup radioGroup, ImageView statusImage,
            TextView textView) {
        // The base constructor runs first; each view field is final and assigned exactly once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ANCLevelSeekbar = ANCLevelSeekbar;
        this.ancRadioButton = ancRadioButton;
        this.hearthroughLevelSeekbar = hearthroughLevelSeekbar;
        this.hearthroughRadioButton = hearthroughRadioButton;
        this.offRadioButton = offRadioButton;
        this.radioGroup = radioGroup;
        this.statusImage = statusImage;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable AmbienceModeViewModel viewModel);

    @Nullable
    public AmbienceModeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates view_ambience_mode into root; when attachToRoot is true the new view is added to
     * root.
     */
    public static ViewAmbienceModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewAmbienceModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is returned as this binding type, so the layout id must be the one this class
        // was made for.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ambience_mode, root, attachToRoot, component);
    }

    public static ViewAmbienceModeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With no parent, the view is inflated detached, and parent layout params are not applied.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewAmbienceModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ambience_mode, null, false, component);
    }

    /**
     * Wraps an already-inflated view of view_ambience_mode instead of inflating a new one.
     */
    public static ViewAmbienceModeBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewAmbienceModeBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.view_ambience_mode);
    }
}
