/*
 * Declares the abstract binding for the item_moment_control layout, exposing the momentIcon
 * FrameLayout as a public final field and holding a MomentControlItemViewModel for subclasses to
 * bind. Static bind and inflate methods delegate to ViewDataBinding with that layout id. The
 * overloads without a component call DataBindingUtil.getDefaultComponent() and then pass null as
 * the component.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.momentcontrol.MomentControlItemViewModel;

public abstract class ItemMomentControlBinding extends ViewDataBinding {

    public final android.widget.FrameLayout momentIcon;
    protected MomentControlItemViewModel mViewModel;

    /**
     * The subclass finds momentIcon in the inflated layout; it is fixed here for the life of the
     * binding.
     */
    protected ItemMomentControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout momentIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.momentIcon = momentIcon;
    }

    @Deprecated
    public static ItemMomentControlBinding bind(View view,
            Object component) {
        return ViewDataBinding.bind(component, view,
                R.layout.item_moment_control);

    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static ItemMomentControlBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemMomentControlBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_moment_control, null, false,
                component);

    }

    public static ItemMomentControlBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemMomentControlBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_moment_control, root, attachToRoot,
                component);

    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static ItemMomentControlBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public abstract void setViewModel(
            MomentControlItemViewModel viewModel
    );

    /**
     * Returns the model last stored by setViewModel, or null before one is set.
     */
    public MomentControlItemViewModel getViewModel() {
        return mViewModel;
    }
}
