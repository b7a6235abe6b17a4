/*
 * Declares the binding type for the wakeword row. It holds final references to the row's switch,
 * guideline and two text views plus the bound view model, and leaves setViewModel to the generated
 * implementation. Every static helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_wakeword; the overloads without a component pass null for it.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.settings.voiceassistant.wakeword.WakewordViewModel;

public abstract class ViewWakewordBinding extends ViewDataBinding {

    // views
    public final MaterialSwitch featureToggle;
    public final Guideline guideline;
    public final TextView text;
    public final TextView title;
    // variables
    protected WakewordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass registers; it is handed straight
     * to ViewDataBinding.
     */
    protected ViewWakewordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialSwitch featureToggle
        , Guideline guideline
        , TextView text
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureToggle = featureToggle;
        this.guideline = guideline;
        this.text = text;
        this.title = title;
    }

    /**
     * In ViewWakewordBindingImpl this stores the model in mViewModel, marks it dirty and schedules
     * a rebind.
     */
    public abstract void setViewModel(WakewordViewModel ViewModel);

    /**
     * Returns the last model given to setViewModel, or null before any has been set.
     */
    public WakewordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent, so the root view is left unattached; component may be null.
     */
    @Deprecated
    public static ViewWakewordBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater
            , R.layout.view_wakeword, null, false, component);
    }

    @Deprecated
    public static ViewWakewordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater
            , R.layout.view_wakeword, parent, attachToParent, component);
    }

    @Deprecated
    public static ViewWakewordBinding bind(View view, Object component) {
        // Delegates to ViewDataBinding.bind with the view_wakeword layout id, which selects the
        // generated binding for that layout.
        return bind(component, view, R.layout.view_wakeword);
    }

    public static ViewWakewordBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the Object-component overload, so the binding is built with a null
        // component.
        return inflate(inflater, null);
    }


    public static ViewWakewordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Same as the two-argument form, but the inflated root may be attached to parent when
        // attachToParent is true.
        return inflate(inflater, parent, attachToParent, null);
    }
    public static ViewWakewordBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
