/*
 * Declares the typed binding for the view_ff_anc_permission layout, with its accept and ignore
 * buttons, texts, image and containers as public final fields. The current
 * FFANCPermissionViewModel is kept in mViewModel, which setViewModel in the subclass writes. The
 * static inflate and bind methods all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The shorter overloads forward a null component to the
 * longer ones.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.ffanc.pages.FFANCPermissionViewModel;

public abstract class ViewFfAncPermissionBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called; getViewModel returns it as stored.
     */
    protected FFANCPermissionViewModel mViewModel;
    public final MaterialButton accept;
    public final TextView description1TextView;
    public final ImageView deviceTypeImageView;
    public final ConstraintLayout ffANCPermissionLayout;
    public final ScrollView ffANCPermissionScrollView;
    public final MaterialButton ignore;
    public final TextView titleTextView;

    /**
     * The view arguments arrive in the order the subclass casts them from its bindings array;
     * _localFieldCount is how many observables it may register, 1 in
     * ViewFfAncPermissionBindingImpl.
     */
    protected ViewFfAncPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton accept, TextView description1TextView, ImageView deviceTypeImageView, ConstraintLayout ffANCPermissionLayout, ScrollView ffANCPermissionScrollView, MaterialButton ignore, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.description1TextView = description1TextView;
        this.deviceTypeImageView = deviceTypeImageView;
        this.ffANCPermissionLayout = ffANCPermissionLayout;
        this.ffANCPermissionScrollView = ffANCPermissionScrollView;
        this.ignore = ignore;
        this.titleTextView = titleTextView;
    }

    /**
     * ViewFfAncPermissionBindingImpl stores the model, marks it dirty with 0x2 and requests a
     * rebind.
     */
    public abstract void setViewModel(FFANCPermissionViewModel viewModel);

    public FFANCPermissionViewModel getViewModel() {
        return mViewModel;
    }

    public static ViewFfAncPermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not used; null is what gets forwarded.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewFfAncPermissionBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null root, so the inflated layout has no parent and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewFfAncPermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id decides which binding class the base class builds, so it must stay
        // R.layout.view_ff_anc_permission in every factory.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ff_anc_permission, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewFfAncPermissionBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ViewFfAncPermissionBinding>inflateInternal(inflater, R.layout.view_ff_anc_permission, null, false, component);
    }

    public static ViewFfAncPermissionBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Same discarded default component as in the inflate overloads; a null component is
        // forwarded.
        return bind(view, null);
    }

    @Deprecated
    public static ViewFfAncPermissionBinding bind(View view, Object component) {
        // The view must come from this same layout id.
        return ViewDataBinding.bind(component, view, R.layout.view_ff_anc_permission);
    }
}
