/*
 * Abstract binding for the view_credits layout that holds a SoundscapeCreditsViewModel. Its bind
 * and inflate overloads all resolve R.layout.view_credits through ViewDataBinding, and the
 * subclass supplies setViewModel and the rebind logic. It exposes no view fields.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.soundscapecredits.SoundscapeCreditsViewModel;

public abstract class ViewCreditsBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setViewModel assigns it; getViewModel returns it unchanged.
     */
    protected SoundscapeCreditsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass registers.
     */
    protected ViewCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ViewCreditsBinding bind(View view, Object component) {
        return ViewDataBinding.bind(component, view, R.layout.view_credits);
    }

    @Deprecated
    public static ViewCreditsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_credits, null, false, component);
    }

    /**
     * Implementations store the model and mark the bindings dirty for the next rebind.
     */
    public abstract void setViewModel(SoundscapeCreditsViewModel soundscapeCreditsViewModel);

    public SoundscapeCreditsViewModel getViewModel() {
        return this.mViewModel;
    }

    public static ViewCreditsBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewCreditsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passes the root and attachToRoot straight through with the layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_credits, root, attachToRoot, component);
    }

    public static ViewCreditsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewCreditsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, keeping the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, null);
    }
}
