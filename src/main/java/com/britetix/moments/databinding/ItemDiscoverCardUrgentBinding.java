/*
 * Abstract binding for the urgent discover card layout. It holds the icon and title views and a
 * DiscoverCardViewModel, and has factories that inflate item_discover_card_urgent or bind an
 * existing view of it. The overloads without a component call
 * DataBindingUtil.getDefaultComponent(), ignore its result, and pass null to the deprecated
 * overloads. A subclass implements setViewModel and must store the value in mViewModel for
 * getViewModel to return it.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel;

public abstract class ItemDiscoverCardUrgentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a value here. getViewModel returns this field
     * directly.
     */
    protected DiscoverCardViewModel mViewModel;

    public final ImageView icon;
    public final TextView title;
    /**
     * The subclass constructor passes in views it has already mapped, plus the number of
     * observable slots it reserves.
     */
    protected ItemDiscoverCardUrgentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon,
                                            android.widget.TextView title
                                            ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setViewModel(
            com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel viewModel);

    public com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel getViewModel() {
        return mViewModel;
    }

    public static ItemDiscoverCardUrgentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
    public static ItemDiscoverCardUrgentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static ItemDiscoverCardUrgentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // inflateInternal inflates the layout into parent when attachToParent is true and returns
        // the binding for its root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.item_discover_card_urgent, parent, attachToParent, component);
    }
    @Deprecated
    public static ItemDiscoverCardUrgentBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the inflated root is returned without being
        // added to any parent.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.item_discover_card_urgent, null, false, component);
    }

    public static ItemDiscoverCardUrgentBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ItemDiscoverCardUrgentBinding bind(View view, Object component) {
        // Ties an already inflated view to a binding, checked against this layout's id.
        return bind(component, view, com.britetix.moments.R.layout.item_discover_card_urgent);
    }

}
