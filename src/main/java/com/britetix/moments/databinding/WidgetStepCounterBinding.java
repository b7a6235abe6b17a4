/*
 * Declares the binding for layout widget_step_counter, giving direct references to five views of
 * that layout, four LinearLayouts named cadence, duration, stepsPerMinute and totalSteps plus a
 * Guideline, together with a bindable ActiveViewModel that a concrete subclass applies in
 * setViewModel. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.widget_step_counter, differing only in parent, attachment
 * and component.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.active.ActiveViewModel;

public abstract class WidgetStepCounterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cadence;
    @NonNull
    public final LinearLayout duration;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayout stepsPerMinute;
    @NonNull
    public final LinearLayout totalSteps;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until one is set.
     */
    @Bindable
    protected ActiveViewModel mViewModel;

    /**
     * The subclass passes the views it located in the inflated layout; each is kept in a final
     * field so callers reach them without a lookup.
     */
    protected WidgetStepCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cadence
        , LinearLayout duration
        , Guideline guideline
        , LinearLayout stepsPerMinute
        , LinearLayout totalSteps
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cadence = cadence;
        this.duration = duration;
        this.guideline = guideline;
        this.stepsPerMinute = stepsPerMinute;
        this.totalSteps = totalSteps;
    }
    public abstract void setViewModel(@Nullable ActiveViewModel viewModel);

    @Nullable
    public ActiveViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WidgetStepCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component to the overload that inflates; attachToRoot true adds the view
        // to root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static WidgetStepCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_step_counter, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetStepCounterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // No parent is given, so the returned root view is not attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static WidgetStepCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the caller must add the view to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_step_counter, null, false, component);
    }

    @NonNull
    public static WidgetStepCounterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static WidgetStepCounterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from widget_step_counter instead of inflating a new one.
        return ViewDataBinding.bind(component, view, R.layout.widget_step_counter);
    }
}
