/*
 * Declares the typed binding for the view_ff_anc_welcome_to_anc layout. It exposes the image, two
 * description texts, title, ready button and containers as public final fields, and the current
 * FFANCWelcomeToANCViewModel as mViewModel. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or bind an existing tree through ViewDataBinding.bind. Both use
 * this layout id, and the short overloads delegate to the long ones with a null component.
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
import com.britetix.moments.ui.ffanc.pages.FFANCWelcomeToANCViewModel;

public abstract class ViewFfAncWelcomeToAncBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; null before that, and getViewModel returns it as is.
     */
    protected FFANCWelcomeToANCViewModel mViewModel;
    public final ImageView ancImageView;
    public final TextView description1TextView;
    public final TextView description2TextView;
    public final ConstraintLayout ffANCWelcomeToANCLayout;
    public final ScrollView ffANCWelcomeToANCScrollView;
    public final MaterialButton imReadyButton;
    public final TextView titleTextView;

    /**
     * The views come in the order a subclass casts them from its bindings array; _localFieldCount
     * tells the base class how many observables that subclass may register.
     */
    protected ViewFfAncWelcomeToAncBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ancImageView, TextView description1TextView, TextView description2TextView, ConstraintLayout ffANCWelcomeToANCLayout, ScrollView ffANCWelcomeToANCScrollView, MaterialButton imReadyButton, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ancImageView = ancImageView;
        this.description1TextView = description1TextView;
        this.description2TextView = description2TextView;
        this.ffANCWelcomeToANCLayout = ffANCWelcomeToANCLayout;
        this.ffANCWelcomeToANCScrollView = ffANCWelcomeToANCScrollView;
        this.imReadyButton = imReadyButton;
        this.titleTextView = titleTextView;
    }

    /**
     * The concrete binding decides how a new model is stored and which views it refreshes.
     */
    public abstract void setViewModel(FFANCWelcomeToANCViewModel viewModel);

    public FFANCWelcomeToANCViewModel getViewModel() {
        return mViewModel;
    }

    public static ViewFfAncWelcomeToAncBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is ignored; null is forwarded as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewFfAncWelcomeToAncBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component through inflate(inflater, component), which inflates with no
        // parent and false attachToRoot.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewFfAncWelcomeToAncBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id ties each factory to view_ff_anc_welcome_to_anc; it must match the layout
        // the views were declared from.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ff_anc_welcome_to_anc, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewFfAncWelcomeToAncBinding inflate(LayoutInflater inflater, Object component) {
        // Same as above but with no parent, so the root is returned unattached.
        return ViewDataBinding.<ViewFfAncWelcomeToAncBinding>inflateInternal(inflater, R.layout.view_ff_anc_welcome_to_anc, null, false, component);
    }

    public static ViewFfAncWelcomeToAncBinding bind(View view) {
        // Default component fetched and discarded; null is forwarded to bind(view, component).
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewFfAncWelcomeToAncBinding bind(View view, Object component) {
        // The view must be the root of a tree inflated from this layout id.
        return ViewDataBinding.bind(component, view, R.layout.view_ff_anc_welcome_to_anc);
    }
}
