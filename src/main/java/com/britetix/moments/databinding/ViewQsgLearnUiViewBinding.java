/*
 * Declares the binding type for the view_qsg_learn_ui_view layout. It exposes the header text view
 * and two sheet guidelines as fields and holds a bindable QsgLearnUIViewViewModel. Its static
 * inflate and bind methods all end in ViewDataBinding's inflateInternal or bind with that layout
 * id. Subclasses implement setViewModel to store the model and schedule a rebind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.britetix.moments.R;
import com.britetix.moments.ui.quickstartguide.QsgLearnUIViewViewModel;

public abstract class ViewQsgLearnUiViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView header;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline sheetGuideLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline sheetGuideRight;
    /**
     * Read by getViewModel and written by the subclass's setViewModel; it may be null.
     */
    @Bindable
    protected QsgLearnUIViewViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, passed straight
     * to ViewDataBinding.
     */
    protected ViewQsgLearnUiViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView header
        , androidx.constraintlayout.widget.Guideline sheetGuideLeft
        , androidx.constraintlayout.widget.Guideline sheetGuideRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.sheetGuideLeft = sheetGuideLeft;
        this.sheetGuideRight = sheetGuideRight;
    }

    public abstract void setViewModel(@Nullable QsgLearnUIViewViewModel viewModel);

    @Nullable
    public QsgLearnUIViewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewQsgLearnUiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewQsgLearnUiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is false, root is used only for layout parameters and the new view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<ViewQsgLearnUiViewBinding>inflateInternal(inflater, R.layout.view_qsg_learn_ui_view, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ViewQsgLearnUiViewBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewQsgLearnUiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<ViewQsgLearnUiViewBinding>inflateInternal(inflater, R.layout.view_qsg_learn_ui_view, null, false, _bindingComponent);
    }

    @NonNull
    public static ViewQsgLearnUiViewBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewQsgLearnUiViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds to an already-inflated view of this layout rather than inflating a new one.
        return androidx.databinding.ViewDataBinding.<ViewQsgLearnUiViewBinding>bind(_bindingComponent, view, R.layout.view_qsg_learn_ui_view);
    }
}
