/*
 * Base type for the item_preset_control layout. It exposes a single FrameLayout named presetIcon
 * and holds the PresetsControlItemViewModel that the implementing subclass receives through
 * setViewModel. Static factories inflate R.layout.item_preset_control or bind an existing view
 * through ViewDataBinding. The overloads without a component pass null and delegate to the
 * deprecated forms.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.presets.PresetsControlItemViewModel;

public abstract class ItemPresetControlBinding extends ViewDataBinding {

    public final FrameLayout presetIcon;
    /**
     * Null until the subclass's setViewModel runs; getViewModel returns whatever was last stored.
     */
    protected PresetsControlItemViewModel mViewModel;

    protected ItemPresetControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout presetIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.presetIcon = presetIcon;
    }

    public abstract void setViewModel(PresetsControlItemViewModel viewModel);

    public PresetsControlItemViewModel getViewModel() {
        return mViewModel;
    }

    public static ItemPresetControlBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards root and attachToRoot unchanged, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemPresetControlBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates without a parent and without attaching, leaving the caller to place the
        // returned root view.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemPresetControlBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_preset_control, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemPresetControlBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_preset_control, null, false, component);
    }

    public static ItemPresetControlBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemPresetControlBinding bind(View view, Object component) {
        // The view is expected to be the root of an item_preset_control layout.
        return ViewDataBinding.bind(component, view, R.layout.item_preset_control);
    }
}
