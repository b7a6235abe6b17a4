/*
 * Declares the binding for layout view_widget_base: it holds that layout's icon ImageView and a
 * bindable WidgetViewModel that a concrete subclass pushes into the views through setViewModel.
 * Every static factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, so the overloads differ only in the parent, attachment and component they pass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel;

public abstract class ViewWidgetBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; null until a
     * view model is supplied.
     */
    @Bindable
    protected WidgetViewModel mViewModel;

    protected ViewWidgetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

    @Nullable
    public WidgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component; when attachToRoot is true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ViewWidgetBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_base, root, attachToRoot, component);
    }

    @NonNull
    public static ViewWidgetBaseBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes no parent, so the returned root view is detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, same as the overload above.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_base, null, false, component);
    }

    @NonNull
    public static ViewWidgetBaseBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from view_widget_base rather than inflating a new one.
        return ViewDataBinding.bind(component, view, R.layout.view_widget_base);
    }
}
