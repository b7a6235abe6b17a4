/*
 * Keeps a side-tone settings panel in step with a SideToneViewModel in both directions. The
 * model's six observable fields sit in registration slots 0 to 5. A change in any of them, a new
 * model or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * re-reads only the fields whose masks match and pushes them into the views. The switch and the
 * seek bar send user edits back through two inverse listeners, which write into the model's
 * observables and so start the same dirty-bit cycle again.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.SeekBarBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel;
import com.britetix.moments.ui.util.SeekBar;
import com.britetix.moments.ui.util.observables.SmartObservableBoolean;
import com.britetix.moments.ui.util.observables.SmartObservableInt;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public class ViewSideTonePanelBindingImpl extends ViewSideTonePanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title view's id to index 4 of the bindings array so mapBindings can find it by id.
     * The title has no bound expression and is only handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }

    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener sidetoneLevelSeekbarProgressListener = new InverseBindingListener() {
        // Runs when the user moves the seek bar. Writing the ObservableInt fires onFieldChange
        // slot 5 (bit 0x20), and the rebind that follows sets the same progress back on the seek
        // bar.
        @Override
        public void onChange() {
            // Writes the seek bar progress back to viewModel.sideToneLevelProgress
            int androidxDatabindingViewDataBindingSafeUnboxProgress = sidetoneLevelSeekbar.getProgress();

            SideToneViewModel androidxDatabindingViewDataBindingSafeUnboxViewModel = mViewModel;

            // The progress is read before the null checks, so with no model bound, or a null
            // progress field, the user's value is dropped and never stored.
            if (androidxDatabindingViewDataBindingSafeUnboxViewModel != null) {
                ObservableInt androidxDatabindingViewDataBindingSafeUnboxViewModelSideToneLevelProgress = androidxDatabindingViewDataBindingSafeUnboxViewModel.getSideToneLevelProgress();
                // Null check for data binding
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelSideToneLevelProgress != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSideToneLevelProgress.set(androidxDatabindingViewDataBindingSafeUnboxProgress);
                }
            }
        }
    };
    /**
     * Works like the seek bar listener but for the switch. A toggle sets sideToneEnabled, which is
     * registered in slot 2, so the following rebind calls setChecked with the value just written.
     */
    private InverseBindingListener sidetoneSwitchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.sideToneEnabled
            boolean androidxDatabindingViewDataBindingSafeUnboxCheckedValue = sidetoneSwitch.isChecked();

            SideToneViewModel androidxDatabindingViewDataBindingSafeUnboxViewModel = mViewModel;

            if (androidxDatabindingViewDataBindingSafeUnboxViewModel != null) {
                SmartObservableBoolean androidxDatabindingViewDataBindingSafeUnboxViewModelSideToneEnabled = androidxDatabindingViewDataBindingSafeUnboxViewModel.getSideToneEnabled();
                // Null check for data binding
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelSideToneEnabled != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSideToneEnabled.set(androidxDatabindingViewDataBindingSafeUnboxCheckedValue);
                }
            }
        }
    };
    // Dirty bits: 0x1..0x20 the observed view model fields (slots 0..5), 0x40 viewModel,
    // 0x80 full rebind, 0x100/0x200 showSideToneLevel false/true branch
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree and fills a five-entry array, indices 0 to 4. The private
     * constructor then casts that array into the typed view fields.
     */
    public ViewSideTonePanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewSideTonePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are reserved, matching cases 0 to 5 in onFieldChange. The cast
        // order fixes which index is which view: 3 the info text, 2 the seek bar, 1 the switch, 4
        // the title.
        super(bindingComponent, root, 6,
                (TextView) bindings[3], (SeekBar) bindings[2], (MaterialSwitch) bindings[1], (TextView) bindings[4]
        );
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.infoTextInCall.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sidetoneLevelSeekbar.setTag(null);
        this.sidetoneSwitch.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending; only that pass attaches the two inverse listeners.
        // The -1 initial value of mDirtyFlags is replaced here by 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already matches every mask in
            // executeBindings, so any field bits set earlier add nothing.
            mDirtyFlags = 0x80L;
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
        // Only variable id 4, the view model, is accepted; any other id returns false. A value of
        // the wrong type under id 4 throws ClassCastException.
        if (4 == variableId) {
            setViewModel((SideToneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SideToneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd2, 0xe0). A new model
            // therefore forces all six fields to be re-read and re-registered, which drops the
            // listeners on the old model's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so the
        // numbers here and there must stay matched. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSideToneLevelSteps((SmartObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelShowInfoText((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelSideToneEnabled((SmartObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelFeatureSupported((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelShowSideToneLevel((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelSideToneLevelProgress((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSideToneLevelSteps(SmartObservableInt ViewModelSideToneLevelSteps, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. Any other property id returns false and
        // leaves the flags untouched; the five handlers below follow the same rule with their own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowInfoText(ObservableBoolean ViewModelShowInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSideToneEnabled(SmartObservableBoolean ViewModelSideToneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFeatureSupported(ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowSideToneLevel(ObservableBoolean ViewModelShowSideToneLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSideToneLevelProgress(ObservableInt ViewModelSideToneLevelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A field change that arrives during this
        // pass then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults apply when the model or a field is null: 0 steps, 0 progress and false
        // for each boolean. With no model, a full rebind passes false for the root, the info text
        // and the seek bar, and true for the switch.
        ObservableInt viewModelSideToneLevelSteps = null;
        int viewModelSideToneLevelStepsGet = 0;
        ObservableBoolean viewModelShowInfoText2 = null;
        boolean viewModelShowSideToneLevelGet = false;
        boolean viewModelSideToneEnabledGet = false;
        ObservableBoolean viewModelSideToneEnabled = null;
        boolean viewModelFeatureSupportedGet = false;
        ObservableBoolean viewModelFeatureSupported = null;
        boolean from_viewModelShowInfoText2Not = false;
        boolean from_viewModelShowSideToneLevelGet_viewModelShowInfoText3Not = false;
        boolean viewModelShowInfoText21 = false;
        ObservableInt viewModelSideToneLevelProgress = null;
        int viewModelSideToneLevelProgressGet = 0;
        ObservableBoolean viewModelShowSideToneLevel = null;
        SideToneViewModel viewModel = mViewModel;

        // 0xff covers the six field bits plus the model and full-rebind bits. The 0x100 and 0x200
        // branch bits are only set below, on the local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block runs when its own field bit, the model bit 0x40 or the full-rebind bit
            // 0x80 is set. For example, a change to sideToneLevelSteps alone gives 0x01, which
            // matches 0xc1 here and at setMax but no other mask.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sideToneLevelSteps
                    viewModelSideToneLevelSteps = viewModel.getSideToneLevelSteps();
                }
                // Registers the observable now held in slot 0 and removes the listener from
                // whatever was there before; null just unregisters the slot.
                updateRegistration(0, viewModelSideToneLevelSteps);

                // read viewModel.sideToneLevelSteps.get()
                if (viewModelSideToneLevelSteps != null) {
                    viewModelSideToneLevelStepsGet = viewModelSideToneLevelSteps.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showInfoText
                    viewModelShowInfoText2 = viewModel.getShowInfoText();
                }
                updateRegistration(1, viewModelShowInfoText2);

                // read viewModel.showInfoText.get()
                if (viewModelShowInfoText2 != null) {
                    viewModelShowInfoText21 = viewModelShowInfoText2.get();
                }

                // read !viewModel.showInfoText.get()
                from_viewModelShowInfoText2Not = !viewModelShowInfoText21;
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sideToneEnabled
                    viewModelSideToneEnabled = viewModel.getSideToneEnabled();
                }
                updateRegistration(2, viewModelSideToneEnabled);

                // read viewModel.sideToneEnabled.get()
                if (viewModelSideToneEnabled != null) {
                    viewModelSideToneEnabledGet = viewModelSideToneEnabled.get();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.featureSupported
                    viewModelFeatureSupported = viewModel.getFeatureSupported();
                }
                updateRegistration(3, viewModelFeatureSupported);

                // read viewModel.featureSupported.get()
                if (viewModelFeatureSupported != null) {
                    viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
                }
            }
            // The seek bar's visibility depends on showSideToneLevel and showInfoText together, so
            // this mask includes 0x02 as well as 0x10.
            if ((dirtyFlags & 0xd2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSideToneLevel
                    viewModelShowSideToneLevel = viewModel.getShowSideToneLevel();
                }
                updateRegistration(4, viewModelShowSideToneLevel);

                // read viewModel.showSideToneLevel.get()
                if (viewModelShowSideToneLevel != null) {
                    viewModelShowSideToneLevelGet = viewModelShowSideToneLevel.get();
                }
                if ((dirtyFlags & 0xd2L) != 0) {
                    // Records which side of the ternary below applies; 0x200 means the level is
                    // shown and showInfoText is needed.
                    if (viewModelShowSideToneLevelGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sideToneLevelProgress
                    viewModelSideToneLevelProgress = viewModel.getSideToneLevelProgress();
                }
                updateRegistration(5, viewModelSideToneLevelProgress);

                // read viewModel.sideToneLevelProgress.get()
                if (viewModelSideToneLevelProgress != null) {
                    viewModelSideToneLevelProgressGet = viewModelSideToneLevelProgress.get();
                }
            }
        }
        // When the level is shown, showInfoText is needed even if its own block above did not run,
        // for instance when only 0x10 is dirty. Without this re-read,
        // from_viewModelShowInfoText2Not would keep its false default and the seek bar would stay
        // hidden.
        if ((dirtyFlags & 0x200L) != 0) {

            if (viewModel != null) {
                // read viewModel.showInfoText
                viewModelShowInfoText2 = viewModel.getShowInfoText();
            }
            updateRegistration(1, viewModelShowInfoText2);

            // read viewModel.showInfoText.get()
            if (viewModelShowInfoText2 != null) {
                viewModelShowInfoText21 = viewModelShowInfoText2.get();
            }

            // read !viewModel.showInfoText.get()
            from_viewModelShowInfoText2Not = !viewModelShowInfoText21;
        }

        // Worked cases: showSideToneLevel true with showInfoText false gives true, and with
        // showInfoText true gives false. showSideToneLevel false gives false whatever showInfoText
        // holds.
        if ((dirtyFlags & 0xd2L) != 0) {
            // read viewModel.showSideToneLevel.get() ? !viewModel.showInfoText.get() : false
            from_viewModelShowSideToneLevelGet_viewModelShowInfoText3Not = (viewModelShowSideToneLevelGet) ? from_viewModelShowInfoText2Not : false;
        }
        // The info text and the switch receive opposite booleans: showInfoText and its negation.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindings.bindVisible(this.infoTextInCall, viewModelShowInfoText21);
            TextViewBindings.bindVisible(this.sidetoneSwitch, from_viewModelShowInfoText2Not);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // featureSupported drives the whole panel through its root layout.
            ConstraintLayoutBindings.bindVisible(this.mboundView0, viewModelFeatureSupportedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The step count becomes the seek bar's max, so progress runs from 0 to that count. It
            // is set before the progress below, because a ProgressBar clamps progress to its
            // current max.
            this.sidetoneLevelSeekbar.setMax(viewModelSideToneLevelStepsGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            SeekBarBindingAdapter.setProgress(this.sidetoneLevelSeekbar, viewModelSideToneLevelProgressGet);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            SeekBarBindings.bindVisible(this.sidetoneLevelSeekbar, from_viewModelShowSideToneLevelGet_viewModelShowInfoText3Not);
        }
        // Listeners are attached only on a full rebind; setViewModel does not reattach them. That
        // is enough because both listeners look up mViewModel when they fire, not when they are
        // attached.
        if ((dirtyFlags & 0x80L) != 0) {

            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sidetoneLevelSeekbar, null, null, null, sidetoneLevelSeekbarProgressListener);
            CompoundButtonBindingAdapter.setListeners(this.sidetoneSwitch, null, sidetoneSwitchCheckedListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Changing the checked state here can fire the switch's inverse listener attached
            // above, which writes the value back into sideToneEnabled.
            CompoundButtonBindingAdapter.setChecked(this.sidetoneSwitch, viewModelSideToneEnabledGet);
        }
    }
}
