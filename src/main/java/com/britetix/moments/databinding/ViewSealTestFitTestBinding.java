/*
 * Declares the view references and view-model slot for the seal-test fit-test layout, and offers
 * static ways to inflate or bind it. The views come as a left and a right set, each holding an
 * animation image, a label, a description and a progress bar. Alongside them are the scroll view,
 * the root layout and a start/try-again button. All factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_seal_test_fit_test, and the object
 * returned is a concrete subclass that supplies setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.sealtest.pages.SealTestFitTestViewModel;

public abstract class ViewSealTestFitTestBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel. getViewModel returns null until then.
     */
    protected SealTestFitTestViewModel mViewModel;
    public final ImageView leftAnimationImage;
    public final TextView leftDescriptionTextView;
    public final ProgressBar leftProgressBar;
    public final TextView leftTextView;
    public final ImageView rightAnimationImage;
    public final TextView rightDescriptionTextView;
    public final ProgressBar rightProgressBar;
    public final TextView rightTextView;
    public final ConstraintLayout sealTestIntroLayout;
    public final ScrollView sealTestScrollView;
    public final Button startTheTestTryAgainButton;

    /**
     * Each view is passed in once and stored in a final field, so callers can hold these
     * references for the binding's lifetime.
     */
    protected ViewSealTestFitTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftAnimationImage
        , TextView leftDescriptionTextView
        , ProgressBar leftProgressBar
        , TextView leftTextView
        , ImageView rightAnimationImage
        , TextView rightDescriptionTextView
        , ProgressBar rightProgressBar
        , TextView rightTextView
        , ConstraintLayout sealTestIntroLayout
        , ScrollView sealTestScrollView
        , Button startTheTestTryAgainButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftAnimationImage = leftAnimationImage;
        this.leftDescriptionTextView = leftDescriptionTextView;
        this.leftProgressBar = leftProgressBar;
        this.leftTextView = leftTextView;
        this.rightAnimationImage = rightAnimationImage;
        this.rightDescriptionTextView = rightDescriptionTextView;
        this.rightProgressBar = rightProgressBar;
        this.rightTextView = rightTextView;
        this.sealTestIntroLayout = sealTestIntroLayout;
        this.sealTestScrollView = sealTestScrollView;
        this.startTheTestTryAgainButton = startTheTestTryAgainButton;
    }
    public abstract void setViewModel(SealTestFitTestViewModel viewModel);
    public SealTestFitTestViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The default component is fetched and discarded, and the inflate then proceeds with a null
     * binding component.
     */
    public static ViewSealTestFitTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewSealTestFitTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ViewSealTestFitTestBinding>inflateInternal(inflater, R.layout.view_seal_test_fit_test, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent, the inflated root is not attached and gets no layout parameters from a
     * container.
     */
    public static ViewSealTestFitTestBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewSealTestFitTestBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ViewSealTestFitTestBinding>inflateInternal(inflater, R.layout.view_seal_test_fit_test, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from view_seal_test_fit_test rather than inflating a new one.
     */
    public static ViewSealTestFitTestBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewSealTestFitTestBinding bind(View view, Object bindingComponent) {
        return ViewDataBinding.<ViewSealTestFitTestBinding>bind(bindingComponent, view, R.layout.view_seal_test_fit_test);
    }
}
