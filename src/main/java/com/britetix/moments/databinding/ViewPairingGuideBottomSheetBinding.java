/*
 * Declares the binding for layout view_pairing_guide_bottom_sheet, holding an actions
 * RecyclerView, a headerText TextView and a PairingGuideBottomSheetViewModel variable set through
 * the abstract setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id; the non-deprecated
 * ones pass a null component.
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
import com.britetix.moments.ui.connectoverview.PairingGuideBottomSheetViewModel;

public abstract class ViewPairingGuideBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView actions;
    @NonNull
    public final TextView headerText;
    protected PairingGuideBottomSheetViewModel mViewModel;

    /**
     * The views come already found and cast from the inflated tree; _localFieldCount is how many
     * observable slots the subclass registers.
     */
    protected ViewPairingGuideBottomSheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, @NonNull RecyclerView actions, @NonNull TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.headerText = headerText;
    }

    public abstract void setViewModel(@Nullable PairingGuideBottomSheetViewModel viewModel);

    /**
     * Returns the last value passed to setViewModel, null until one is set.
     */
    @Nullable
    public PairingGuideBottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewPairingGuideBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,
            null);
    }

    @NonNull
    public static ViewPairingGuideBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewPairingGuideBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the bottom-sheet layout under root, attaching it only if attachToRoot is true.
        return ViewDataBinding.<ViewPairingGuideBottomSheetBinding>inflateInternal(inflater, R.layout.view_pairing_guide_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPairingGuideBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewPairingGuideBottomSheetBinding>inflateInternal(inflater, R.layout.view_pairing_guide_bottom_sheet, null, false, component);
    }

    @NonNull
    public static ViewPairingGuideBottomSheetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewPairingGuideBottomSheetBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from this layout; the layout id selects the matching
        // binding.
        return ViewDataBinding.bind(component, view, R.layout.view_pairing_guide_bottom_sheet);
    }
}
