/*
 * Typed handle for the action button item layout: it holds the image and title views and the
 * current view model, and provides static helpers that either inflate the layout or attach to an
 * existing view and return the binding for it. A concrete subclass supplies setViewModel and the
 * view updates; getViewModel only returns the last value stored in mViewModel, which may be null.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper;

@SuppressWarnings("unused")
public abstract class ItemMyControlActionButtonBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final TextView title;
    protected MyControlsActionWrapper.MyControlsActionButtonItemViewModel mViewModel;

    /**
     * The views are passed in by the subclass after it finds them in the layout; _localFieldCount
     * is the number of observable fields that subclass watches.
     */
    protected ItemMyControlActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
this.image = image;
this.title = title;
    }
    /**
     * Implementations store the view model in mViewModel and schedule a rebind, so views change on
     * the next binding pass and not immediately.
     */
    public abstract void setViewModel(@Nullable MyControlsActionWrapper.MyControlsActionButtonItemViewModel viewModel);
    @Nullable
    public MyControlsActionWrapper.MyControlsActionButtonItemViewModel getViewModel() {
        return mViewModel;
    }
    @Deprecated
    @NonNull
    public static ItemMyControlActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.item_my_control_action_button, null, false, component);
    }
    /**
     * Inflates with no parent, does not attach, and uses no binding component.
     */
    @NonNull
    public static ItemMyControlActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ItemMyControlActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_control_action_button, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyControlActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ItemMyControlActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the given root view.
        return ViewDataBinding.bind(component, view, R.layout.item_my_control_action_button);
    }
    public static ItemMyControlActionButtonBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
