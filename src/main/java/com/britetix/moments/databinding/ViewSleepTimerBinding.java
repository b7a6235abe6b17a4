/*
 * Abstract binding for the view_sleep_timer layout. It declares no view fields, only the bound
 * AutoSleepTimerViewModel, and offers static inflate and bind factories that all resolve through
 * that layout; a subclass supplies setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.settings.headsetassistance.AutoSleepTimerViewModel;

public abstract class ViewSleepTimerBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel assigns it; getViewModel returns it as it is.
     */
    @Bindable
    protected AutoSleepTimerViewModel mViewModel;

    /**
     * Only forwards to ViewDataBinding, because there are no view fields to assign.
     */
    protected ViewSleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public AutoSleepTimerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSleepTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default-component overloads pass DataBindingUtil.getDefaultComponent() to the
        // deprecated ones.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSleepTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding made for this layout is this type. When
        // attachToRoot is true, the view is also added to root.
        return (ViewSleepTimerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_sleep_timer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSleepTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return (ViewSleepTimerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_sleep_timer, null, false, component);
    }

    public static ViewSleepTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSleepTimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from view_sleep_timer instead of inflating a new one.
        return (ViewSleepTimerBinding) bind(bindingComponent, view, R.layout.view_sleep_timer);
    }

    public abstract void setViewModel(@Nullable AutoSleepTimerViewModel ViewModel);
}
