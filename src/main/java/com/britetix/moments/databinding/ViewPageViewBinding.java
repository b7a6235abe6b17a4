/*
 * Declares the binding for layout view_page_view: it holds the infoText and recyclerView views
 * plus a PageViewListItemViewModel variable whose setter a subclass implements. The static inflate
 * and bind methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, and the non-deprecated overloads pass a null component.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.headset.buttoncontrol.PageViewListItemViewModel;

public abstract class ViewPageViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView infoText;
    @NonNull
    public final RecyclerView recyclerView;
    protected PageViewListItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the two views
     * arrive already found and cast from the inflated tree.
     */
    protected ViewPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull TextView infoText,
        @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable PageViewListItemViewModel viewModel);

    /**
     * Returns the last value given to setViewModel, or null before any.
     */
    @Nullable
    public PageViewListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewPageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,
            null);
    }

    @NonNull
    public static ViewPageViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewPageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_page_view under root, attaching it only when attachToRoot is
        // true, and returns the binding made for that layout.
        return ViewDataBinding.<ViewPageViewBinding>inflateInternal(inflater, R.layout.view_page_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewPageViewBinding>inflateInternal(inflater, R.layout.view_page_view, null, false, component);
    }

    @NonNull
    public static ViewPageViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewPageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from view_page_view; the layout id lets the library pick the
        // matching binding.
        return ViewDataBinding.bind(component, view, R.layout.view_page_view);
    }
}
