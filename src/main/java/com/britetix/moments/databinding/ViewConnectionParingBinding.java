/*
 * Abstract binding for the view_connection_paring layout. It exposes the header text, image,
 * progress bar, body text and root ConstraintLayout as final fields, and holds a
 * ConnectionParingViewModel. Every bind and inflate overload resolves to ViewDataBinding.bind or
 * inflateInternal with R.layout.view_connection_paring. Overloads without a component argument
 * pass null for it. The subclass supplies setViewModel and the rebind logic.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.connectionparing.ConnectionParingViewModel;

public abstract class ViewConnectionParingBinding extends ViewDataBinding {
    public final TextView connectionParingHeader;
    public final ImageView connectionParingImage;
    public final ProgressBar connectionParingProgressBar;
    public final TextView connectionParingbody;
    public final ConstraintLayout rootLayout;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it stays
     * null until a view model is assigned.
     */
    protected ConnectionParingViewModel mViewModel;

    /**
     * The view references are stored once and never reassigned. _localFieldCount is the number of
     * observable slots the subclass registers listeners in.
     */
    protected ViewConnectionParingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView connectionParingHeader, ImageView connectionParingImage, ProgressBar connectionParingProgressBar, TextView connectionParingbody, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectionParingHeader = connectionParingHeader;
        this.connectionParingImage = connectionParingImage;
        this.connectionParingProgressBar = connectionParingProgressBar;
        this.connectionParingbody = connectionParingbody;
        this.rootLayout = rootLayout;
    }

    @Deprecated
    public static ViewConnectionParingBinding bind(View view, Object component) {
        // Returns the binding associated with this view for R.layout.view_connection_paring,
        // passing the component through unchanged.
        return ViewDataBinding.bind(component, view, R.layout.view_connection_paring);
    }

    @Deprecated
    public static ViewConnectionParingBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_connection_paring, null, false, component);
    }

    /**
     * Implementations must store the model and mark the bindings dirty so the views are refreshed
     * on the next rebind.
     */
    public abstract void setViewModel(ConnectionParingViewModel connectionParingViewModel);

    public ConnectionParingViewModel getViewModel() {
        return this.mViewModel;
    }

    public static ViewConnectionParingBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ViewConnectionParingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root and attachToRoot are passed straight to the inflater along with the layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_connection_paring, root, attachToRoot, component);
    }

    public static ViewConnectionParingBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Same as the deprecated overload with a null component: no parent and not attached.
        return inflate(inflater, null);
    }

    public static ViewConnectionParingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, keeping the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, null);
    }
}
