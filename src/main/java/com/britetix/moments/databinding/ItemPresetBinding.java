/*
 * Base type for the item_preset row. It exposes the image container, the navigation FrameLayout
 * and the title TextView, and holds the GenericItemViewModel for the implementing subclass. Its
 * static factories inflate R.layout.item_preset or bind an existing view through ViewDataBinding.
 * The overloads without a component argument pass null for it and delegate to the deprecated
 * forms.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel;

public abstract class ItemPresetBinding extends ViewDataBinding {

    public final ConstraintLayout imageLayout;
    public final FrameLayout navigationIcon;
    public final TextView title;
    /**
     * Only the subclass's setViewModel sets this field, so it is null until the first call.
     */
    protected GenericItemViewModel mViewModel;

    protected ItemPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout imageLayout, FrameLayout navigationIcon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLayout = imageLayout;
        this.navigationIcon = navigationIcon;
        this.title = title;
    }

    public abstract void setViewModel(GenericItemViewModel viewModel);

    public GenericItemViewModel getViewModel() {
        return mViewModel;
    }

    public static ItemPresetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemPresetBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Uses no parent and does not attach, so the caller must place the returned root view
        // itself.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemPresetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Every inflate overload ends here, with the layout id fixed to item_preset.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_preset, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemPresetBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_preset, null, false, component);
    }

    public static ItemPresetBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemPresetBinding bind(View view, Object component) {
        // The view is expected to be the root of an item_preset layout.
        return ViewDataBinding.bind(component, view, R.layout.item_preset);
    }
}
