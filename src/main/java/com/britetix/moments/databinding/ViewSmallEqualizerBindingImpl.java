/*
 * Binds an AdvancedEqualizerViewModel to an EqualizerView. The model's gainPercentages list is
 * handed to the view as its bands, and the model itself is set as the view's listener. Only the
 * list is observed, in slot 0. A list change, a new model or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then pushes the list again, and also the
 * listener when the model changed or a full rebind is pending.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.equalizer.AdvancedEqualizerViewModel;
import com.britetix.moments.ui.equalizer.view.EqualizerView;

import androidx.databinding.DataBindingComponent;

public class ViewSmallEqualizerBindingImpl extends ViewSmallEqualizerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the bindings array holds the three views in index order. mboundView2 has no
     * bound expression; only its tag is cleared.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private final EqualizerView mboundView1;
    private final LinearLayout mboundView2;
    // Dirty bits: 0x1 gainPercentages, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ViewSmallEqualizerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSmallEqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for gainPercentages.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EqualizerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x7 and 0x6 masks, so a full rebind sets both the bands and the
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((AdvancedEqualizerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AdvancedEqualizerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in both masks. A new model re-reads the list, re-registers slot 0 and
            // replaces the view's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGainPercentages((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGainPercentages(ObservableList ViewModelGainPercentages, int fieldId) {
        // Only fieldId 0 dirties the binding; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableList viewModelGainPercentages = null;
        AdvancedEqualizerViewModel viewModel = mViewModel;

        // 0x7 covers every bit that can be set, so the list is re-read and re-registered on any
        // pending change.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gainPercentages
                    viewModelGainPercentages = viewModel.getGainPercentages();
                }
                updateRegistration(0, viewModelGainPercentages);
        }
        // A null model or a null list passes null to setEqualizerBands.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setEqualizerBands(viewModelGainPercentages);
        }
        // 0x6 leaves out 0x1, so a change inside the list only resets the bands and keeps the
        // listener as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            // The model itself serves as the view's listener, so AdvancedEqualizerViewModel must
            // be assignable to the type setListener accepts. Null is passed when no model is set.
            this.mboundView1.setListener(viewModel);
        }
    }
}
