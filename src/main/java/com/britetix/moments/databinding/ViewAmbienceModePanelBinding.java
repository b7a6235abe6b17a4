/*
 * Declares the abstract binding for the view_ambience_mode_panel layout. It holds the panel's seek
 * bars, radio buttons and radio group as final fields, plus the current view model, while a
 * subclass implements setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout, and the non-deprecated
 * ones pass a null component.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeViewModel;
import com.britetix.moments.ui.util.SeekBar;

public abstract class ViewAmbienceModePanelBinding extends ViewDataBinding {

    public final SeekBar ANCLevelSeekbar;
    public final RadioButton ancRadioButton;
    public final SeekBar hearthroughLevelSeekbar;
    public final RadioButton hearthroughRadioButton;
    public final RadioButton offRadioButton;
    @NonNull
    public final RadioGroup radioGroup;
    /**
     * Set by the subclass's setViewModel. getViewModel returns it and gives null until one is set.
     */
    protected AmbienceModeViewModel mViewModel;

    /**
     * A subclass passes in the views it found in the layout. _localFieldCount is the number of
     * observable slots that subclass will register.
     */
    protected ViewAmbienceModePanelBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar ANCLevelSeekbar, RadioButton ancRadioButton, SeekBar hearthroughLevelSeekbar, RadioButton hearthroughRadioButton, RadioButton offRadioButton, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ANCLevelSeekbar = ANCLevelSeekbar;
        this.ancRadioButton = ancRadioButton;
        this.hearthroughLevelSeekbar = hearthroughLevelSeekbar;
        this.hearthroughRadioButton = hearthroughRadioButton;
        this.offRadioButton = offRadioButton;
        this.radioGroup = radioGroup;
    }

    @Deprecated
    public static ViewAmbienceModePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ambience_mode_panel, root, attachToRoot, component);
    }

    /**
     * inflate(inflater, null) resolves to the two-argument overload, so the view is inflated with
     * no parent and not attached.
     */
    public static ViewAmbienceModePanelBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewAmbienceModePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ambience_mode_panel, null, false, component);
    }
    @Nullable
    public AmbienceModeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    public static ViewAmbienceModePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewAmbienceModePanelBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.view_ambience_mode_panel);
    }

    public abstract void setViewModel(@Nullable AmbienceModeViewModel viewModel);

    /**
     * Attaches a binding to a view that is already inflated instead of inflating a new one.
     */
    public static ViewAmbienceModePanelBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
