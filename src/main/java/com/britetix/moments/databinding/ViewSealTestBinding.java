/*
 * Declares the typed binding for the view_seal_test layout. Public final fields expose its frame
 * layout, constraint layout and toolbar, and mViewModel holds the SealTestViewModel passed to the
 * abstract setViewModel. The static inflate and bind methods create or attach a binding for that
 * layout.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.sealtest.SealTestViewModel;

public abstract class ViewSealTestBinding extends ViewDataBinding {

    protected SealTestViewModel mViewModel;

    public final FrameLayout content;

    public final ConstraintLayout sealTestLayout;

    public final CenteredTitleToolbar toolbar;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass tracks.
     */
    protected ViewSealTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout content, ConstraintLayout sealTestLayout, CenteredTitleToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.sealTestLayout = sealTestLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SealTestViewModel viewModel);

    public SealTestViewModel getViewModel() {
        return mViewModel;
    }

    public static ViewSealTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, which hands binding-component lookup to the library's defaults.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated

    public static ViewSealTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              Object component) {
        // inflateInternal inflates R.layout.view_seal_test into root (attaching only when
        // attachToRoot is true) and returns its binding typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_seal_test, root, attachToRoot, component);
    }

    public static ViewSealTestBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated

    public static ViewSealTestBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the inflated root gets no layout params from a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_seal_test, null, false, component);
    }

    public static ViewSealTestBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated

    public static ViewSealTestBinding bind(View view, Object component) {
        // Wraps a view already inflated from view_seal_test instead of inflating a new one.
        return ViewDataBinding.bind(component, view, R.layout.view_seal_test);
    }
}
