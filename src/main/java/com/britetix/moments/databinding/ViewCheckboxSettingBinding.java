/*
 * Declares the five views and the view model slot shared by the checkbox setting binding, and
 * offers static helpers that inflate or bind the view_checkbox_setting layout. Each helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component pass null for it. A subclass receives the views already resolved and must
 * implement setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.settings.CheckboxSettingViewModel;

public abstract class ViewCheckboxSettingBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkbox;
    public final TextView explanationText;
    public final ImageView infoImage;
    public final TextView infoTextOnEarOff;
    public final TextView textTitle;
    protected CheckboxSettingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass registers; the
     * implementation shown passes 5.
     */
    protected ViewCheckboxSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkbox, TextView explanationText, ImageView infoImage, TextView infoTextOnEarOff, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.explanationText = explanationText;
        this.infoImage = infoImage;
        this.infoTextOnEarOff = infoTextOnEarOff;
        this.textTitle = textTitle;
    }

    public abstract void setViewModel(CheckboxSettingViewModel viewModel);

    /**
     * Returns the view model last stored by setViewModel, or null if none has been stored yet.
     */
    public CheckboxSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
     * the layout parameters.
     */
    public static ViewCheckboxSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewCheckboxSettingBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewCheckboxSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_checkbox_setting, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewCheckboxSettingBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_checkbox_setting, null, false, component);
    }

    public static ViewCheckboxSettingBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewCheckboxSettingBinding bind(View view, Object component) {
        return ViewDataBinding.bind(component, view, R.layout.view_checkbox_setting);
    }
}
