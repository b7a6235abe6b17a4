/*
 * Binds a sound-mode widget layout (a switch, a seek bar and a text view) to a SoundModeViewModel,
 * and sends the user's edits back to it. Observable changes and setViewModel each set one bit in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, and refreshes only the views whose mask overlaps a set bit. The seek bar's progress is
 * two-way: the model's value is pushed to the bar, and the bar's inverse listener writes drags
 * back into the same ObservableInt, while switch toggles reach the model through
 * OnCheckedChangeListenerImpl.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.SeekBarBindings;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewSoundModeBindingImpl extends ViewSoundModeBinding  {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.text has no binding expression but still needs a field, so it is mapped to slot 3
        // by id; the root, the switch and the seek bar at slots 0 to 2 are found through their
        // binding tags.
        sViewsWithIds.put(R.id.text, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private OnCheckedChangeListenerImpl soundModeCheckedListener;
    /**
     * Inverse half of the two-way progress binding: on each seek bar change, the current progress
     * is copied into the model's hearThroughLevelProgress, and with no model or no observable the
     * value is dropped. Setting the observable fires onFieldChange for slot 1, which marks 0x2 and
     * rebinds; SeekBarBindingAdapter.setProgress only writes when the value differs, so the round
     * trip stops there.
     */
    private InverseBindingListener hearthroughLevelSeekbarProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int progressValue = hearthroughLevelSeekbar.getProgress();
            androidx.databinding.ObservableInt hearThroughLevelProgressViewModelObj = null;
            com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                hearThroughLevelProgressViewModelObj = viewModel.getHearThroughLevelProgress();
            }
            if (hearThroughLevelProgressViewModelObj != null) {
                hearThroughLevelProgressViewModelObj.set(progressValue);
            }
        }
    };

    public ViewSoundModeBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // Slot count 4 sizes the array that mapBindings fills: index 0 is the root, 1 the switch,
        // 2 the seek bar and 3 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSoundModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here counts observable slots, one per model field watched through
        // updateRegistration: 0 steps, 1 progress, 2 enabled, 3 level available.
        super(bindingComponent, root, 4
            , (com.britetix.moments.ui.util.SeekBar) bindings[2]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.hearthroughLevelSeekbar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.soundSwitch.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag word with just 0x20 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x20, so a full invalidation refreshes
            // every view. It is also the only bit that attaches the seek bar listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new model or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 sets the model; any other id leaves the binding untouched and returns
        // false so the caller knows it was ignored.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeViewModel ViewModel) {
        // The model may be null. executeBindings then falls back to max 0, progress 0, switch off
        // and a false visibility flag, and clears the switch listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the model itself as replaced. It is part of every field mask, so all four
            // observables are fetched again and registered against the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each case
        // routes to the handler that sets that slot's dirty bit.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelHearThroughLevelSteps((androidx.databinding.ObservableInt) object, fieldId);

                case 1 :
                    return onChangeViewModelHearThroughLevelProgress((androidx.databinding.ObservableInt) object, fieldId);

                case 2 :
                    return onChangeViewModelHearThroughEnabled((androidx.databinding.ObservableBoolean) object, fieldId);

                case 3 :
                    return onChangeViewModelHearThroughLevelAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks the bit; any other id returns false and causes no rebind. Bit 0x1
     * drives the seek bar's max.
     */
    private boolean onChangeViewModelHearThroughLevelSteps(androidx.databinding.ObservableInt ViewModelHearThroughLevelSteps, int fieldId) {
                if (fieldId == 0){
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
          return false;
            }
    /**
     * Bit 0x2 drives the seek bar's progress.
     */
    private boolean onChangeViewModelHearThroughLevelProgress(androidx.databinding.ObservableInt ViewModelHearThroughLevelProgress, int fieldId) {
                if (fieldId == 0){
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
          return false;
            }
    /**
     * Bit 0x4 drives the switch's checked state and is part of the 0x3c visibility mask.
     */
    private boolean onChangeViewModelHearThroughEnabled(androidx.databinding.ObservableBoolean ViewModelHearThroughEnabled, int fieldId) {
                if (fieldId == 0){
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
          return false;
            }
    /**
     * Bit 0x8 re-evaluates level availability, which gates the seek bar's visibility flag.
     */
    private boolean onChangeViewModelHearThroughLevelAvailable(androidx.databinding.ObservableBoolean ViewModelHearThroughLevelAvailable, int fieldId) {
                if (fieldId == 0){
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
          return false;
            }

    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so a change arriving during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHearThroughLevelStepsGet = 0;
        androidx.databinding.ObservableInt viewModelHearThroughLevelSteps = null;
        boolean viewModelHearThroughEnabledGet = false;
        boolean viewModeSoundModeAvailable = false;
        int viewModelHearThroughLevelProgressGet = 0;
        androidx.databinding.ObservableInt viewModelHearThroughLevelProgress = null;
        com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHearThroughEnabled = null;
        boolean viewModelHearThroughLevelAvailableGet = false;
        OnCheckedChangeListenerImpl soundModeCheckedListenerAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.databinding.ObservableBoolean viewModelHearThroughLevelAvailable = null;

        // Bit layout: 0x1 steps, 0x2 progress, 0x4 enabled, 0x8 level available, 0x10 new model,
        // 0x20 full pass. Each sub-mask also includes 0x30, so a new model or a full pass re-reads
        // every observable.
        if ((localDirtyFlags & 0x3fL) != 0L) {
            if ((localDirtyFlags & 0x31L) != 0L) {
                if (viewModel != null) {
                    viewModelHearThroughLevelSteps = viewModel.getHearThroughLevelSteps();
                }
                // Registers slot 0 on the observable just fetched, or unregisters it when that is
                // null, so later changes come back through onFieldChange.
                updateRegistration(0, viewModelHearThroughLevelSteps);

                if (viewModelHearThroughLevelSteps != null) {
                    viewModelHearThroughLevelStepsGet = viewModelHearThroughLevelSteps.get();
                }
            }
            if ((localDirtyFlags & 0x32L) != 0L) {
                if (viewModel != null) {
                    viewModelHearThroughLevelProgress = viewModel.getHearThroughLevelProgress();
                }
                updateRegistration(1, viewModelHearThroughLevelProgress);

                if (viewModelHearThroughLevelProgress != null) {
                    viewModelHearThroughLevelProgressGet = viewModelHearThroughLevelProgress.get();
                }
            }
            if ((localDirtyFlags & 0x34L) != 0L) {
                if (viewModel != null) {
                    viewModelHearThroughEnabled = viewModel.getHearThroughEnabled();
                }
                updateRegistration(2, viewModelHearThroughEnabled);

                if (viewModelHearThroughEnabled != null) {
                    viewModelHearThroughEnabledGet = viewModelHearThroughEnabled.get();
                }
            }
        // The listener is created only when a model is present; without one the local stays null
        // and the switch listener is cleared below. The same instance is reused and pointed at
        // each new model.
        if (viewModel != null) {
            if ((localDirtyFlags & 0x30L) != 0L) {
                if (soundModeCheckedListener == null) {
                    soundModeCheckedListener = new OnCheckedChangeListenerImpl();
                }
                soundModeCheckedListenerAndroidWidgetCompoundButtonOnCheckedChangeListener = soundModeCheckedListener.setValue(viewModel);
            }
        }
            // 0x3c covers both enabled (0x4) and availability (0x8), since the seek bar's
            // visibility depends on both.
            if ((localDirtyFlags & 0x3cL) != 0L) {
                if (viewModel != null) {
                    viewModelHearThroughLevelAvailable = viewModel.getHearThroughLevelAvailable();
                }
                updateRegistration(3, viewModelHearThroughLevelAvailable);

                if (viewModelHearThroughLevelAvailable != null) {
                    viewModelHearThroughLevelAvailableGet = viewModelHearThroughLevelAvailable.get();
                }
        // 0x80: the enabled state is needed only while the level is available
        if((localDirtyFlags & 0x3cL) != 0) {
        if(viewModelHearThroughLevelAvailableGet) {
                localDirtyFlags |= 0x80L;
        }
        else {
                localDirtyFlags |= 0x40L;
            }
        }
            }
        }

        // Example: with only 0x8 dirty and availability now true, the 0x34 block above was
        // skipped, so enabled must be read and registered here. When availability is false, this
        // block does not run and the flag stays false.
        if ((localDirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    viewModelHearThroughEnabled = viewModel.getHearThroughEnabled();
                }
                updateRegistration(2, viewModelHearThroughEnabled);

                if (viewModelHearThroughEnabled != null) {
                    viewModelHearThroughEnabledGet = viewModelHearThroughEnabled.get();
                }
    // Example: available true and enabled false gives false; only both true gives true.
    viewModeSoundModeAvailable = viewModelHearThroughLevelAvailableGet? viewModelHearThroughEnabledGet : false;
        }

        if ((localDirtyFlags & 0x31L) != 0) {
            // Without a model the max becomes 0.
            this.hearthroughLevelSeekbar.setMax(viewModelHearThroughLevelStepsGet);
        }
        if ((localDirtyFlags & 0x32L) != 0) {
            SeekBarBindingAdapter.setProgress(this.hearthroughLevelSeekbar, viewModelHearThroughLevelProgressGet);
        }
        if ((localDirtyFlags & 0x3cL) != 0) {
            // Runs on any enabled or availability change, so an availability of false pushes false
            // to the seek bar's visibility binding.
            SeekBarBindings.bindVisible(this.hearthroughLevelSeekbar, viewModeSoundModeAvailable);
        }
        if ((localDirtyFlags & 0x20L) != 0) {
            // Only the inverse progress listener is attached, and the other three slots are null.
            // It does not depend on the model, so it is set only on a full pass.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.hearthroughLevelSeekbar, null, null, null
                    , hearthroughLevelSeekbarProgressListener);
        }
        if ((localDirtyFlags & 0x34L) != 0) {
            // The adapter writes only when the checked state differs, so pushing the model's own
            // value back does not re-fire the toggle callback.
            CompoundButtonBindingAdapter.setChecked(this.soundSwitch, viewModelHearThroughEnabledGet);
        }
        if ((localDirtyFlags & 0x30L) != 0) {
            // A null listener here detaches the switch from any previous model.
            CompoundButtonBindingAdapter.setListeners(this.soundSwitch, soundModeCheckedListenerAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeViewModel value;
        /**
         * Returns null for a null model, so the switch gets no listener rather than one that would
         * dereference null.
         */
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the toggle to whichever model setValue last stored.
            this.value.onSoundModeCheckedChanged(arg0,arg1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
