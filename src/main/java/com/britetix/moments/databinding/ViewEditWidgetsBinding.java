/*
 * Abstract binding for the edit-widgets layout that holds the LinearLayout, the RecyclerView and
 * an EditWidgetsViewModel. Its static inflate and bind entry points all resolve to
 * R.layout.view_edit_widgets through ViewDataBinding.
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
import com.britetix.moments.ui.editwidgets.EditWidgetsViewModel;

public abstract class ViewEditWidgetsBinding extends ViewDataBinding {
    /**
     * Set by the concrete subclass in setViewModel; getViewModel returns it as is, and it stays
     * null until one is set.
     */
    protected EditWidgetsViewModel mViewModel;
    public final LinearLayout editWidgetsLayout;
    public final RecyclerView editWidgetsRecyclerView;

    /**
     * localFieldCount tells the base class how many observables the subclass may register.
     */
    protected ViewEditWidgetsBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout editWidgetsLayout, RecyclerView editWidgetsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.editWidgetsLayout = editWidgetsLayout;
        this.editWidgetsRecyclerView = editWidgetsRecyclerView;
    }

    public abstract void setViewModel(EditWidgetsViewModel viewModel);

    public EditWidgetsViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ViewEditWidgetsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_edit_widgets, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ViewEditWidgetsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_edit_widgets, null, false, bindingComponent);
    }

    @Deprecated
    public static ViewEditWidgetsBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(bindingComponent, view, R.layout.view_edit_widgets);
    }

    public static ViewEditWidgetsBinding bind(View view) {
        // These overloads call getDefaultComponent, but pass a null component on to the deprecated
        // versions.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ViewEditWidgetsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewEditWidgetsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
