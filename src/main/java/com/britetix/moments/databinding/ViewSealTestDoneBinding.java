/*
 * Declares the view references and view-model slot for the seal-test completion layout, and offers
 * static ways to inflate or bind it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.view_seal_test_done. The object returned is a concrete subclass, which supplies
 * setViewModel and the update logic. The view fields are final and filled once by the constructor,
 * so they stay valid for the binding's lifetime.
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
import com.britetix.moments.ui.sealtest.pages.SealTestDoneViewModel;

public abstract class ViewSealTestDoneBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can store into it. getViewModel just returns it and
     * gives null until one is set.
     */
    protected SealTestDoneViewModel mViewModel;
    public final ImageView ANCImageView;
    public final TextView ANCText;
    public final TextView audioExperienceText;
    public final ImageView audioIconImageView;
    public final ImageView check1ImageView;
    public final ImageView check2ImageView;
    public final ImageView check3ImageView;
    public final ImageView deepBaseImageView;
    public final TextView deepBaseImageViewText;
    public final MaterialButton doneButton;
    public final ScrollView sealTestDoneScrollview;
    public final ConstraintLayout sealTestIntroLayout;
    public final TextView subTitle;
    public final TextView title;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
     * already located in the inflated tree, in the order the subclass casts them.
     */
    protected ViewSealTestDoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ANCImageView
        , TextView ANCText
        , TextView audioExperienceText
        , ImageView audioIconImageView
        , ImageView check1ImageView
        , ImageView check2ImageView
        , ImageView check3ImageView
        , ImageView deepBaseImageView
        , TextView deepBaseImageViewText
        , MaterialButton doneButton
        , ScrollView sealTestDoneScrollview
        , ConstraintLayout sealTestIntroLayout
        , TextView subTitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ANCImageView = ANCImageView;
        this.ANCText = ANCText;
        this.audioExperienceText = audioExperienceText;
        this.audioIconImageView = audioIconImageView;
        this.check1ImageView = check1ImageView;
        this.check2ImageView = check2ImageView;
        this.check3ImageView = check3ImageView;
        this.deepBaseImageView = deepBaseImageView;
        this.deepBaseImageViewText = deepBaseImageViewText;
        this.doneButton = doneButton;
        this.sealTestDoneScrollview = sealTestDoneScrollview;
        this.sealTestIntroLayout = sealTestIntroLayout;
        this.subTitle = subTitle;
        this.title = title;
    }
    public abstract void setViewModel(com.britetix.moments.ui.sealtest.pages.SealTestDoneViewModel viewModel);
    public com.britetix.moments.ui.sealtest.pages.SealTestDoneViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The result of getDefaultComponent is discarded, and the call then delegates with a null
     * binding component. With attachToRoot true the layout is added to root, as with
     * LayoutInflater.
     */
    public static ViewSealTestDoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewSealTestDoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root may be null when attachToRoot is false. When given, it still supplies layout
        // parameters for the inflated root.
        return ViewDataBinding.<ViewSealTestDoneBinding>inflateInternal(inflater, R.layout.view_seal_test_done, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root is not attached and gets no layout parameters
     * from a container.
     */
    public static ViewSealTestDoneBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewSealTestDoneBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ViewSealTestDoneBinding>inflateInternal(inflater, R.layout.view_seal_test_done, null, false, bindingComponent);
    }

    /**
     * Expects a view already inflated from view_seal_test_done and wraps it instead of inflating a
     * new tree.
     */
    public static ViewSealTestDoneBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewSealTestDoneBinding bind(View view, Object bindingComponent) {
        return ViewDataBinding.<ViewSealTestDoneBinding>bind(bindingComponent, view, R.layout.view_seal_test_done);
    }
}
