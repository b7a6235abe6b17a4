/*
 * Fills the item_headset_feature row from a HeadsetFeatureItemViewModel: the feature name goes
 * into one TextView, and the supported flag goes to HeadsetCapabilitiesViewModel.bindText for the
 * other. The model exposes nothing observable here. Views change only after setViewModel or
 * invalidateAll marks the flags dirty and executeBindings runs.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.debug.headsetcapabilities.HeadsetCapabilitiesViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemHeadsetFeatureBindingImpl extends ItemHeadsetFeatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means a new view model and 0x2 a full refresh; executeBindings handles both under
     * mask 0x3.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView featureNameView;
    private final android.widget.TextView supportedView;

    public ItemHeadsetFeatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views, which the private constructor takes from indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHeadsetFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.featureNameView = (android.widget.TextView) bindings[1];
        this.featureNameView.setTag(null);
        this.supportedView = (android.widget.TextView) bindings[2];
        this.supportedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 4 is accepted; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.debug.headsetcapabilities.HeadsetFeatureItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed; the next pass then shows a null name and passes false to bindText.
     */
    public void setViewModel(com.britetix.moments.ui.debug.headsetcapabilities.HeadsetFeatureItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Copying and clearing under the lock lets a concurrent setViewModel set new bits that a
        // later pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.debug.headsetcapabilities.HeadsetFeatureItemViewModel viewModel = mViewModel;
        boolean viewModelFeatureSupported = false;
        java.lang.String viewModelFeatureName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.supported
                    viewModelFeatureSupported = viewModel.getSupported();
                    // read viewModel.featureName
                    viewModelFeatureName = viewModel.getFeatureName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.featureNameView, viewModelFeatureName);
            // The boolean is passed to bindText instead of being written directly, so bindText
            // decides what the TextView shows for the flag.
            HeadsetCapabilitiesViewModel.bindText(this.supportedView, viewModelFeatureSupported);
        }
    }
}
