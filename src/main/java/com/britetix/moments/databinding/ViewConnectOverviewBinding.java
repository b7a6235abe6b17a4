/*
 * Declares typed handles for the views of the connect-overview layout, holds the view-model slot,
 * and offers static factories that inflate that layout or attach to a view already inflated from
 * it. Each public field holds one view, stored once by the constructor after a subclass has mapped
 * the view tree. The view model lives in mViewModel: getViewModel reads it and the abstract
 * setViewModel writes it, and the subclass decides how a new value reaches the views. The
 * non-deprecated inflate and bind methods all pass a null component to the deprecated overloads,
 * which do the actual inflating or binding.
 */
package com.britetix.moments.databinding;

import com.britetix.moments.R;

public abstract class ViewConnectOverviewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every view field is final and filled from a constructor argument, so a handle never changes
     * after construction.
     */
    @androidx.annotation.NonNull
    public final android.view.View background;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout connectOverviewLayout;
    @androidx.annotation.NonNull
    public final android.widget.Button deviceNotInListBtn;
    @androidx.annotation.NonNull
    public final android.widget.ImageView emulatorButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideLeft;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideLeftBg;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideRight;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideRightBg;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideVerticalSplit;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideVerticalSplitBg;
    @androidx.annotation.NonNull
    public final android.widget.ImageView headsetImage;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * The subclass attaches the navigation-icon click handler to this toolbar and ties its
     * visibility to the view model.
     */
    @androidx.annotation.NonNull
    public final com.britetix.moments.ui.customviews.CenteredTitleToolbar toolbar;
    /**
     * Protected so the subclass can assign it in setViewModel; it stays null until a view model is
     * set, and getViewModel then returns null.
     */
    @androidx.databinding.Bindable
    protected com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class as the number of observable slots the subclass
     * registers; the view arguments arrive already cast, in the same order as the field
     * declarations.
     */
    protected ViewConnectOverviewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.view.View background, androidx.constraintlayout.widget.ConstraintLayout bottomSheet, androidx.constraintlayout.widget.ConstraintLayout connectOverviewLayout, android.widget.Button deviceNotInListBtn, android.widget.ImageView emulatorButton, androidx.constraintlayout.widget.Guideline guideLeft, androidx.constraintlayout.widget.Guideline guideLeftBg, androidx.constraintlayout.widget.Guideline guideRight,
        androidx.constraintlayout.widget.Guideline guideRightBg, androidx.constraintlayout.widget.Guideline guideVerticalSplit, androidx.constraintlayout.widget.Guideline guideVerticalSplitBg, android.widget.ImageView headsetImage, androidx.core.widget.NestedScrollView scrollView, com.britetix.moments.ui.customviews.CenteredTitleToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.bottomSheet = bottomSheet;
        this.connectOverviewLayout = connectOverviewLayout;
        this.deviceNotInListBtn = deviceNotInListBtn;
        this.emulatorButton = emulatorButton;
        this.guideLeft = guideLeft;
        this.guideLeftBg = guideLeftBg;
        this.guideRight = guideRight;
        this.guideRightBg = guideRightBg;
        this.guideVerticalSplit = guideVerticalSplit;
        this.guideVerticalSplitBg = guideVerticalSplitBg;
        this.headsetImage = headsetImage;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null, which leaves the binding without a view model.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel viewModel);

    public com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates under root, which may be null, and attaches only when attachToRoot is true; the
     * work is delegated to the four-argument overload with a null component.
     */
    @androidx.annotation.NonNull
    public static ViewConnectOverviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    /**
     * Inflates with no parent and never attaches, through the two-argument overload with a null
     * component.
     */
    @androidx.annotation.NonNull
    public static ViewConnectOverviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    @androidx.annotation.NonNull
    public static ViewConnectOverviewBinding bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    /**
     * Every inflate path ends here: inflateInternal inflates the fixed layout resource and returns
     * the binding created for it, typed as this class.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewConnectOverviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_connect_overview, root, attachToRoot, component);
    }


    /**
     * Same as the four-argument overload, with root fixed to null and attachToRoot to false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewConnectOverviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewConnectOverviewBinding>inflateInternal(inflater, R.layout.view_connect_overview, null, false, component);
    }


    /**
     * The layout id passed to the base bind ties the given view to this binding type.
     */
    @Deprecated
    public static ViewConnectOverviewBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return bind(component, view, R.layout.view_connect_overview);
    }
}
