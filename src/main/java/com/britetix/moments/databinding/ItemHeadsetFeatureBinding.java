/*
 * Declares the abstract binding for the item_headset_feature layout: it holds a
 * HeadsetFeatureItemViewModel and offers static bind and inflate methods that delegate to
 * ViewDataBinding with that layout id. The overloads without a component argument call
 * DataBindingUtil.getDefaultComponent() and then pass null as the component, while subclasses
 * supply setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.debug.headsetcapabilities.HeadsetFeatureItemViewModel;

public abstract class ItemHeadsetFeatureBinding extends ViewDataBinding {

    protected HeadsetFeatureItemViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable slots the subclass may
     * register.
     */
    protected ItemHeadsetFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ItemHeadsetFeatureBinding bind(View view,
            Object component) {
        return ViewDataBinding.bind(component, view,
                R.layout.item_headset_feature);

    }

    public static ItemHeadsetFeatureBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @Deprecated
    public static ItemHeadsetFeatureBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_headset_feature, null, false,
                component);

    }

    public static ItemHeadsetFeatureBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemHeadsetFeatureBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_headset_feature, root, attachToRoot,
                component);

    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static ItemHeadsetFeatureBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public abstract void setViewModel(
            HeadsetFeatureItemViewModel viewModel
    );

    /**
     * Returns whatever setViewModel last stored, or null before one is set.
     */
    public HeadsetFeatureItemViewModel getViewModel() {
        return mViewModel;
    }
}
