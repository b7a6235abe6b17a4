/*
 * Declares the typed binding for the view_my_controls_bottom_sheet layout: public references to
 * the actions RecyclerView, the drag-handle image, the include view and the sheet title, plus a
 * protected MyControlsBottomSheetViewModel field. Its inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. A concrete subclass
 * implements setViewModel and decides how the model reaches these views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.MyControlsBottomSheetViewModel;

public abstract class ViewMyControlsBottomSheetBinding extends ViewDataBinding {

    public final RecyclerView actions;
    public final ImageView dragHandle;
    public final View include;
    public final TextView sheetTitle;
    /**
     * Holds whatever the subclass's setViewModel stored; getViewModel returns it, and it is null
     * before one is set.
     */
    protected MyControlsBottomSheetViewModel mViewModel;

    /**
     * The four views are stored as passed, and _localFieldCount goes to ViewDataBinding for
     * observable registration.
     */
    protected ViewMyControlsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               RecyclerView actions, ImageView dragHandle, View include, TextView sheetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.dragHandle = dragHandle;
        this.include = include;
        this.sheetTitle = sheetTitle;
    }

    public abstract void setViewModel(@Nullable MyControlsBottomSheetViewModel ViewModel);

    public MyControlsBottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewMyControlsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards root and attachToRoot unchanged through the four-argument overload to
        // inflateInternal, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewMyControlsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // inflate(inflater, null) takes the (LayoutInflater, Object) overload with a null
        // component, so the layout is inflated with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewMyControlsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_controls_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewMyControlsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_controls_bottom_sheet, null, false, component);
    }

    public static ViewMyControlsBottomSheetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewMyControlsBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding.bind can build this binding for a view already
        // inflated from the bottom-sheet layout.
        return bind(component, view, R.layout.view_my_controls_bottom_sheet);
    }
}
