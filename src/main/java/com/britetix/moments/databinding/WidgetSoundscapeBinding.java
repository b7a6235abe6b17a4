/*
 * Declares the binding for layout widget_soundscape, exposing that layout's icon ImageView and a
 * bindable SoundscapeViewModel which the concrete subclass applies to the views in setViewModel.
 * Each static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.widget_soundscape; the overloads vary only in parent, attachment and component.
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
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeViewModel;

public abstract class WidgetSoundscapeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * Holds the view model last given to setViewModel; getViewModel returns it, or null before one
     * is set.
     */
    @Bindable
    protected SoundscapeViewModel mViewModel;

    protected WidgetSoundscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    public abstract void setViewModel(@Nullable SoundscapeViewModel viewModel);

    @Nullable
    public SoundscapeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WidgetSoundscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null component is forwarded and the four-argument overload does the inflation;
        // attachToRoot true adds the view to root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static WidgetSoundscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_soundscape, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetSoundscapeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // No parent and attachToRoot false, so the caller is responsible for attaching the
        // returned root view.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static WidgetSoundscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_soundscape, null, false, component);
    }

    @NonNull
    public static WidgetSoundscapeBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static WidgetSoundscapeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout rather than inflating another.
        return ViewDataBinding.bind(component, view, R.layout.widget_soundscape);
    }
}
