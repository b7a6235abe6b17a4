/*
 * Keeps a MaterialSwitch's checked state in step with an observable flag on the smart zoom view
 * model. setViewModel and changes to the flag only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and does the view work. The
 * flag is watched through local field slot 0, which executeBindings registers again on each pass.
 * A replaced model's flag is therefore followed, and the old model's flag is dropped.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.remotecontrol.SmartZoomViewModel;

/**
 * Binds SmartZoomViewModel's smartZoomEnabled flag to the switch. Dirty bits are 0x1 flag changed,
 * 0x2 view model replaced and 0x4 full rebind.
 */
public class ViewSmartZoomBindingImpl extends ViewSmartZoomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 2 to 5 are found by id, while slot 0
     * (the root) and slot 1 (the switch) are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartZoomContainer, 2);
        sViewsWithIds.put(R.id.smartZoomDescription, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.whiteboardDescription, 5);
    }
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ViewSmartZoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the switch and the four views that have ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewSmartZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0: smartZoomEnabled.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[2], (TextView) bindings[3],
                (MaterialSwitch) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers from the layout once the views have been
        // found.
        this.mboundView0.setTag(null);
        this.smartZoomSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone is enough for executeBindings, which
            // tests the mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the only variable id this binding takes. Any other id returns false and is left
        // untouched.
        if (4 != variableId) {
            return false;
        }
        setViewModel((SmartZoomViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SmartZoomViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change on slot 0 with field id 0 marks the flag dirty. Returning false for
        // anything else means no rebind is scheduled for it.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are taken and cleared under the lock, a change that arrives during
            // the pass sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        SmartZoomViewModel viewModel = mViewModel;
        boolean smartZoomEnabled = false;
        // Any of the three bits re-reads the flag. Example: setViewModel sets 0x2, and 0x2 & 0x7
        // is nonzero, so the new model's flag is read and registered.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean viewModelSmartZoomEnabled = null;
            if (viewModel != null) {
                viewModelSmartZoomEnabled = viewModel.getSmartZoomEnabled();
            }
            // Registering even a null value drops the listener that was on the previous model's
            // flag.
            updateRegistration(0, viewModelSmartZoomEnabled);
            if (viewModelSmartZoomEnabled != null) {
                // With no model or no flag, smartZoomEnabled stays false and the switch is shown
                // unchecked.
                smartZoomEnabled = viewModelSmartZoomEnabled.get();
            }
            CompoundButtonBindingAdapter.setChecked(this.smartZoomSwitch, smartZoomEnabled);
        }
    }
}
