/*
 * Binds view_widget_base's views to a WidgetViewModel: header visibility follows showHeader, the
 * header text and a nested view model for the FrameLayout come from plain getters, and the icon
 * follows actionButton. setViewModel, invalidateAll and observable change callbacks set bits in
 * mDirtyFlags (0x1 showHeader, 0x2 actionButton, 0x4 new view model, 0x8 full pass).
 * executeBindings snapshots and clears them under synchronized(this), re-reads only the properties
 * whose masks match, re-registers observers on the observables the current view model returns, and
 * then updates the matching views.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewWidgetBaseBindingImpl extends ViewWidgetBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings finds all five views by tag, giving an array of size 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    public ViewWidgetBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWidgetBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 watches showHeader and 1 watches actionButton, matching the ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in each mask executeBindings tests (0xd, 0xc, 0xe), so every view is
                // reread and rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.util.viewmodels.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.util.viewmodels.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also lies in all three masks, so a new view model rebinds every view and moves
            // both observers to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids select the handler for the observable stored there; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelActionButton((androidx.databinding.ObservableField<com.britetix.moments.ui.util.viewmodels.WidgetViewModel.ActionButton>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowHeader(androidx.databinding.ObservableBoolean ViewModelShowHeader, int fieldId) {
        // Only whole-object notifications (BR._all) mark the flag; the return value tells the base
        // class whether the change needs a rebind.
        if (fieldId == com.britetix.moments.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButton(androidx.databinding.ObservableField<com.britetix.moments.ui.util.viewmodels.WidgetViewModel.ActionButton> ViewModelActionButton, int fieldId) {
        if (fieldId == com.britetix.moments.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowHeader = null;
        java.lang.String viewModelHeader = null;
        androidx.databinding.ObservableField<com.britetix.moments.ui.util.viewmodels.WidgetViewModel.ActionButton> viewModelActionButton = null;
        int viewModelShowHeaderViewVISIBLEViewGONE = 0;
        com.britetix.moments.ui.util.viewmodels.WidgetViewModel viewModel = mViewModel;
        LifecycleViewModel viewModelWidgetViewModel = null;
        com.britetix.moments.ui.util.viewmodels.WidgetViewModel.ActionButton viewModelActionButtonGet = null;
        boolean viewModelShowHeaderGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers showHeader's own bit 0x1, a new view model 0x4 or a full pass 0x8.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHeader
                        viewModelShowHeader = viewModel.getShowHeader();
                    }
                    // Re-points slot 0 at the current ObservableBoolean, or clears it when null,
                    // so an observable from a previous view model no longer dirties this binding.
                    updateRegistration(0, viewModelShowHeader);


                    // A missing view model or showHeader leaves the flag false and the header
                    // GONE; for example setViewModel(null) gives dirty 0x4 and hides it.
                    if (viewModelShowHeader != null) {
                        // read viewModel.showHeader.get()
                        viewModelShowHeaderGet = viewModelShowHeader.get();
                    }


                    if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModelShowHeaderGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.showHeader.get() ? View.VISIBLE : View.GONE
                    viewModelShowHeaderViewVISIBLEViewGONE = ((viewModelShowHeaderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // header and widgetViewModel have no observers, so they refresh only on a new view
                // model or full pass; changing them inside the same view model leaves the views
                // stale.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.header
                            viewModelHeader = viewModel.getHeader();
                            // read viewModel.widgetViewModel
                            viewModelWidgetViewModel = viewModel.getWidgetViewModel();
                        }
                }


                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.actionButton
                            viewModelActionButton = viewModel.getActionButton();
                        }
                        // Same re-registration as slot 0, for actionButton; a null value
                        // unregisters slot 1 and bindActionButton then receives null.
                        updateRegistration(1, viewModelActionButton);


                        if (viewModelActionButton != null) {
                            // read viewModel.actionButton.get()
                            viewModelActionButtonGet = viewModelActionButton.get();
                        }
                }
        }
        // Example: actionButton changes, onChangeViewModelActionButton adds 0x2, and the pass sees
        // dirty 0x2; only this block runs, since 0x2 & 0xd and 0x2 & 0xc are both 0.
        if ((dirtyFlags & 0xeL) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindActionButton(this.icon, viewModelActionButtonGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelShowHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelHeader);
            // The FrameLayout gets the nested view model, which stays null when no view model is
            // set.
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView4, viewModelWidgetViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showHeader
        flag 1 (0x2L): viewModel.actionButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showHeader.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showHeader.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
