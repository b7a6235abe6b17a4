/*
 * Declares the typed binding for the smart zoom layout: five public views, including a
 * MaterialSwitch, and the bound SmartZoomViewModel. The static factories either inflate
 * R.layout.view_smart_zoom or bind an existing view through ViewDataBinding, which returns the
 * concrete subclass that implements setViewModel. The non-deprecated overloads pass a null binding
 * component to the deprecated ones.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.remotecontrol.SmartZoomViewModel;

public abstract class ViewSmartZoomBinding extends ViewDataBinding {
    public final ConstraintLayout smartZoomContainer;
    public final TextView smartZoomDescription;
    public final MaterialSwitch smartZoomSwitch;
    public final TextView title;
    public final TextView whiteboardDescription;

    /**
     * Null until setViewModel stores a model; getViewModel returns it as is.
     */
    protected SmartZoomViewModel mViewModel;

    /**
     * Stores the view references the subclass resolved. _localFieldCount sizes the base class's
     * tracking of observable fields.
     */
    protected ViewSmartZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout smartZoomContainer,
            TextView smartZoomDescription,
            MaterialSwitch smartZoomSwitch,
            TextView title,
            TextView whiteboardDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartZoomContainer = smartZoomContainer;
        this.smartZoomDescription = smartZoomDescription;
        this.smartZoomSwitch = smartZoomSwitch;
        this.title = title;
        this.whiteboardDescription = whiteboardDescription;
    }

    public abstract void setViewModel(@Nullable SmartZoomViewModel viewModel);

    @Nullable
    public SmartZoomViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSmartZoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // attachToRoot controls whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewSmartZoomBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewSmartZoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The base class picks the binding class from the layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_smart_zoom, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ViewSmartZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation, with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_smart_zoom, null, false, component);
    }

    @NonNull
    public static ViewSmartZoomBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewSmartZoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return ViewDataBinding.bind(component, view, R.layout.view_smart_zoom);
    }
}
