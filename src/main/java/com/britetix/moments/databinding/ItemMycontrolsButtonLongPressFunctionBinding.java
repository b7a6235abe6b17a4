/*
 * Declares the binding for the item_mycontrols_button_long_press_function layout: public handles
 * to the icon, lock icon, description and title views plus the row's view model. The static
 * inflate and bind methods create a binding for that layout or attach one to an inflated view.
 * They all route through ViewDataBinding.inflateInternal or bind, and the public forms pass a null
 * component. ItemMycontrolsButtonLongPressFunctionBindingImpl implements setViewModel and carries
 * out the view updates.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.items.MyControlsButtonLongPressFunctionItemViewModel;

public abstract class ItemMycontrolsButtonLongPressFunctionBinding extends ViewDataBinding {
    public final ImageView image;
    public final ImageView lockedImageView;
    public final TextView text;
    public final TextView title;
    /**
     * Holds the model last passed to setViewModel; null before any model is set.
     */
    protected MyControlsButtonLongPressFunctionItemViewModel mViewModel;

    protected ItemMycontrolsButtonLongPressFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
        ImageView lockedImageView, TextView text, TextView title) {
        // The local field count is handed to the base class to size its observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.lockedImageView = lockedImageView;
        this.text = text;
        this.title = title;
    }

    /**
     * Implementations store the model and request a rebind; views change on the next binding pass,
     * not inside this call.
     */
    public abstract void setViewModel(MyControlsButtonLongPressFunctionItemViewModel ViewModel);

    public MyControlsButtonLongPressFunctionItemViewModel getViewModel() {
        return mViewModel;
    }

    public static ItemMycontrolsButtonLongPressFunctionBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // the default component is looked up, but the binding is created without one
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with a null component; the view attaches to root
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemMycontrolsButtonLongPressFunctionBinding inflate(LayoutInflater inflater) {
        // the default component is looked up, but the binding is created without one
        DataBindingUtil.getDefaultComponent();
        // The null picks the (LayoutInflater, Object) overload, so the view is inflated without a
        // parent and not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemMycontrolsButtonLongPressFunctionBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemMycontrolsButtonLongPressFunctionBinding>inflateInternal(inflater, R.layout.item_mycontrols_button_long_press_function, null, false, component);
    }

    @Deprecated
    public static ItemMycontrolsButtonLongPressFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ItemMycontrolsButtonLongPressFunctionBinding>inflateInternal(inflater, R.layout.item_mycontrols_button_long_press_function, root, attachToRoot, component);
    }

    public static ItemMycontrolsButtonLongPressFunctionBinding bind(View view) {
        // the default component is looked up, but the binding is created without one
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemMycontrolsButtonLongPressFunctionBinding bind(View view, Object component) {
        // Builds the binding for a view already inflated from this layout, with the layout id
        // identifying which binding applies.
        return bind(component, view, R.layout.item_mycontrols_button_long_press_function);
    }
}
