/*
 * Gives typed access to the unsupported-devices layout. The static bind and inflate methods return
 * an instance either for a view that already exists or for a freshly inflated copy of the layout.
 * The page's RecyclerView is a public field. The view model sits in a protected field that only
 * the subclass's setViewModel writes, so getViewModel returns whatever was passed there last.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.unsupporteddevices.UnsupportedDevicesViewModel;

public abstract class ViewUnsupportedDevicesBinding extends ViewDataBinding {
    /**
     * The subclass constructor supplies this view from the layout. Because the field is final, it
     * stays the same for the whole life of the binding.
     */
    public final RecyclerView pageContainer;
    /**
     * Stays null until setViewModel is called, and it can be set back to null later.
     */
    protected UnsupportedDevicesViewModel mViewModel;

    protected ViewUnsupportedDevicesBinding(Object obj,
                                            View view,
                                            int i,
                                            RecyclerView recyclerView) {
        super(obj, view, i);
        this.pageContainer = recyclerView;
    }

    /**
     * Delegates to the two-argument overload with null as the binding component.
     */
    public static ViewUnsupportedDevicesBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The view must be the root of a tree inflated from this layout.
     */
    @Deprecated
    public static ViewUnsupportedDevicesBinding bind(@NonNull View view, Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.view_unsupported_devices);
    }

    /**
     * Inflates with no parent and does not attach the result, so the caller has to add the
     * returned root to a hierarchy.
     */
    @NonNull
    public static ViewUnsupportedDevicesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * The boolean decides whether the new root is attached to viewGroup straight away, as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ViewUnsupportedDevicesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static ViewUnsupportedDevicesBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable ViewGroup viewGroup,
                                                        boolean z,
                                                        @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_unsupported_devices, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static ViewUnsupportedDevicesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_unsupported_devices, null, false, obj);
    }

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public UnsupportedDevicesViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The implementation stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable UnsupportedDevicesViewModel unsupportedDevicesViewModel);
}
