/*
 * Rebinds the battery consumption section when its model changes. Pending work is kept as a
 * bitmask: 0x1 means the model's featureSupported flag changed, 0x2 means a new model was set, and
 * 0x4 means refresh everything. setViewModel and the observable callback only set bits and request
 * a rebind. executeBindings then takes and clears the mask under the lock, and applies only the
 * steps whose bits are set: header visibility, and handing the sleep-mode model to its container.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.BatteryConsumptionViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.sleepmode.SleepModeViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewBatteryConsumptionSettingBindingImpl extends ViewBatteryConsumptionSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ViewBatteryConsumptionSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of view slots: 0 is the root ConstraintLayout, 1 the header text and 2
        // the sleep-mode container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewBatteryConsumptionSettingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, 0, used for
        // featureSupported.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1], (android.widget.FrameLayout) bindings[2]
        );
        this.headerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sleepModeViewModel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the bit. That is enough, because both masks used in
            // executeBindings (0x7 and 0x6) contain 0x4.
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
        // 4 is the id of the viewModel variable. Any other id is rejected by returning false.
        if (4 == variableId) {
            setViewModel((BatteryConsumptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BatteryConsumptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only the model-replaced bit is set; the header is still refreshed, because the 0x7
            // mask includes 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFeatureSupported((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFeatureSupported(ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        // ObservableBoolean reports a value change with fieldId 0. Returning true tells the
        // framework to schedule a rebind.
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
            // Clearing inside the lock means a change that arrives while views are being updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewModelFeatureSupportedVisibleGone = 0;
        SleepModeViewModel viewModelSleepModeViewModel = null;
        ObservableBoolean viewModelFeatureSupported = null;
        boolean viewModelFeatureSupportedGet = false;
        BatteryConsumptionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelFeatureSupported = viewModel.getFeatureSupported();
            }
            // This re-points slot 0 to the current model's observable. Listening to a replaced
            // model's flag therefore stops, and a null model unregisters the slot.
            updateRegistration(0, viewModelFeatureSupported);

            if (viewModelFeatureSupported != null) {
                viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (viewModelFeatureSupportedGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // A null model or a null flag leaves the value false, so the header becomes GONE. For
            // example, with flag true the header is VISIBLE.
            viewModelViewModelFeatureSupportedVisibleGone = viewModelFeatureSupportedGet ?
                    View.VISIBLE : View.GONE;
        }
        // The sleep-mode model is re-read only for a new model (0x2) or a full refresh (0x4), not
        // when just the flag flips (0x1).
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                viewModelSleepModeViewModel = viewModel.getSleepModeViewModel();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.headerText.setVisibility(viewModelViewModelFeatureSupportedVisibleGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // May pass null when there is no model; what happens then is up to
            // FrameLayoutBindings.
            FrameLayoutBindings.bindViewModel(this.sleepModeViewModel, viewModelSleepModeViewModel);
        }
    }

}
