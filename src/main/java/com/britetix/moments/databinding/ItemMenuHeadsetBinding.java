/*
 * Declares the abstract binding for the item_menu_headset layout, exposing its item container,
 * navigation icon frame, subtitle and title views as public final fields and holding a
 * HeadsetMenuItemViewModel. Static bind and inflate methods delegate to ViewDataBinding with that
 * layout id, and the overloads without a component pass null as the component. The subclass
 * supplies setViewModel and writes the views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.devicepage.HeadsetMenuItemViewModel;

public abstract class ItemMenuHeadsetBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    public final android.widget.FrameLayout navigationIcon;
    public final android.widget.TextView subTitle;
    public final android.widget.TextView title;
    protected HeadsetMenuItemViewModel mViewModel;

    /**
     * The subclass passes four views it has already found in the inflated layout; they are
     * assigned once and cannot be replaced later.
     */
    protected ItemMenuHeadsetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemLayout
        , android.widget.FrameLayout navigationIcon
        , android.widget.TextView subTitle
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.navigationIcon = navigationIcon;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Deprecated
    public static ItemMenuHeadsetBinding bind(View view,
            Object component) {
        return ViewDataBinding.bind(component, view,
                R.layout.item_menu_headset);

    }

    public static ItemMenuHeadsetBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemMenuHeadsetBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_headset, null, false,
                component);

    }

    public static ItemMenuHeadsetBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemMenuHeadsetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_headset, root, attachToRoot,
                component);

    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static ItemMenuHeadsetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public abstract void setViewModel(
            HeadsetMenuItemViewModel viewModel
    );

    /**
     * Returns the model last stored by setViewModel, or null before one is set.
     */
    public HeadsetMenuItemViewModel getViewModel() {
        return mViewModel;
    }
}
