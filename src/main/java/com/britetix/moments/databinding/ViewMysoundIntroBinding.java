/*
 * Typed handle over the view_mysound_intro layout: it exposes the layout's bound views as final
 * fields and holds the MySoundIntroViewModel that a concrete subclass writes into them. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_mysound_intro, which return the binding the data binding library maps to that
 * layout. The overloads without an Object argument pass null for it. The view references are fixed
 * at construction, while the view model can be replaced at any time through setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.mysound.pages.MySoundIntroViewModel;
import com.britetix.moments.ui.mysound.pages.endscreen.PathView;

public abstract class ViewMysoundIntroBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called; the subclass reads it when binding values and when
     * forwarding clicks.
     */
    protected MySoundIntroViewModel mViewModel;
    public final ImageView audioIconImageView;
    public final ConstraintLayout bottomLayout;
    public final ImageView circleView;
    public final TextView description;
    public final ImageView image;
    public final TextView musicExperienceText;
    public final MaterialSwitch musicExperienceSwitch;
    public final PathView mySoundDiagramView;
    public final ConstraintLayout mySoundIntroLayout;
    public final ScrollView scrollView;
    public final Button takeTestBtn;
    public final TextView textLow;
    public final TextView title;

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view itself.
     */
    public static ViewMysoundIntroBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup; with false, viewGroup is
     * used only for layout parameters.
     */
    public static ViewMysoundIntroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewMysoundIntroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_mysound_intro, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ViewMysoundIntroBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_mysound_intro, null, false, obj);
    }

    /**
     * The view should be the root of a tree inflated from view_mysound_intro, because the lookup
     * is keyed by that layout id.
     */
    public static ViewMysoundIntroBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewMysoundIntroBinding bind(View view, Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.view_mysound_intro);
    }

    public MySoundIntroViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MySoundIntroViewModel mySoundIntroViewModel);

    /**
     * localFieldCount sets how many observable slots the base class reserves for the subclass to
     * register. The subclass passes views picked out of its bindings array by fixed index, and
     * each is stored exactly as passed.
     */
    protected ViewMysoundIntroBinding(Object obj, View view, int localFieldCount, ImageView audioIconImageView, ConstraintLayout bottomLayout, ImageView circleView, TextView description, ImageView image, MaterialSwitch musicExperienceSwitch, TextView musicExperienceText, PathView mySoundDiagramView, ConstraintLayout mySoundIntroLayout, ScrollView scrollView, Button takeTestBtn, TextView textLow, TextView title) {
        super(obj, view, localFieldCount);
        this.audioIconImageView = audioIconImageView;
        this.bottomLayout = bottomLayout;
        this.circleView = circleView;
        this.description = description;
        this.image = image;
        this.musicExperienceSwitch = musicExperienceSwitch;
        this.musicExperienceText = musicExperienceText;
        this.mySoundDiagramView = mySoundDiagramView;
        this.mySoundIntroLayout = mySoundIntroLayout;
        this.scrollView = scrollView;
        this.takeTestBtn = takeTestBtn;
        this.textLow = textLow;
        this.title = title;
    }
}
