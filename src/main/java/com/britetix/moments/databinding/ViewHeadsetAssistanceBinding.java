/*
 * Declares the binding type for the headset assistance layout. Callers inflate or bind through the
 * static methods, and a subclass supplies setViewModel. The non-deprecated inflate and bind
 * overloads pass the default binding component to the deprecated overloads. Those overloads
 * inflate or bind the view_headset_assistance layout and cast the result to this type.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public abstract class ViewHeadsetAssistanceBinding extends ViewDataBinding {
    protected ViewHeadsetAssistanceBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(
            @Nullable com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetAssistanceViewModel viewModel);

    @Nullable
    public com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetAssistanceViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetAssistanceViewModel mViewModel;

    @NonNull
    public static ViewHeadsetAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHeadsetAssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewHeadsetAssistanceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHeadsetAssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (ViewHeadsetAssistanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_assistance, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewHeadsetAssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ViewHeadsetAssistanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_assistance, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewHeadsetAssistanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHeadsetAssistanceBinding) bind(component, view, R.layout.view_headset_assistance);
    }
}
