/*
 * Holds the views and the MySoundViewModel variable for the view_mysound layout, leaving
 * setViewModel to a subclass. The inflate and bind overloads that take no component delegate to
 * the overloads that take one, passing null, and those in turn create or look up the binding for
 * R.layout.view_mysound through ViewDataBinding. The three view fields are filled once in the
 * constructor from what the subclass passes in.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ViewMysoundBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mysoundConstraintLayout;
    @NonNull
    public final com.britetix.moments.ui.customviews.CenteredTitleToolbar toolbar;
    // variables
    protected com.britetix.moments.ui.mysound.MySoundViewModel mViewModel;


    /**
     * _localFieldCount passes straight to ViewDataBinding; the subclass supplies the three views
     * it found in the layout.
     */
    protected ViewMysoundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout content
        , androidx.constraintlayout.widget.ConstraintLayout mysoundConstraintLayout
        , com.britetix.moments.ui.customviews.CenteredTitleToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.mysoundConstraintLayout = mysoundConstraintLayout;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.britetix.moments.ui.mysound.MySoundViewModel ViewModel);

    @Nullable
    public com.britetix.moments.ui.mysound.MySoundViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewMysoundBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with a null parent, so the result is not attached to any parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewMysoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewMysoundBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates view_mysound with no parent and returns the binding cast to this type.
        return ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.view_mysound, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewMysoundBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.view_mysound, root, attachToRoot, bindingComponent);
    }

    public static ViewMysoundBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewMysoundBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the given view, using the view_mysound layout id.
        return ViewDataBinding.bind(bindingComponent, view, com.britetix.moments.R.layout.view_mysound);
    }
}
