/*
 * Keeps a sleep-mode settings view in step with a SleepModeViewModel. featureSupported controls
 * the visibility of the root LinearLayout, and the radioButtons list fills the RadioGroup through
 * RadioGroupBindings. The two observable fields sit in slots 0 and 1. Their changes, a new model
 * or invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings re-reads only
 * the fields whose masks match. Nothing flows back from the views to the model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.LinearLayoutBindings;
import com.britetix.moments.ui.bindings.RadioGroupBindings;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.sleepmode.SleepModeViewModel;

import java.util.List;

import androidx.databinding.DataBindingComponent;

public class ViewSleepModeBindingImpl extends ViewSleepModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the bindings array holds only the two bound views: the root at 0 and the
     * radio group at 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private final RadioGroup mboundView1;
    // Dirty bits: 0x1 radioButtons, 0x2 featureSupported, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ViewSleepModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewSleepModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for radioButtons, 1 for featureSupported.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches both masks, 0xd and 0xe, so a full rebind re-reads both fields.
            mDirtyFlags = 0x8L;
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
        // Only id 4 is accepted, the same id notified in setViewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((SleepModeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SleepModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks. A new model therefore re-reads and re-registers both fields,
            // which drops the listeners on the old model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRadioButtons((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelFeatureSupported((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRadioButtons(androidx.databinding.ObservableField ViewModelRadioButtons, int fieldId) {
        // Only fieldId 0 sets the bit. Other property ids return false without dirtying the
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFeatureSupported(ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.databinding.ObservableField viewModelRadioButtons = null;
        List viewModelRadioButtonsGet = null;
        ObservableBoolean viewModelFeatureSupported = null;
        boolean viewModelFeatureSupportedGet = false;
        SleepModeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1 together. The list is re-read on a full rebind, a new model
            // or a radioButtons change, but not when only featureSupported changed (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.radioButtons
                    viewModelRadioButtons = viewModel.getRadioButtons();
                }
                updateRegistration(0, viewModelRadioButtons);


                // The stored value is cast to a raw List. When the model or the field is null,
                // bindRadioButtons receives null.
                if (viewModelRadioButtons != null) {
                    // read viewModel.radioButtons.get()
                    viewModelRadioButtonsGet = (List) viewModelRadioButtons.get();
                }
            }
            // 0xe is 0x8, 0x4 and 0x2 together, so a radioButtons change alone (0x1) skips this
            // read.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.featureSupported
                    viewModelFeatureSupported = viewModel.getFeatureSupported();
                }
                updateRegistration(1, viewModelFeatureSupported);


                if (viewModelFeatureSupported != null) {
                    // read viewModel.featureSupported.get()
                    viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null model or field, the visibility is bound with false.
            LinearLayoutBindings.bindVisible(this.mboundView0, viewModelFeatureSupportedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the read above, so it always receives the value just
            // read, or null.
            RadioGroupBindings.bindRadioButtons(this.mboundView1, viewModelRadioButtonsGet);
        }
    }
}
