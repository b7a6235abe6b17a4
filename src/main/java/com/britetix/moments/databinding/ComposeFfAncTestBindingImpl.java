/*
 * Runs the data-binding life cycle for a FrameLayout holding one ComposeView without touching
 * either view. A new FFANCTestViewModel is stored, property 4 is notified and a rebind is
 * requested. That rebind only zeroes the dirty bits, so hasPendingBindings goes back to false.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.ffanc.pages.FFANCTestViewModel;

/**
 * Binds nothing into the views: FFANCTestViewModel sets the compose_view's content itself once the
 * layout is inflated. Dirty bits are 0x1 view model replaced and 0x2 full rebind.
 */
public class ComposeFfAncTestBindingImpl extends ComposeFfAncTestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The one id-only view: R.id.compose_view lands at index 1 of the bindings array rather than
     * coming from a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_view, 1);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public ComposeFfAncTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the array size: root at index 0, ComposeView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ComposeFfAncTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Ids other than 4 are refused with false.
        if (4 != variableId) {
            return false;
        }
        setViewModel((FFANCTestViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(FFANCTestViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist here, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes data from the model; clearing the bits is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
