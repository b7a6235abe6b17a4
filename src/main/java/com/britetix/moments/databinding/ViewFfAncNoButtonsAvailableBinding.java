/*
 * Declares the typed binding for the view_ff_anc_no_buttons_available layout. It exposes the
 * layout's views as public final fields, keeps the current view model in mViewModel, and offers
 * static inflate and bind factories. Each inflate overload ends in ViewDataBinding.inflateInternal
 * and each bind overload ends in ViewDataBinding.bind, always with this layout id. The overloads
 * without a component pass null as the component.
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
import com.britetix.moments.ui.ffanc.pages.FFANCNoButtonsAvailableViewModel;

public abstract class ViewFfAncNoButtonsAvailableBinding extends ViewDataBinding {

    /**
     * Holds whatever the last setViewModel stored; it is null until then, and getViewModel returns
     * it unchanged.
     */
    protected FFANCNoButtonsAvailableViewModel mViewModel;
    public final ConstraintLayout ffANCNoButtonsAvailableLayout;
    public final ScrollView ffANCScrollView;
    public final ImageView imageview;
    public final MaterialButton openMyControlsButton;
    public final TextView subTitle;
    public final TextView title;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register;
     * ViewFfAncNoButtonsAvailableBindingImpl passes 0.
     */
    protected ViewFfAncNoButtonsAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ffANCNoButtonsAvailableLayout, ScrollView ffANCScrollView, ImageView imageview, MaterialButton openMyControlsButton, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ffANCNoButtonsAvailableLayout = ffANCNoButtonsAvailableLayout;
        this.ffANCScrollView = ffANCScrollView;
        this.imageview = imageview;
        this.openMyControlsButton = openMyControlsButton;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * ViewFfAncNoButtonsAvailableBindingImpl stores the model, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(FFANCNoButtonsAvailableViewModel viewModel);

    public FFANCNoButtonsAvailableViewModel getViewModel() {
        return mViewModel;
    }

    public static ViewFfAncNoButtonsAvailableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded; the call below passes null as the component
        // in any case.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewFfAncNoButtonsAvailableBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With no parent the layout is inflated detached, as inflate(inflater, null) passes null
        // root and false attachToRoot.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewFfAncNoButtonsAvailableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All factories funnel into this layout id, so renaming the layout file means changing
        // every R.layout reference here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ff_anc_no_buttons_available, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewFfAncNoButtonsAvailableBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ViewFfAncNoButtonsAvailableBinding>inflateInternal(inflater, R.layout.view_ff_anc_no_buttons_available, null, false, component);
    }

    public static ViewFfAncNoButtonsAvailableBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewFfAncNoButtonsAvailableBinding bind(View view, Object component) {
        // Binds to a view tree that was already inflated from this same layout id.
        return ViewDataBinding.bind(component, view, R.layout.view_ff_anc_no_buttons_available);
    }
}
