/*
 * Concrete binding for the dialog layout that shows a WearingDetectionScreenViewModel. It sets the
 * title text, hands the nested wearing detection view model to a FrameLayout through
 * FrameLayoutBindings, and routes a click on the second TextView to closeScreen. Nothing is
 * observed, so only setViewModel and invalidateAll mark it dirty; executeBindings consumes those
 * bits and refreshes the affected views.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;

import androidx.databinding.DataBindingComponent;

public class ViewGlobalSettingsDialogBindingImpl extends ViewGlobalSettingsDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1L keeps all bits set until the
     * constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewGlobalSettingsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the 4 tagged views into slots 0 to 3: the root CoordinatorLayout,
        // the FrameLayout and two TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewGlobalSettingsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone runs every binding, since it falls in both mask 0x3 and mask 0x2.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the viewModel variable id; other ids return false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The new model is read on the next pass through mask 0x3, while the click listener,
            // keyed to 0x2, stays as bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel ViewModel = mViewModel;
        com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel viewModelWearingDetectionViewModel = null;
        int viewModelTitle = 0;

        // Example: after setViewModel, dirtyFlags is 0x1, so 0x1 & 0x3 refreshes the FrameLayout
        // and title, but 0x1 & 0x2 is zero and the listener is not reattached.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model, null goes to FrameLayoutBindings and the title resource id
                // stays 0.
                if (ViewModel != null) {
                    // read ViewModel.wearingDetectionViewModel
                    viewModelWearingDetectionViewModel = ViewModel.getWearingDetectionViewModel();
                    // read ViewModel.title
                    viewModelTitle = ViewModel.getTitle();
                }


                // read FrameLayoutBindings.bindViewModel(mboundView1, ViewModel.wearingDetectionViewModel)
                FrameLayoutBindings.bindViewModel(this.mboundView1, viewModelWearingDetectionViewModel);
            // read ViewModel.title
            this.mboundView2.setText(viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener reads the view model only at tap time, so it is attached once per full
            // invalidation rather than on every model change.
            this.mboundView3.setOnClickListener(mCallback5);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel ViewModel = mViewModel;



        // Uses the local copy of mViewModel taken above, so a concurrent setViewModel cannot swap
        // the object between check and call; with no model the tap is ignored.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.closeScreen();
        }
    }
}
