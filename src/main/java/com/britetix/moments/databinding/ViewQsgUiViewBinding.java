/*
 * Declares the binding type for the view_qsg_ui_view layout. It exposes a drag-handle image view
 * and two sheet guidelines as fields and holds a bindable QsgUIViewViewModel. Its static inflate
 * and bind methods all route to ViewDataBinding's inflateInternal or bind with that layout id.
 * Subclasses implement setViewModel to store the model and schedule a rebind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.britetix.moments.R;
import com.britetix.moments.ui.quickstartguide.QsgUIViewViewModel;

public abstract class ViewQsgUiViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView dragHandle;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline sheetGuideLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline sheetGuideRight;
    /**
     * Returned by getViewModel and assigned by the subclass's setViewModel; it may be null.
     */
    @Bindable
    protected QsgUIViewViewModel mViewModel;

    /**
     * _localFieldCount is handed unchanged to ViewDataBinding as the number of observable slots.
     */
    protected ViewQsgUiViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dragHandle
        , androidx.constraintlayout.widget.Guideline sheetGuideLeft
        , androidx.constraintlayout.widget.Guideline sheetGuideRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.sheetGuideLeft = sheetGuideLeft;
        this.sheetGuideRight = sheetGuideRight;
    }

    public abstract void setViewModel(@Nullable QsgUIViewViewModel viewModel);

    @Nullable
    public QsgUIViewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewQsgUiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewQsgUiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is false, root supplies only layout parameters and the view is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<ViewQsgUiViewBinding>inflateInternal(inflater, R.layout.view_qsg_ui_view, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ViewQsgUiViewBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewQsgUiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching; the caller must place the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<ViewQsgUiViewBinding>inflateInternal(inflater, R.layout.view_qsg_ui_view, null, false, _bindingComponent);
    }

    @NonNull
    public static ViewQsgUiViewBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewQsgUiViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return androidx.databinding.ViewDataBinding.<ViewQsgUiViewBinding>bind(_bindingComponent, view, R.layout.view_qsg_ui_view);
    }
}
