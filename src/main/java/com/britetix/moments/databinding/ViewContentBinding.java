/*
 * Abstract binding for the view_content layout that holds a ContentViewModel. It offers bind and
 * inflate entry points that resolve R.layout.view_content through ViewDataBinding. It declares no
 * view fields, so the subclass keeps its own reference to the root view.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.contents.ContentViewModel;

public abstract class ViewContentBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setViewModel stores a model; returned as is by getViewModel.
     */
    protected ContentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass listens to.
     */
    protected ViewContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ViewContentBinding bind(View view, Object component) {
        return ViewDataBinding.bind(component, view, R.layout.view_content);
    }

    @Deprecated
    public static ViewContentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and not attached; the caller must attach the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_content, null, false, component);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(ContentViewModel contentViewModel);

    public ContentViewModel getViewModel() {
        return this.mViewModel;
    }

    public static ViewContentBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All inflate overloads end here or in the two-argument form with the same layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_content, root, attachToRoot, component);
    }

    public static ViewContentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
