/*
 * Declares the views of the headset-configuration layout as public final fields that are set once
 * by the constructor, along with a view-model field that subclasses fill through setViewModel. The
 * static bind methods attach to a view that is already inflated, while the inflate methods create
 * the layout from R.layout.view_mysound_configure_headset. Both kinds of method hand off to
 * ViewDataBinding, which produces the concrete binding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mysound.pages.MySoundConfigureHeadsetViewModel;
import com.britetix.moments.ui.mysound.pages.endscreen.PathView;

/**
 * Subclasses supply setViewModel and the binding logic. Callers reach the views only through these
 * fields.
 */
public abstract class ViewMysoundConfigureHeadsetBinding extends ViewDataBinding {

    @NonNull
    public final TextView audioExperienceText;

    @NonNull
    public final ImageView audioIconImageView;

    @NonNull
    public final ImageView check1ImageView;

    @NonNull
    public final ImageView circleView;

    @NonNull
    public final TextView descriptionMySound;

    @NonNull
    public final Button doneBtn;

    @NonNull
    public final ImageView imgAnim1;

    @NonNull
    public final TextView infoTextEndText;

    @NonNull
    public final TextView infoTextTones;

    /**
     * This stays null until setViewModel stores a model, and getViewModel returns it unchanged.
     */
    protected MySoundConfigureHeadsetViewModel mViewModel;

    @NonNull
    public final ConstraintLayout mySoundConfigureHeadsetLayout;

    @NonNull
    public final PathView mySoundDiagramView;

    @NonNull
    public final TextView mySoundEndScreenHeaderText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textLow;

    /**
     * _localFieldCount sizes the base class's table of observable registrations. The view
     * arguments are stored in the same order as the fields.
     */
    protected ViewMysoundConfigureHeadsetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView audioExperienceText,
            ImageView audioIconImageView, ImageView check1ImageView, ImageView circleView, TextView descriptionMySound, Button doneBtn,
            ImageView imgAnim1, TextView infoTextEndText, TextView infoTextTones, ConstraintLayout mySoundConfigureHeadsetLayout,
            PathView mySoundDiagramView, TextView mySoundEndScreenHeaderText, ScrollView scrollView, TextView textLow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioExperienceText = audioExperienceText;
        this.audioIconImageView = audioIconImageView;
        this.check1ImageView = check1ImageView;
        this.circleView = circleView;
        this.descriptionMySound = descriptionMySound;
        this.doneBtn = doneBtn;
        this.imgAnim1 = imgAnim1;
        this.infoTextEndText = infoTextEndText;
        this.infoTextTones = infoTextTones;
        this.mySoundConfigureHeadsetLayout = mySoundConfigureHeadsetLayout;
        this.mySoundDiagramView = mySoundDiagramView;
        this.mySoundEndScreenHeaderText = mySoundEndScreenHeaderText;
        this.scrollView = scrollView;
        this.textLow = textLow;
    }

    /**
     * The view must be the root of view_mysound_configure_headset. The layout id is how
     * ViewDataBinding picks the binding class.
     */
    @Deprecated
    public static ViewMysoundConfigureHeadsetBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.view_mysound_configure_headset);
    }

    @Nullable
    public MySoundConfigureHeadsetViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * This form passes a null component to the deprecated overload.
     */
    @NonNull
    public static ViewMysoundConfigureHeadsetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewMysoundConfigureHeadsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false means the inflated root is returned
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_configure_headset, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewMysoundConfigureHeadsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_configure_headset, root, attachToRoot,
                component);
    }

    /**
     * The no-argument form forwards to the deprecated overload with a null component, so the root
     * is not attached.
     */
    @NonNull
    public static ViewMysoundConfigureHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewMysoundConfigureHeadsetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Each implementation has to store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MySoundConfigureHeadsetViewModel mysoundconfigureheadsetviewmodel);
}
