/*
 * Binds a ComplexSoundModeViewModel to the sound-mode widget: a radio group holding ANC,
 * hear-through and no-adjustment buttons, plus two level seek bars. A new view model, or a value
 * change from one of seven observables registered in slots 0–6, sets a bit in mDirtyFlags and
 * queues a rebind. executeBindings takes and clears those bits under the lock and re-reads only
 * the observables whose masks match. It then updates checked states, visibility, and the seek
 * bar's range and progress. Data also flows the other way: button clicks reach onModeChanged, and
 * seek bar progress is written into the view model's hear-through progress observable.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.RadioButtonBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.bindings.ViewBindings;
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel;
import com.britetix.moments.ui.util.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * Implements OnClickListener.Listener so that all three click callbacks made in the constructor
 * come back to _internalCallbackOnClick, each with its own source id.
 */
public class ViewComplexSoundModeWidgetBindingImpl extends ViewComplexSoundModeWidgetBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects only the tagged views, with no included layouts and
     * no extra id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Views with no public field: the root radio group and the three radio buttons, at binding
     * indices 0, 1, 3 and 5.
     */
    @NonNull
    private final RadioGroup mboundView0;
    @NonNull
    private final RadioButton mboundView1;
    @NonNull
    private final RadioButton mboundView3;
    @NonNull
    private final RadioButton mboundView5;
    /**
     * mCallback136 carries source id 1 (ANC button), mCallback137 id 2 (hear-through) and
     * mCallback138 id 3 (no adjustment).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;

    /**
     * One bit per dependency, as listed in the flag mapping below. Bits 0–8 are set by changes;
     * bits 9–12 are only ever set on executeBindings' local copy. The -1 start is replaced by
     * 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewComplexSoundModeWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, at indices 0–5, and handed to the private constructor as one
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewComplexSoundModeWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable registration slots, matching cases 0–6 in onFieldChange;
        // array entries 2 and 4 are the ANC and hear-through seek bars.
        super(bindingComponent, root, 7
            , (com.britetix.moments.ui.util.SeekBar) bindings[2]
            , (com.britetix.moments.ui.util.SeekBar) bindings[4]
            );
        // Clears the tags mapBindings used to locate each view; the same is done for the radio
        // group and buttons below.
        this.ANCLevelSeekbar.setTag(null);
        this.hearthroughLevelSeekbar.setTag(null);
        this.mboundView0 = (RadioGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback138 = new OnClickListener(this, 3);
        mCallback136 = new OnClickListener(this, 1);
        mCallback137 = new OnClickListener(this, 2);
        // hearthroughLevelSeekbarandroidProgressAttrChanged is already set at this point, because
        // field initialisers run before the constructor body; invalidateAll then queues the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 belongs to every mask over bits 0–8 in executeBindings, and on its own it
                // triggers the one-time listener and font setup. Assigning instead of OR-ing drops
                // older bits, which 0x100 covers anyway.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x100 before the first bind, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the same id notifyPropertyChanged uses in setViewModel, is accepted;
        // any other id returns false, so the caller learns this layout has no such variable.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComplexSoundModeViewModel ViewModel) {
        // A null view model is allowed: every getter is then skipped, and the values fall back to
        // false, 0 or null. Bit 0x80 is in each per-observable mask, so a new view model makes the
        // next bind fetch and re-register all seven observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding's own view-model property before the rebind is
        // queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // case casts the observable to the type registered in that slot and sets that slot's bit;
        // returning true lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHearThroughSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMode((ObservableField<?>) object, fieldId);
            case 2 :
                return onChangeViewModelHearThroughLevelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowAdjustableANC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelActiveNoiseCancellationSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelHearThroughLevelSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelHearThroughLevelAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughSupported(androidx.databinding.ObservableBoolean ViewModelHearThroughSupported, int fieldId) {
        // Only field id 0 is acted on, which is the id ObservableBoolean, ObservableInt and
        // ObservableField report when their value is set; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(ObservableField<?> ViewModelMode, int fieldId) {
        // The mode bit 0x2 feeds the checked state of all three buttons and both seek bar
        // visibilities, because it is part of masks 0x182, 0x18a and 0x1c2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughLevelProgress(androidx.databinding.ObservableInt ViewModelHearThroughLevelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAdjustableANC(androidx.databinding.ObservableBoolean ViewModelShowAdjustableANC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveNoiseCancellationSupported(androidx.databinding.ObservableBoolean ViewModelActiveNoiseCancellationSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughLevelSteps(androidx.databinding.ObservableInt ViewModelHearThroughLevelSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughLevelAvailable(androidx.databinding.ObservableBoolean ViewModelHearThroughLevelAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs at the same
        // time.
        ComplexSoundModeViewModel viewModel = mViewModel;
        boolean viewModelHearThroughSupported = false;
        ObservableField<?> viewModelMode = null;
        ComplexSoundModeViewModel.Mode viewModelModeGetValue = null;
        boolean viewModelModeHearthroughButton = false;
        boolean viewModelModeNoAdjustmentButton = false;
        boolean viewModelModeAncButton = false;
        int viewModelHearThroughLevelProgress = 0;
        boolean viewModelShowAdjustableANC = false;
        boolean viewModelActiveNoiseCancellationSupported = false;
        int viewModelHearThroughLevelSteps = 0;
        boolean viewModelHearThroughLevelAvailable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowAdjustableANCViewModelModeAncButton = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHearThroughLevelAvailableViewModelModeHearthroughButton = false;

        // 0x1ff covers bits 0–8. If none of them is set, bits 10 and 12 cannot be set either, so
        // no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block runs for its own bit plus 0x80 (new view model) and 0x100 (full bind);
            // for example 0x181 is 0x1 | 0x80 | 0x100. A null view model or observable leaves the
            // default value.
            if ((dirtyFlags & 0x181L) != 0) {
                    ObservableBoolean viewModelHearThroughSupportedObservable = null;
                    if (viewModel != null) {
                        viewModelHearThroughSupportedObservable = viewModel.getHearThroughSupported();
                    }
                    // updateRegistration points slot 0 at the current observable, moving the
                    // listener off any previous one; with null, the slot is left unregistered.
                    updateRegistration(0, viewModelHearThroughSupportedObservable);
                    if (viewModelHearThroughSupportedObservable != null) {
                        viewModelHearThroughSupported = viewModelHearThroughSupportedObservable.get();
                    }
            }
            // With a null mode, or a value other than the three compared, all three button
            // booleans stay false.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        viewModelMode = viewModel.getMode();
                    }
                    updateRegistration(1, viewModelMode);
                    if (viewModelMode != null) {
                        viewModelModeGetValue = (ComplexSoundModeViewModel.Mode) viewModelMode.get();
                    }
                    viewModelModeHearthroughButton = (viewModelModeGetValue) == (com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel.Mode.HEARTHROUGH);
                    viewModelModeNoAdjustmentButton = (viewModelModeGetValue) == (com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel.Mode.NO_ADJUSTMENT);
                    viewModelModeAncButton = (viewModelModeGetValue) == (com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel.Mode.ANC);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    ObservableInt viewModelHearThroughLevelProgressObservable = null;
                    if (viewModel != null) {
                        viewModelHearThroughLevelProgressObservable = viewModel.getHearThroughLevelProgress();
                    }
                    updateRegistration(2, viewModelHearThroughLevelProgressObservable);
                    if (viewModelHearThroughLevelProgressObservable != null) {
                        viewModelHearThroughLevelProgress = viewModelHearThroughLevelProgressObservable.get();
                    }
            }
            // 0x18a includes the mode bit 0x2, so a mode change also re-reads showAdjustableANC,
            // which the ANC seek bar's visibility needs.
            if ((dirtyFlags & 0x18aL) != 0) {
                    ObservableBoolean viewModelShowAdjustableANCObservable = null;
                    if (viewModel != null) {
                        viewModelShowAdjustableANCObservable = viewModel.getShowAdjustableANC();
                    }
                    updateRegistration(3, viewModelShowAdjustableANCObservable);
                    if (viewModelShowAdjustableANCObservable != null) {
                        viewModelShowAdjustableANC = viewModelShowAdjustableANCObservable.get();
                    }
                if((dirtyFlags & 0x18aL) != 0) {
                    // Records the outcome on the local copy: bit 10 (0x400) when true, bit 9
                    // (0x200) when false. Only bit 10 leads to the mode comparison below.
                    dirtyFlags |= viewModelShowAdjustableANC ? 0x400L : 0x200L;
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    ObservableBoolean viewModelActiveNoiseCancellationSupportedObservable = null;
                    if (viewModel != null) {
                        viewModelActiveNoiseCancellationSupportedObservable = viewModel.getActiveNoiseCancellationSupported();
                    }
                    updateRegistration(4, viewModelActiveNoiseCancellationSupportedObservable);
                    if (viewModelActiveNoiseCancellationSupportedObservable != null) {
                        viewModelActiveNoiseCancellationSupported = viewModelActiveNoiseCancellationSupportedObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableInt viewModelHearThroughLevelStepsObservable = null;
                    if (viewModel != null) {
                        viewModelHearThroughLevelStepsObservable = viewModel.getHearThroughLevelSteps();
                    }
                    updateRegistration(5, viewModelHearThroughLevelStepsObservable);
                    if (viewModelHearThroughLevelStepsObservable != null) {
                        viewModelHearThroughLevelSteps = viewModelHearThroughLevelStepsObservable.get();
                    }
            }
            // 0x1c2 also includes the mode bit, for the hear-through seek bar's visibility.
            if ((dirtyFlags & 0x1c2L) != 0) {
                    ObservableBoolean viewModelHearThroughLevelAvailableObservable = null;
                    if (viewModel != null) {
                        viewModelHearThroughLevelAvailableObservable = viewModel.getHearThroughLevelAvailable();
                    }
                    updateRegistration(6, viewModelHearThroughLevelAvailableObservable);
                    if (viewModelHearThroughLevelAvailableObservable != null) {
                        viewModelHearThroughLevelAvailable = viewModelHearThroughLevelAvailableObservable.get();
                    }
                if((dirtyFlags & 0x1c2L) != 0) {
                    // Bit 12 (0x1000) when the level is available, bit 11 (0x800) when not; only
                    // bit 12 causes the mode to be read for the hear-through check.
                    dirtyFlags |= viewModelHearThroughLevelAvailable ? 0x1000L : 0x800L;
                }
            }
        }

        // the mode is read again when a seek bar visibility depends on it
        if ((dirtyFlags & 0x1400L) != 0) {
                if (viewModel != null) {
                    viewModelMode = viewModel.getMode();
                }
                // Registering slot 1 again with the same observable keeps the mode listener where
                // it is.
                updateRegistration(1, viewModelMode);
                if (viewModelMode != null) {
                    viewModelModeGetValue = (ComplexSoundModeViewModel.Mode) viewModelMode.get();
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    viewModelModeHearthroughButton = (viewModelModeGetValue) == (com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel.Mode.HEARTHROUGH);
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    viewModelModeAncButton = (viewModelModeGetValue) == (com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel.Mode.ANC);
                }
        }

        // Each visibility is a flag ANDed with a mode match. For example, showAdjustableANC true
        // with mode HEARTHROUGH gives false and hides the ANC seek bar. Outside its mask the
        // result is false and is not applied below.
        androidxDatabindingViewDataBindingSafeUnboxViewModelShowAdjustableANCViewModelModeAncButton = ((dirtyFlags & 0x18aL) != 0) && viewModelShowAdjustableANC && viewModelModeAncButton;
        androidxDatabindingViewDataBindingSafeUnboxViewModelHearThroughLevelAvailableViewModelModeHearthroughButton = ((dirtyFlags & 0x1c2L) != 0) && viewModelHearThroughLevelAvailable && viewModelModeHearthroughButton;

        if ((dirtyFlags & 0x18aL) != 0) {
            ViewBindings.setVisibility(this.ANCLevelSeekbar, androidxDatabindingViewDataBindingSafeUnboxViewModelShowAdjustableANCViewModelModeAncButton);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The maximum is set before the progress, so a new progress is applied against the new
            // range.
            this.hearthroughLevelSeekbar.setMax(viewModelHearThroughLevelSteps);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // SeekBarBindingAdapter.setProgress only calls setProgress when the value differs from
            // the bar's current progress. A value just written back by the inverse listener
            // therefore does not bounce back to the bar.
            SeekBarBindingAdapter.setProgress(this.hearthroughLevelSeekbar, viewModelHearThroughLevelProgress);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            ViewBindings.setVisibility(this.hearthroughLevelSeekbar, androidxDatabindingViewDataBindingSafeUnboxViewModelHearThroughLevelAvailableViewModelModeHearthroughButton);
        }
        // Only on a full bind: attaches the inverse listener that copies progress back, sets the
        // custom font on the three buttons and wires their click callbacks. None of this depends
        // on view-model data, so setViewModel alone does not redo it.
        if ((dirtyFlags & 0x100L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.hearthroughLevelSeekbar, null, null, null, hearthroughLevelSeekbarandroidProgressAttrChanged);
            RadioButtonBindings.bindCustomFont(this.mboundView1, true);
            this.mboundView1.setOnClickListener(mCallback136);
            RadioButtonBindings.bindCustomFont(this.mboundView3, true);
            this.mboundView3.setOnClickListener(mCallback137);
            RadioButtonBindings.bindCustomFont(this.mboundView5, true);
            this.mboundView5.setOnClickListener(mCallback138);
        }
        // When mode is ANC, HEARTHROUGH or NO_ADJUSTMENT, exactly that button is checked; any
        // other value, or null, leaves all three unchecked.
        if ((dirtyFlags & 0x182L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelModeAncButton);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelModeHearthroughButton);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelModeNoAdjustmentButton);
        }
        // The ANC button's visibility follows activeNoiseCancellationSupported and the
        // hear-through button's follows hearThroughSupported; the no-adjustment button has no
        // visibility binding.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindings.bindVisible(this.mboundView1, viewModelActiveNoiseCancellationSupported);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindings.bindVisible(this.mboundView3, viewModelHearThroughSupported);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match those given to the OnClickListener instances: 1 is the ANC button, 2
        // hear-through, 3 no adjustment. Each case reads mViewModel at click time and does nothing
        // if it is null.
        switch(sourceId) {
            case 3: {
                com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel viewModel_1 = mViewModel;
                if (viewModel_1 != null) {
                    viewModel_1.onModeChanged(com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel.Mode.NO_ADJUSTMENT);
                }
                break;
            }
            case 1: {
                com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onModeChanged(com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel.Mode.ANC);
                }
                break;
            }
            case 2: {
                com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel viewModel_3 = mViewModel;
                if (viewModel_3 != null) {
                    viewModel_3.onModeChanged(com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel.Mode.HEARTHROUGH);
                }
                break;
            }
        }
    }
// Inverse Binding Event Handlers
    private InverseBindingListener hearthroughLevelSeekbarandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hearThroughLevelProgress
            int hearthroughLevelSeekbarProgress = hearthroughLevelSeekbar.getProgress();
            com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel viewModel = mViewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableInt viewModelHearThroughLevelProgress = viewModel.getHearThroughLevelProgress();
                if (viewModelHearThroughLevelProgress != null) {
                    viewModelHearThroughLevelProgress.set(hearthroughLevelSeekbarProgress);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.hearThroughSupported
        flag 1 (0x2L): viewModel.mode
        flag 2 (0x4L): viewModel.hearThroughLevelProgress
        flag 3 (0x8L): viewModel.showAdjustableANC
        flag 4 (0x10L): viewModel.activeNoiseCancellationSupported
        flag 5 (0x20L): viewModel.hearThroughLevelSteps
        flag 6 (0x40L): viewModel.hearThroughLevelAvailable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModelShowAdjustableANC ? 0:1
        flag 10 (0x400L): viewModelShowAdjustableANC ? 1:0
        flag 11 (0x800L): viewModelHearThroughLevelAvailable ? 0:1
        flag 12 (0x1000L): viewModelHearThroughLevelAvailable ? 1:0
    flag mapping end*/
}
