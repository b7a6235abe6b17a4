/*
 * Declares the base binding for the view_in_call_panel layout. It keeps the InCallPanelViewModel
 * variable and exposes five FrameLayouts and a title TextView as public final fields, which a
 * subclass supplies through the constructor. Static factories inflate that layout or bind an
 * existing view to it, each ending in ViewDataBinding with the layout id.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallPanelViewModel;

public abstract class ViewInCallPanelBinding extends ViewDataBinding {
    // variables
    protected InCallPanelViewModel mViewModel;

    /**
     * Every named view must arrive non-null. Each is assigned once here to a final field that
     * callers read directly.
     */
    protected ViewInCallPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull FrameLayout ambienceMode, @NonNull FrameLayout inCallEqualizer, @NonNull FrameLayout sideTone, @NonNull FrameLayout soundModeInfo, @NonNull FrameLayout spatialSound, @NonNull TextView title) {
        super(_bindingComponent, _root, _localFieldCount
            );
// variable assignments
        this.ambienceMode = ambienceMode;
        this.inCallEqualizer = inCallEqualizer;
        this.sideTone = sideTone;
        this.soundModeInfo = soundModeInfo;
        this.spatialSound = spatialSound;
        this.title = title;
    }
    /**
     * A subclass stores the model and schedules the rebind. getViewModel returns whatever was last
     * stored.
     */
    public abstract void setViewModel(@Nullable InCallPanelViewModel viewModel);
    public InCallPanelViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Public view references that are set only in the constructor.
     */
    public final FrameLayout ambienceMode;
    public final FrameLayout inCallEqualizer;
    public final FrameLayout sideTone;
    public final FrameLayout soundModeInfo;
    public final FrameLayout spatialSound;
    public final TextView title;
    @NonNull
    public static ViewInCallPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but unused, and null is passed instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewInCallPanelBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload, so the layout is inflated without a
        // parent and left unattached.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewInCallPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
            inflater, R.layout.view_in_call_panel, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewInCallPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_in_call_panel into root when attachToRoot is true; otherwise root is only
        // passed along to inflation.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.view_in_call_panel, root, attachToRoot, component);
    }
    @NonNull
    public static ViewInCallPanelBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds the existing view through the overload below with a null component.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ViewInCallPanelBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.view_in_call_panel);
    }

}
