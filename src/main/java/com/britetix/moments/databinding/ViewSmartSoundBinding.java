/*
 * Exposes each view of the view_smart_sound layout as a typed, final field and holds the
 * SmartSoundViewModel that the layout binds to. Callers get an instance from an inflate overload
 * or from bind on an existing view; the static methods route through ViewDataBinding, which
 * resolves the layout id to the concrete subclass. The view references are fixed once in the
 * constructor and never change, while the view model can be swapped at any time through
 * setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundViewModel;

/**
 * Abstract because setViewModel, and the work of pushing view-model values into the views, belongs
 * to a concrete subclass.
 */
public abstract class ViewSmartSoundBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned only by the constructor, so a binding stays tied
     * to one inflated view tree for its whole life.
     */
    public final ProgressBar analysingProgress;
    public final TextView detectedScenes;
    public final View firstDivider;
    /**
     * Guideline fields are ConstraintLayout anchors for positioning, not visible views.
     */
    public final Guideline guideLeft;
    public final Guideline guideRight;
    public final ImageView momentBackground;
    public final ImageView momentBackgroundOverlay;
    public final TextView momentDescription;
    public final ImageView momentIcon;
    public final View momentIconBackground;
    public final View momentIconDivider;
    public final TextView momentName;
    public final Guideline pageGuideLeft;
    public final Guideline pageGuideRight;
    public final ScrollView scrollingContainer;
    public final View secondDivider;
    public final Guideline sidebarGuideLeft;
    public final View smartSoundBarBackground;
    public final View smartSoundBarHumpBackground;
    public final TextView smartSoundBarText;
    public final TextView smartSoundBarTitle;
    public final ConstraintLayout smartSoundContainer;
    public final ImageView smartSoundDescriptionArrowIcon;
    public final TextView smartSoundDescriptionButton;
    public final ImageView smartSoundFeedbackArrowIcon;
    public final TextView smartSoundFeedbackButton;
    public final TextView smartSoundHelper;
    public final AppCompatImageView smartSoundIcon;
    public final ConstraintLayout smartSoundPage;
    public final TextView smartSoundSettingsButton;
    public final ImageView smartSoundSettingsDescriptionArrowIcon;
    public final View thirdDivider;
    public final View topDivider;
    /**
     * Starts as null in this class, so getViewModel returns null until a subclass stores a model
     * here.
     */
    protected SmartSoundViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed observable fields
     * by it. The rest of the arguments map one-to-one, in order, onto the public fields.
     */
    protected ViewSmartSoundBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar analysingProgress, TextView detectedScenes, View firstDivider, Guideline guideLeft, Guideline guideRight, ImageView momentBackground, ImageView momentBackgroundOverlay, TextView momentDescription, ImageView momentIcon, View momentIconBackground, View momentIconDivider, TextView momentName, Guideline pageGuideLeft, Guideline pageGuideRight, ScrollView scrollingContainer, View secondDivider, Guideline sidebarGuideLeft, View smartSoundBarBackground, View smartSoundBarHumpBackground, TextView smartSoundBarText, TextView smartSoundBarTitle, ConstraintLayout smartSoundContainer, ImageView smartSoundDescriptionArrowIcon, TextView smartSoundDescriptionButton, ImageView smartSoundFeedbackArrowIcon, TextView smartSoundFeedbackButton, TextView smartSoundHelper, AppCompatImageView smartSoundIcon, ConstraintLayout smartSoundPage, TextView smartSoundSettingsButton, ImageView smartSoundSettingsDescriptionArrowIcon, View thirdDivider, View topDivider) {
        super(bindingComponent, view, localFieldCount);
        this.analysingProgress = analysingProgress;
        this.detectedScenes = detectedScenes;
        this.firstDivider = firstDivider;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.momentBackground = momentBackground;
        this.momentBackgroundOverlay = momentBackgroundOverlay;
        this.momentDescription = momentDescription;
        this.momentIcon = momentIcon;
        this.momentIconBackground = momentIconBackground;
        this.momentIconDivider = momentIconDivider;
        this.momentName = momentName;
        this.pageGuideLeft = pageGuideLeft;
        this.pageGuideRight = pageGuideRight;
        this.scrollingContainer = scrollingContainer;
        this.secondDivider = secondDivider;
        this.sidebarGuideLeft = sidebarGuideLeft;
        this.smartSoundBarBackground = smartSoundBarBackground;
        this.smartSoundBarHumpBackground = smartSoundBarHumpBackground;
        this.smartSoundBarText = smartSoundBarText;
        this.smartSoundBarTitle = smartSoundBarTitle;
        this.smartSoundContainer = smartSoundContainer;
        this.smartSoundDescriptionArrowIcon = smartSoundDescriptionArrowIcon;
        this.smartSoundDescriptionButton = smartSoundDescriptionButton;
        this.smartSoundFeedbackArrowIcon = smartSoundFeedbackArrowIcon;
        this.smartSoundFeedbackButton = smartSoundFeedbackButton;
        this.smartSoundHelper = smartSoundHelper;
        this.smartSoundIcon = smartSoundIcon;
        this.smartSoundPage = smartSoundPage;
        this.smartSoundSettingsButton = smartSoundSettingsButton;
        this.smartSoundSettingsDescriptionArrowIcon = smartSoundSettingsDescriptionArrowIcon;
        this.thirdDivider = thirdDivider;
        this.topDivider = topDivider;
    }

    /**
     * Calls inflateInternal with a null parent and attach set to false, so the root view is
     * created without layout params from any container.
     */
    @Deprecated
    public static ViewSmartSoundBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // inflateInternal inflates R.layout.view_smart_sound through DataBindingUtil and returns
        // the binding it creates, cast to this type.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_smart_sound, null, false, bindingComponent);
    }

    /**
     * Preferred entry point with no parent; it forwards with a null binding component.
     */
    public static ViewSmartSoundBinding inflate(LayoutInflater layoutInflater) {
        // The returned default component is not used; the call only precedes forwarding with null.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup. When it is false,
     * viewGroup only supplies layout params.
     */
    @Deprecated
    public static ViewSmartSoundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_smart_sound, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Binds to a view that was already inflated from view_smart_sound rather than inflating a new
     * one, using a null binding component.
     */
    public static ViewSmartSoundBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewSmartSoundBinding bind(View view, Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for this view.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.view_smart_sound);
    }

    /**
     * Same parent and attach behaviour as the four-argument overload, with the component fixed to
     * null.
     */
    public static ViewSmartSoundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * The concrete subclass decides how the model is stored and how the views are refreshed from
     * it.
     */
    public abstract void setViewModel(SmartSoundViewModel smartSoundViewModel);

    /**
     * Returns the stored reference as is, without triggering any rebinding.
     */
    public SmartSoundViewModel getViewModel() {
        return this.mViewModel;
    }
}
