/*
 * Declares the typed handle for the automatic zoom sensitivity layout. It exposes its radio group,
 * title and text views as public final fields, and holds the bindable view model that a concrete
 * subclass binds through setViewModel. Every static inflate and bind overload resolves to this one
 * layout resource and returns this type.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.settings.AutomaticZoomSensitivityViewModel;

public abstract class ViewVideoAutomaticZoomSensitivityBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;
    /**
     * The subclass's setViewModel writes this; getViewModel returns it unchanged, and it may be
     * null.
     */
    @Bindable
    protected AutomaticZoomSensitivityViewModel mViewModel;
    /**
     * _localFieldCount tells the base how many observable slots the subclass tracks; the view
     * arguments are already located by the subclass constructor.
     */
    protected ViewVideoAutomaticZoomSensitivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup radioGroup
        , TextView text
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.text = text;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable AutomaticZoomSensitivityViewModel viewModel);

    @Nullable
    public AutomaticZoomSensitivityViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewVideoAutomaticZoomSensitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ViewVideoAutomaticZoomSensitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_automatic_zoom_sensitivity, root, attachToRoot, component);
    }
    @NonNull
    public static ViewVideoAutomaticZoomSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewVideoAutomaticZoomSensitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_automatic_zoom_sensitivity, null, false, component);
    }
    @NonNull
    public static ViewVideoAutomaticZoomSensitivityBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ViewVideoAutomaticZoomSensitivityBinding bind(View view, Object component) {
        // Supplies this layout's resource id to the inherited bind so the view is bound as this
        // layout.
        return bind(component, view, R.layout.view_video_automatic_zoom_sensitivity);
    }
}
