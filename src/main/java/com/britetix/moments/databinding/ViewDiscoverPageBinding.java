/*
 * Exposes the two views of layout view_discover_page as final fields and links them to a
 * DiscoverPageViewModel through ViewDataBinding. The static inflate and bind methods resolve
 * through inflateInternal or the inherited bind with R.layout.view_discover_page. The concrete
 * binding returned passes both views into the protected constructor.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel;

public abstract class ViewDiscoverPageBinding extends ViewDataBinding {
    public final LinearLayout debugOptions;
    /**
     * A RecyclerView shows nothing until both an adapter and a layout manager are set, and this
     * class sets neither.
     */
    public final RecyclerView discoverPageRecyclerView;

    /**
     * Null until subclass code assigns it. getViewModel returns it as stored.
     */
    protected DiscoverPageViewModel mViewModel;

    /**
     * Stores both views unchecked and passes localFieldCount to ViewDataBinding unchanged.
     */
    protected ViewDiscoverPageBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout debugOptions, RecyclerView discoverPageRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.debugOptions = debugOptions;
        this.discoverPageRecyclerView = discoverPageRecyclerView;
    }

    public abstract void setViewModel(DiscoverPageViewModel viewModel);

    public DiscoverPageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with a null component. When attachToRoot is true, the inflated root is added to
     * root.
     */
    public static ViewDiscoverPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Passes no parent, so the caller must add getRoot() to a container itself.
     */
    public static ViewDiscoverPageBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewDiscoverPageBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewDiscoverPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_discover_page, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewDiscoverPageBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_discover_page, null, false, component);
    }

    @Deprecated
    public static ViewDiscoverPageBinding bind(View view, Object component) {
        // The inherited bind takes component before view.
        return bind(component, view, R.layout.view_discover_page);
    }
}
