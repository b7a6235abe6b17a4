/*
 * Binds an ambience-mode panel's three radio buttons, two seek bars and two rows to an
 * AmbienceModeViewModel. When an observable in the view model changes, onFieldChange sets a bit in
 * mDirtyFlags. executeBindings later copies and clears those bits, rereads only the observables
 * they cover and pushes the results to the views. User input goes the other way: clicks and seek
 * bar moves reach the two _internalCallback dispatchers by numeric source id and are forwarded to
 * the view model, while two inverse listeners write bar progress straight into its progress
 * fields.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.generated.callback.OnProgressChanged;
import com.britetix.moments.ui.bindings.RadioButtonBindings;
import com.britetix.moments.ui.bindings.SeekBarBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeViewModel;
import com.britetix.moments.ui.util.SeekBar;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * One object receives every click and progress event; the id given to each callback object in the
 * constructor picks the branch in the matching dispatcher.
 */
public class ViewAmbienceModePanelBindingImpl extends ViewAmbienceModePanelBinding implements OnProgressChanged.Listener, OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id; only radioGroup
     * is listed, at slot 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RadioButton mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    // listeners
    private InverseBindingListener hearthroughLevelSeekbarProgressChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reverse half of the two-way progress binding: reads the bar's current progress and
            // stores it in hearThroughLevelProgress, dropping the value when the view model or
            // that field is null.
            int progress = hearthroughLevelSeekbar.getProgress();
            AmbienceModeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableInt hearThroughLevelProgress = viewModel.getHearThroughLevelProgress();
                if (hearThroughLevelProgress != null) {
                    hearThroughLevelProgress.set(progress);
                }
            }
        }
    };
    private InverseBindingListener ancLevelSeekbarProgressChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the hear-through listener, but for ANCLevelSeekbar and ancLevelProgress.
            int progress = ANCLevelSeekbar.getProgress();
            AmbienceModeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableInt ancLevelProgress = viewModel.getAncLevelProgress();
                if (ancLevelProgress != null) {
                    ancLevelProgress.set(progress);
                }
            }
        }
    };
    /**
     * Built once in the constructor with these source ids: 1 mode-ANC row, 2 enable-ANC button, 3
     * ANC bar, 4 hear-through button, 5 hear-through bar, 6 off button.
     */
    private final View.OnClickListener mAncModeClickCallback;
    private final View.OnClickListener mHearThroughClickCallback;
    private final SeekBarBindingAdapter.OnProgressChanged mHearThroughProgressCallback;
    private final View.OnClickListener mEnableAncClickCallback;
    private final View.OnClickListener mOffClickCallback;
    private final SeekBarBindingAdapter.OnProgressChanged mAncProgressCallback;

    /**
     * Pending-work bits: 0x1 to 0x100 follow the nine observables by registration slot, 0x200
     * marks a new view model and 0x400 a full rebind; higher bits are set only inside
     * executeBindings as branch markers. Every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    private ViewAmbienceModePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable registration slots, matching localFieldId 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
                , (SeekBar) bindings[4]
                , (RadioButton) bindings[3]
                , (SeekBar) bindings[6]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[7]
                , (RadioGroup) bindings[8]
        );
        // Clears the tags through which mapBindings located each view.
        this.ANCLevelSeekbar.setTag(null);
        this.ancRadioButton.setTag(null);
        this.hearthroughLevelSeekbar.setTag(null);
        this.hearthroughRadioButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.offRadioButton.setTag(null);
        setRootTag(root);
        // listeners
        mHearThroughProgressCallback = new OnProgressChanged(this, 5);
        mAncModeClickCallback = new OnClickListener(this, 1);
        mOffClickCallback = new OnClickListener(this, 6);
        mEnableAncClickCallback = new OnClickListener(this, 2);
        mAncProgressCallback = new OnProgressChanged(this, 3);
        mHearThroughClickCallback = new OnClickListener(this, 4);
        // Replaces the initial -1 with the full-rebind bit and schedules the first
        // executeBindings, which attaches these callbacks.
        invalidateAll();
    }

    public ViewAmbienceModePanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array from the root's view tree, with radioGroup placed at
        // slot 8 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmbienceModeViewModel viewModel = mViewModel;
        // These defaults stand when the view model or an observable is null: 0 for maxima and
        // progress, false for every flag.
        int viewModelHearThroughLevelStepsInt0 = 0;
        int viewModelAncLevelProgressGet = 0;
        boolean viewModelModeEnumANCViewModelExternalBoolean = false;
        boolean viewModelModeEnumHEARTHROUGHViewModelExternalBoolean = false;
        boolean viewModelModeEnumOFFBoolean = false;
        int viewModelAncLevelStepsInt0 = 0;
        boolean viewModelIsHearThroughSupportedGet = false;
        int viewModelHearThroughLevelProgressGet = 0;
        boolean viewModelIsFFANCSupportedGet = false;
        boolean viewModelShowANCSliderGet = false;
        boolean viewModelIsFFANCActivatedInverse = false;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;
        boolean viewModelShowANCSliderViewModelModeEnumANC = false;

        // 0x7ff covers every bit that a change, setViewModel or invalidateAll can set. Each inner
        // mask is one property's bit plus 0x600, so a new view model or a full rebind rereads all
        // of them.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableInt viewModelHearThroughLevelSteps = null;
                if (viewModel != null) {
                    // read viewModel.hearThroughLevelSteps
                    viewModelHearThroughLevelSteps = viewModel.getHearThroughLevelSteps();
                }
                // Moves slot 0's listener onto the current observable, so later set() calls on it
                // reach onFieldChange; a null view model leaves the slot empty.
                updateRegistration(0, viewModelHearThroughLevelSteps);
                if (viewModelHearThroughLevelSteps != null) {
                    // read viewModel.hearThroughLevelSteps.get()
                    viewModelHearThroughLevelStepsInt0 = viewModelHearThroughLevelSteps.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableInt viewModelAncLevelProgress = null;
                if (viewModel != null) {
                    // read viewModel.ancLevelProgress
                    viewModelAncLevelProgress = viewModel.getAncLevelProgress();
                }
                updateRegistration(1, viewModelAncLevelProgress);
                if (viewModelAncLevelProgress != null) {
                    // read viewModel.ancLevelProgress.get()
                    viewModelAncLevelProgressGet = viewModelAncLevelProgress.get();
                }
            }
            // The mask includes showANCSlider's 0x4 as well as mode's 0x8. The ANC bar's
            // visibility depends on both, so a showANCSlider change must reread the mode to learn
            // whether the slider value matters.
            if ((dirtyFlags & 0x60cL) != 0) {
                ObservableField<AmbienceModeViewModel.AmbienceModes> viewModelMode = null;
                AmbienceModeViewModel.AmbienceModes viewModelModeEnum = null;
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                updateRegistration(3, viewModelMode);
                if (viewModelMode != null) {
                    // read viewModel.mode.get()
                    viewModelModeEnum = viewModelMode.get();
                }
                // read viewModel.mode == AmbienceModes.ANC
                viewModelModeEnumANCViewModelExternalBoolean = viewModelModeEnum == AmbienceModeViewModel.AmbienceModes.ANC;
                if ((dirtyFlags & 0x60cL) != 0) {
                    // 0x40000 gates the showANCSlider read below, so that observable is read and
                    // registered only while the mode is ANC; 0x20000 marks the other branch.
                    if (viewModelModeEnumANCViewModelExternalBoolean) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // 0x608 leaves out 0x4, so a showANCSlider change alone does not recompute the
                // three radio checks.
                if ((dirtyFlags & 0x608L) != 0) {
                    // read viewModel.mode == AmbienceModes.HEARTHROUGH
                    viewModelModeEnumHEARTHROUGHViewModelExternalBoolean = viewModelModeEnum == AmbienceModeViewModel.AmbienceModes.HEARTHROUGH;
                    // read viewModel.mode == AmbienceModes.OFF
                    viewModelModeEnumOFFBoolean = viewModelModeEnum == AmbienceModeViewModel.AmbienceModes.OFF;
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableInt viewModelAncLevelSteps = null;
                if (viewModel != null) {
                    // read viewModel.ancLevelSteps
                    viewModelAncLevelSteps = viewModel.getAncLevelSteps();
                }
                updateRegistration(4, viewModelAncLevelSteps);
                if (viewModelAncLevelSteps != null) {
                    // read viewModel.ancLevelSteps.get()
                    viewModelAncLevelStepsInt0 = viewModelAncLevelSteps.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean viewModelIsHearThroughSupported = null;
                if (viewModel != null) {
                    // read viewModel.isHearThroughSupported
                    viewModelIsHearThroughSupported = viewModel.isHearThroughSupported();
                }
                updateRegistration(5, viewModelIsHearThroughSupported);
                if (viewModelIsHearThroughSupported != null) {
                    // read viewModel.isHearThroughSupported.get()
                    viewModelIsHearThroughSupportedGet = viewModelIsHearThroughSupported.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableInt viewModelHearThroughLevelProgress = null;
                if (viewModel != null) {
                    // read viewModel.hearThroughLevelProgress
                    viewModelHearThroughLevelProgress = viewModel.getHearThroughLevelProgress();
                }
                updateRegistration(6, viewModelHearThroughLevelProgress);
                if (viewModelHearThroughLevelProgress != null) {
                    // read viewModel.hearThroughLevelProgress.get()
                    viewModelHearThroughLevelProgressGet = viewModelHearThroughLevelProgress.get();
                }
            }
            if ((dirtyFlags & 0x780L) != 0) {
                ObservableBoolean viewModelIsFFANCSupported = null;
                if (viewModel != null) {
                    // read viewModel.isFFANCSupported
                    viewModelIsFFANCSupported = viewModel.isFFANCSupported();
                }
                // Slot 8 holds isFFANCSupported; its value decides below whether isFFANCActivated
                // is read at all.
                updateRegistration(8, viewModelIsFFANCSupported);
                if (viewModelIsFFANCSupported != null) {
                    // read viewModel.isFFANCSupported.get()
                    viewModelIsFFANCSupportedGet = viewModelIsFFANCSupported.get();
                }
                if ((dirtyFlags & 0x780L) != 0) {
                    // 0x1000 gates the isFFANCActivated read, so activation counts only when FF
                    // ANC is supported.
                    if (viewModelIsFFANCSupportedGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // Example: mode ANC with showANCSlider true makes the ANC bar visible. Any other mode
        // skips this read, and the ternary further down yields false.
        if ((dirtyFlags & 0x40000L) != 0) {
            ObservableBoolean viewModelShowANCSlider = null;
            if (viewModel != null) {
                // read viewModel.showANCSlider
                viewModelShowANCSlider = viewModel.getShowANCSlider();
            }
            // Slot 2 is re-registered only on passes where the mode is ANC.
            updateRegistration(2, viewModelShowANCSlider);
            if (viewModelShowANCSlider != null) {
                // read viewModel.showANCSlider.get()
                viewModelShowANCSliderGet = viewModelShowANCSlider.get();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableBoolean viewModelIsFFANCActivated = null;
            boolean viewModelIsFFANCActivatedGet = false;
            if (viewModel != null) {
                // read viewModel.isFFANCActivated
                viewModelIsFFANCActivated = viewModel.isFFANCActivated();
            }
            // Slot 7 is re-registered only on passes where FF ANC is supported.
            updateRegistration(7, viewModelIsFFANCActivated);
            if (viewModelIsFFANCActivated != null) {
                // read viewModel.isFFANCActivated.get()
                viewModelIsFFANCActivatedGet = viewModelIsFFANCActivated.get();
            }
            // read !viewModel.isFFANCActivated.get()
            viewModelIsFFANCActivatedInverse = !viewModelIsFFANCActivatedGet;
        }
        if ((dirtyFlags & 0x780L) != 0) {
            // from here on: FF ANC is supported but not activated
            if (!viewModelIsFFANCSupportedGet) {
                // When FF ANC is unsupported, the activation flag was never read, and the row
                // switch is forced off.
                viewModelIsFFANCActivatedInverse = false;
            }
            if ((dirtyFlags & 0x780L) != 0) {
                if (viewModelIsFFANCActivatedInverse) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Example: supported true and activated false give true here, so mboundView2 is
            // VISIBLE and mboundView1 GONE. Supported false or activated true shows mboundView1
            // and hides mboundView2, so exactly one of the two rows shows.
            mboundView2Visibility = viewModelIsFFANCActivatedInverse ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x780L) != 0) {
                if (!viewModelIsFFANCActivatedInverse) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            mboundView1Visibility = !viewModelIsFFANCActivatedInverse ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x60cL) != 0) {
            // read viewModel.mode == AmbienceModes.ANC ? viewModel.showANCSlider.get() : false
            viewModelShowANCSliderViewModelModeEnumANC = viewModelModeEnumANCViewModelExternalBoolean ? viewModelShowANCSliderGet : false;
        }

        // Max is set before progress on the same bar because a SeekBar clamps progress to its
        // current max; the reverse order could cut a new progress value down to the old max.
        if ((dirtyFlags & 0x610L) != 0) {
            this.ANCLevelSeekbar.setMax(viewModelAncLevelStepsInt0);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            SeekBarBindingAdapter.setProgress(this.ANCLevelSeekbar, viewModelAncLevelProgressGet);
        }
        if ((dirtyFlags & 0x60cL) != 0) {
            SeekBarBindings.bindVisible(this.ANCLevelSeekbar, viewModelShowANCSliderViewModelModeEnumANC);
        }
        // Runs only for invalidateAll's 0x400, not setViewModel's 0x200, so listeners and fonts
        // are attached once. The callbacks read mViewModel when they fire, so a later view model
        // still receives events.
        if ((dirtyFlags & 0x400L) != 0) {
            // The forwarding callback and the inverse listener are both registered on each bar, so
            // one move both calls the view model's level handler and writes its progress field.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.ANCLevelSeekbar, null, null, mAncProgressCallback, ancLevelSeekbarProgressChanged);
            RadioButtonBindings.bindCustomFont(this.ancRadioButton, true);
            this.ancRadioButton.setOnClickListener(mEnableAncClickCallback);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.hearthroughLevelSeekbar, null, null, mHearThroughProgressCallback, hearthroughLevelSeekbarProgressChanged);
            RadioButtonBindings.bindCustomFont(this.hearthroughRadioButton, true);
            this.hearthroughRadioButton.setOnClickListener(mHearThroughClickCallback);
            RadioButtonBindings.bindCustomFont(this.mboundView1, true);
            this.mboundView1.setOnClickListener(mAncModeClickCallback);
            RadioButtonBindings.bindCustomFont(this.offRadioButton, true);
            this.offRadioButton.setOnClickListener(mOffClickCallback);
        }
        // Same order as the ANC bar: the hear-through max is applied before its progress below.
        if ((dirtyFlags & 0x601L) != 0) {
            this.hearthroughLevelSeekbar.setMax(viewModelHearThroughLevelStepsInt0);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            SeekBarBindingAdapter.setProgress(this.hearthroughLevelSeekbar, viewModelHearThroughLevelProgressGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Checks follow the mode: the hear-through button for HEARTHROUGH, mboundView1 for ANC
            // and the off button for OFF. Null or any other mode leaves all three unchecked.
            SeekBarBindings.bindVisible(this.hearthroughLevelSeekbar, viewModelModeEnumHEARTHROUGHViewModelExternalBoolean);
            CompoundButtonBindingAdapter.setChecked(this.hearthroughRadioButton, viewModelModeEnumHEARTHROUGHViewModelExternalBoolean);
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelModeEnumANCViewModelExternalBoolean);
            CompoundButtonBindingAdapter.setChecked(this.offRadioButton, viewModelModeEnumOFFBoolean);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Depends only on isHearThroughSupported, through its own 0x20 bit.
            TextViewBindings.bindVisible(this.hearthroughRadioButton, viewModelIsHearThroughSupportedGet);
        }
        // Both visibilities come from the FF ANC branch above and are applied together, so the two
        // rows never get out of step.
        if ((dirtyFlags & 0x780L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, replacing pending bits with 0x400; that bit lies inside
            // every mask that executeBindings checks, so no property is skipped.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setViewModel((AmbienceModeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AmbienceModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is part of every property mask, so the next pass rereads and re-registers all
            // nine observables from the new model. With a null model, every slot is emptied and
            // the defaults are applied.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners registered on this binding that variable id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each case casts the
        // object back to the type registered in that slot. Returning true asks the base class to
        // schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHearThroughLevelSteps((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelAncLevelProgress((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelShowANCSlider((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelMode((ObservableField<AmbienceModeViewModel.AmbienceModes>) object, fieldId);
            case 4:
                return onChangeViewModelAncLevelSteps((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelIsHearThroughSupported((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelHearThroughLevelProgress((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelIsFFANCActivated((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelIsFFANCSupported((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHearThroughLevelSteps(ObservableInt ViewModelHearThroughLevelSteps, int fieldId) {
        // fieldId 0 is what an observable's set() reports for a change to its whole value; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAncLevelProgress(ObservableInt ViewModelAncLevelProgress, int fieldId) {
        // Same pattern: bit 0x2 for ancLevelProgress, slot 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowANCSlider(ObservableBoolean ViewModelShowANCSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMode(ObservableField<AmbienceModeViewModel.AmbienceModes> ViewModelMode, int fieldId) {
        // Bit 0x8 for mode; executeBindings also uses it to refresh the radio checks and the ANC
        // bar's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAncLevelSteps(ObservableInt ViewModelAncLevelSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsHearThroughSupported(ObservableBoolean ViewModelIsHearThroughSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHearThroughLevelProgress(ObservableInt ViewModelHearThroughLevelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFFANCActivated(ObservableBoolean ViewModelIsFFANCActivated, int fieldId) {
        // Bit 0x80 for isFFANCActivated; it affects the views only while isFFANCSupported is true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFFANCSupported(ObservableBoolean ViewModelIsFFANCSupported, int fieldId) {
        // Bit 0x100 for isFFANCSupported; it reruns the whole FF ANC branch, including the
        // activation read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId, android.widget.SeekBar callbackArg_0, int progress,
            boolean fromUser) {
        // Source 3 is the ANC bar and 5 the hear-through bar. fromUser is passed through
        // unchanged, telling user drags apart from this binding's own setProgress calls. Other ids
        // do nothing.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                AmbienceModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onANCLevelChanged(progress, fromUser);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                AmbienceModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHearThroughLevelChanged(progress, fromUser);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Source 1 (mboundView1) selects ANC mode, 2 (ancRadioButton) calls onEnableANC without a
        // mode, and 4 and 6 select HEARTHROUGH and OFF. Clicks with no view model are dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                AmbienceModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onModeChangedFromUI(AmbienceModeViewModel.AmbienceModes.ANC);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                AmbienceModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The only click here that does not pass a mode to onModeChangedFromUI.
                    viewModel.onEnableANC();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                AmbienceModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onModeChangedFromUI(AmbienceModeViewModel.AmbienceModes.HEARTHROUGH);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                AmbienceModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onModeChangedFromUI(AmbienceModeViewModel.AmbienceModes.OFF);
                }
                break;
            }
        }
    }
}
