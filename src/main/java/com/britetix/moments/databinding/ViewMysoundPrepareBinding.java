/*
 * Typed handle over the view_mysound_prepare layout: the preparation screen's views are exposed as
 * final fields, and a MySoundPrepareViewModel is held for a concrete subclass to bind. The inflate
 * and bind overloads all resolve through ViewDataBinding with R.layout.view_mysound_prepare, and
 * the ones without an Object argument pass null for it.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mysound.pages.MySoundPrepareViewModel;

public abstract class ViewMysoundPrepareBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; getViewModel returns whatever was set last.
     */
    protected MySoundPrepareViewModel mViewModel;
    public final ConstraintLayout mySoundPrepareTestLayout;
    public final TextView mysoundOne;
    public final TextView mysoundOneText;
    public final TextView mysoundThree;
    public final TextView mysoundThreeText;
    public final TextView mysoundTwo;
    public final TextView mysoundTwoText;
    public final Button nextBtn;
    public final ScrollView scrollView;
    public final TextView title;

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view.
     */
    public static ViewMysoundPrepareBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * attachToParent true adds the root to viewGroup; false uses viewGroup only for layout
     * parameters.
     */
    public static ViewMysoundPrepareBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewMysoundPrepareBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_mysound_prepare, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ViewMysoundPrepareBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_mysound_prepare, null, false, obj);
    }

    /**
     * Expects the root of a tree inflated from view_mysound_prepare, because the lookup is keyed
     * by that layout id.
     */
    public static ViewMysoundPrepareBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewMysoundPrepareBinding bind(View view, Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.view_mysound_prepare);
    }

    public MySoundPrepareViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MySoundPrepareViewModel mySoundPrepareViewModel);

    /**
     * localFieldCount is the number of observable slots reserved for the subclass. Each numbered
     * label and its text arrive as separate views and are stored exactly as passed.
     */
    protected ViewMysoundPrepareBinding(Object obj, View view, int localFieldCount, ConstraintLayout mySoundPrepareTestLayout, TextView mysoundOne, TextView mysoundOneText, TextView mysoundThree, TextView mysoundThreeText, TextView mysoundTwo, TextView mysoundTwoText, Button nextBtn, ScrollView scrollView, TextView title) {
        super(obj, view, localFieldCount);
        this.mySoundPrepareTestLayout = mySoundPrepareTestLayout;
        this.mysoundOne = mysoundOne;
        this.mysoundOneText = mysoundOneText;
        this.mysoundThree = mysoundThree;
        this.mysoundThreeText = mysoundThreeText;
        this.mysoundTwo = mysoundTwo;
        this.mysoundTwoText = mysoundTwoText;
        this.nextBtn = nextBtn;
        this.scrollView = scrollView;
        this.title = title;
    }
}
