/*
 * Keeps the hear-through and ANC settings layout in step with a HearthroughANCViewModel: each
 * observable the view model exposes sets one bit in mDirtyFlags when it changes, and
 * executeBindings reads only the dirty values and pushes them into the views. The dirty mask is
 * shared state: setViewModel, invalidateAll and the onChange handlers write it under the object's
 * lock, and each binding pass swaps it to zero before it starts. Input flows back the other way
 * too: the seek bar's progress is written into the view model's progress observable, and taps on
 * the two ANC option frames call onANCModeChanged with PARTIALLY or SIGNIFICANTLY. The constructor
 * must end with invalidateAll so the first pass binds every view and attaches those listeners.
 */
package com.britetix.moments.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

/**
 * Implements the callback Listener so that both option-frame click listeners route back into
 * _internalCallbackOnClick, tagged with the source id each was built with.
 */
public class ViewHearthroughAncBindingImpl extends ViewHearthroughAncBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two barriers carry ids but no binding expressions, so they are listed here at slots
        // 16 and 17 for mapBindings to place them in the view array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_barrier, 16);
        sViewsWithIds.put(R.id.anc_mode_barrier, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Whole-feature container, shown or hidden by featureSupported.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Marked selected when ancMode is SIGNIFICANTLY.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Visible only while mode is NO_ADJUSTMENT.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Hosts the hear-through mode sub view model and is shown only in HEARTHROUGH mode when that
     * mode is available.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    /**
     * Marked selected when ancMode is PARTIALLY.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 (source id 1, PARTIALLY) goes on ancModePartially and mCallback5 (source id 2,
     * SIGNIFICANTLY) on ancModeSignificantly.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener hearthroughLevelSeekbarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the seek bar reports a progress change. mViewModel is read once into a
        // local so a concurrent setViewModel cannot swap it between the null check and the write.
        // If the model or its progress observable is null, the user's value is dropped.
        @Override
        public void onChange() {
            // Writes the seek bar progress back into viewModel.hearThroughLevelProgress
            int progressVal = hearthroughLevelSeekbar.getProgress();
            // localize variables for thread safety
            @Nullable
            com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.hearThroughLevelProgress != null
            boolean viewModelHearThroughLevelProgressJavaLangObjectNull = false;
            // viewModel.hearThroughLevelProgress
            androidx.databinding.ObservableInt viewModelHearThroughLevelProgress = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHearThroughLevelProgress = viewModel.getHearThroughLevelProgress();

                viewModelHearThroughLevelProgressJavaLangObjectNull = (viewModelHearThroughLevelProgress) != (null);
                if (viewModelHearThroughLevelProgressJavaLangObjectNull) {




                    // ObservableInt.set notifies only when the value differs, which sets bit 0x40
                    // through slot 6. The next pass then sets the same value back on the bar, so
                    // the bar stays where the user left it.
                    viewModelHearThroughLevelProgress.set(progressVal);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x200 follow slots 0 to 9 of onFieldChange (steps, featureSupported,
     * ancAvailable, hearThroughLevelAvailable, hearThroughModeAvailable, mode, progress, ancMode,
     * ancModeAvailable, ambienceViewModel). 0x400 marks a new view model and 0x800 a full
     * invalidate. Higher bits are only set on the local copy inside executeBindings, to record
     * which branch of a condition was taken.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns an 18-slot array where each view sits at its binding
     * index, plus the two barriers from sViewsWithIds.
     */
    public ViewHearthroughAncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewHearthroughAncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count 10 is the number of observable slots that updateRegistration and onFieldChange
        // use, ids 0 to 9. The cast views become the superclass fields used below, such as
        // ambienceSettings and hearthroughLevelSeekbar.
        super(bindingComponent, root, 10
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Space) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find each view. setRootTag then tags
        // the root with this binding so the library can look it up from the view.
        this.ambienceSettings.setTag(null);
        this.ancModeDescription.setTag(null);
        this.ancModePartially.setTag(null);
        this.ancModeSignificantly.setTag(null);
        this.ancModeTitle.setTag(null);
        this.hearthroughAncHeader.setTag(null);
        this.hearthroughAncTitle.setTag(null);
        this.hearthroughLevelSeekbar.setTag(null);
        this.hearthroughLevelTitle.setTag(null);
        this.hearthroughTitleSpace.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 are the sourceId values matched in _internalCallbackOnClick.
        mCallback4 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks exist. It sets 0x800 and asks for the first pass, and only
        // a pass carrying 0x800 attaches the click and seek bar listeners.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it. This drops no work because every section mask
     * in executeBindings includes 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings through the binding library instead of running it inline, so
        // several changes in one frame share one pass.
        requestRebind();
    }

    /**
     * Stays true from any change until the next executeBindings clears the mask, for example right
     * after setViewModel.
     */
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
     * Only variable id 3 is accepted, and it is cast to the view model type. Any other id returns
     * false so the caller knows this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the bit is raised, so the pass that follows reads the new
     * model. Bit 0x400 sits in every section mask, so the pass re-binds all views and re-registers
     * every observable slot against the new model, or against null when the model is cleared.
     */
    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Reports the variable change to observers of this binding under the same id 3 that
        // setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Returning true
     * tells the library a rebind is needed, while an unknown slot returns false and changes
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHearThroughLevelSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAncAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHearThroughLevelAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHearThroughModeAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMode((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.Mode>) object, fieldId);
            case 6 :
                return onChangeViewModelHearThroughLevelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelAncMode((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.ANCMode>) object, fieldId);
            case 8 :
                return onChangeViewModelAncModeAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelAmbienceViewModel((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.utils.BaseViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported by observable primitives and fields, marks
     * the bit. Other ids return false with no rebind. The handlers below follow the same rule,
     * each with its own bit.
     */
    private boolean onChangeViewModelHearThroughLevelSteps(androidx.databinding.ObservableInt ViewModelHearThroughLevelSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAncAvailable(androidx.databinding.ObservableBoolean ViewModelAncAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughLevelAvailable(androidx.databinding.ObservableBoolean ViewModelHearThroughLevelAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot is registered only in passes that find mode equal to HEARTHROUGH, so a change
     * first reaches here after such a pass.
     */
    private boolean onChangeViewModelHearThroughModeAvailable(androidx.databinding.ObservableBoolean ViewModelHearThroughModeAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mode feeds the 0xc20, 0xc28, 0xc30 and 0xd20 sections. So this single bit can re-bind the
     * level title, the seek bar, the sub view frame and all the ANC option views.
     */
    private boolean onChangeViewModelMode(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.Mode> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also reached from the seek bar's own inverse write, because that write goes through the same
     * ObservableInt.
     */
    private boolean onChangeViewModelHearThroughLevelProgress(androidx.databinding.ObservableInt ViewModelHearThroughLevelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAncMode(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.ANCMode> ViewModelAncMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAncModeAvailable(androidx.databinding.ObservableBoolean ViewModelAncModeAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmbienceViewModel(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.utils.BaseViewModel> ViewModelAmbienceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass works in two halves. It first reads every value whose input bit is dirty, adding
     * branch bits that decide which further values are needed. It then applies the results to
     * views under the same masks. For example, if only ancMode changes from PARTIALLY to
     * SIGNIFICANTLY, the mask is 0x80. Only the 0xc80 sections run, selecting mboundView10 and
     * deselecting mboundView8.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives mid-pass sets fresh
        // bits and requests another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every local below keeps its default of false, 0 or null. The feature
        // container is then hidden, the seek bar max and progress become 0, and no option is
        // selected.
        com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel viewModel = mViewModel;
        int viewModelHearThroughLevelStepsGet = 0;
        boolean viewModelFeatureSupportedGet = false;
        boolean viewModelAncAvailableGet = false;
        float hearthroughLevelTitlePaddingTop = 0;
        int hearthroughTitleSpaceVisibility = 0;
        boolean viewModelHearThroughLevelAvailableGet = false;
        java.lang.String hearthroughLevelTitleText = null;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.Mode> viewModelMode = null;
        com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.Mode viewModelModeGet = null;
        boolean viewModelModeHearthroughANCViewModelModeHEARTHROUGH = false;
        boolean viewModelModeHearthroughANCViewModelModeNO_ADJUSTMENT = false;
        boolean viewModelModeHearthroughANCViewModelModeANC = false;
        int viewModelHearThroughLevelProgressGet = 0;
        boolean viewModelAncModeSignificantly = false;
        boolean viewModelAncModePartially = false;
        boolean viewModelAncModeAvailableGet = false;
        boolean viewModelAncModeAvailableNot = false;
        com.britetix.moments.ui.moments.utils.BaseViewModel viewModelAmbienceViewModelGet = null;
        com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughModeViewModel viewModelHtModeViewModel = null;
        boolean ancModeDescriptionVisible = false;
        boolean ancModeOptionsVisible = false;
        boolean hearthroughLevelSeekbarVisible = false;
        boolean viewModelHearThroughModeAvailableGet = false;
        boolean htModeVisible = false;

        // 0xfff covers all twelve input bits. The higher branch bits cannot be set yet at this
        // point.
        if ((dirtyFlags & 0xfffL) != 0) {

                // Steps are needed only for the seek bar max, so only a steps change, a new model
                // or an invalidate reads them.
                if ((dirtyFlags & 0xc01L) != 0) {
                        androidx.databinding.ObservableInt viewModelHearThroughLevelSteps = null;
                        if (viewModel != null) {
                            // read viewModel.hearThroughLevelSteps
                            viewModelHearThroughLevelSteps = viewModel.getHearThroughLevelSteps();
                        }
                        updateRegistration(0, viewModelHearThroughLevelSteps);


                        if (viewModelHearThroughLevelSteps != null) {
                            // read viewModel.hearThroughLevelSteps.get()
                            viewModelHearThroughLevelStepsGet = viewModelHearThroughLevelSteps.get();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;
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
                // When ancAvailable is true, the level title gets padding_default above it and the
                // spacer is GONE. When false, it gets padding_none and the spacer is VISIBLE,
                // while the ANC header and title are hidden in the later view section.
                if ((dirtyFlags & 0xc04L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelAncAvailable = null;
                        if (viewModel != null) {
                            // read viewModel.ancAvailable
                            viewModelAncAvailable = viewModel.getAncAvailable();
                        }
                        updateRegistration(2, viewModelAncAvailable);


                        if (viewModelAncAvailable != null) {
                            // read viewModel.ancAvailable.get()
                            viewModelAncAvailableGet = viewModelAncAvailable.get();
                        }
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelAncAvailableGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.ancAvailable.get() ? @dimen/padding_default : @dimen/padding_none
                        hearthroughLevelTitlePaddingTop = ((viewModelAncAvailableGet) ? (hearthroughLevelTitle.getResources().getDimension(R.dimen.padding_default)) : (hearthroughLevelTitle.getResources().getDimension(R.dimen.padding_none)));
                        // read viewModel.ancAvailable.get() ? View.GONE : View.VISIBLE
                        hearthroughTitleSpaceVisibility = ((viewModelAncAvailableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Runs for a level-availability or mode change, because both feed seek bar
                // visibility. If only 0x8 is dirty, mode was not read here, so a true result sets
                // 0x2000000 and mode is fetched further down. A false result hides the bar without
                // needing mode.
                if ((dirtyFlags & 0xc28L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelHearThroughLevelAvailable = null;
                        if (viewModel != null) {
                            // read viewModel.hearThroughLevelAvailable
                            viewModelHearThroughLevelAvailable = viewModel.getHearThroughLevelAvailable();
                        }
                        updateRegistration(3, viewModelHearThroughLevelAvailable);


                        if (viewModelHearThroughLevelAvailable != null) {
                            // read viewModel.hearThroughLevelAvailable.get()
                            viewModelHearThroughLevelAvailableGet = viewModelHearThroughLevelAvailable.get();
                        }
                    if((dirtyFlags & 0xc08L) != 0) {
                        if(viewModelHearThroughLevelAvailableGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xc28L) != 0) {
                        if(viewModelHearThroughLevelAvailableGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                    // With level adjustment available, the title becomes the general info string,
                    // a space, then the slider info string. Otherwise it is the general info
                    // string alone.
                    if ((dirtyFlags & 0xc08L) != 0) {
                        // general info, followed by the slider info when the level is adjustable
                        hearthroughLevelTitleText = (hearthroughLevelTitle.getResources().getString(R.string.hearthrough_general_info)) + ((viewModelHearThroughLevelAvailableGet) ? (" " + hearthroughLevelTitle.getResources().getString(R.string.hearthrough_slider_info)) : (""));
                    }
                }
                // Runs for a mode change or a hearThroughModeAvailable change. Bit 0x8000 is
                // recorded only when mode is HEARTHROUGH, and only that case goes on to read
                // hearThroughModeAvailable.
                if ((dirtyFlags & 0xc30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mode
                            viewModelMode = viewModel.getMode();
                        }
                        updateRegistration(5, viewModelMode);


                        if (viewModelMode != null) {
                            // read viewModel.mode.get()
                            viewModelModeGet = viewModelMode.get();
                        }


                        // read viewModel.mode.get() == HearthroughANCViewModel.Mode.HEARTHROUGH
                        viewModelModeHearthroughANCViewModelModeHEARTHROUGH = (viewModelModeGet) == (com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.Mode.HEARTHROUGH);
                    if((dirtyFlags & 0xc30L) != 0) {
                        if(viewModelModeHearthroughANCViewModelModeHEARTHROUGH) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // NO_ADJUSTMENT matters only to mboundView11. So it is recomputed only when
                    // mode itself (0x20), a new model or an invalidate is dirty, and not for a
                    // 0x10-only change.
                    if ((dirtyFlags & 0xc20L) != 0) {
                        // read viewModel.mode.get() == HearthroughANCViewModel.Mode.NO_ADJUSTMENT
                        viewModelModeHearthroughANCViewModelModeNO_ADJUSTMENT = (viewModelModeGet) == (com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.Mode.NO_ADJUSTMENT);
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        androidx.databinding.ObservableInt viewModelHearThroughLevelProgress = null;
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
                // A null ancMode, or a null observable, makes both comparisons false, so neither
                // option is shown as selected.
                if ((dirtyFlags & 0xc80L) != 0) {
                        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.ANCMode> viewModelAncMode = null;
                        com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.ANCMode viewModelAncModeGet = null;
                        if (viewModel != null) {
                            // read viewModel.ancMode
                            viewModelAncMode = viewModel.getAncMode();
                        }
                        updateRegistration(7, viewModelAncMode);


                        if (viewModelAncMode != null) {
                            // read viewModel.ancMode.get()
                            viewModelAncModeGet = viewModelAncMode.get();
                        }


                        // read viewModel.ancMode.get() == HearthroughANCViewModel.ANCMode.SIGNIFICANTLY
                        viewModelAncModeSignificantly = (viewModelAncModeGet) == (com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.ANCMode.SIGNIFICANTLY);
                        // read viewModel.ancMode.get() == HearthroughANCViewModel.ANCMode.PARTIALLY
                        viewModelAncModePartially = (viewModelAncModeGet) == (com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.ANCMode.PARTIALLY);
                }
                // Runs when ancModeAvailable or mode changes. Both the true bit 0x800000 and the
                // negation's true bit 0x80000 feed the 0x880000 check below, so the ANC comparison
                // is made whichever way availability falls.
                if ((dirtyFlags & 0xd20L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelAncModeAvailable = null;
                        if (viewModel != null) {
                            // read viewModel.ancModeAvailable
                            viewModelAncModeAvailable = viewModel.getAncModeAvailable();
                        }
                        updateRegistration(8, viewModelAncModeAvailable);


                        if (viewModelAncModeAvailable != null) {
                            // read viewModel.ancModeAvailable.get()
                            viewModelAncModeAvailableGet = viewModelAncModeAvailable.get();
                        }
                    if((dirtyFlags & 0xd20L) != 0) {
                        if(viewModelAncModeAvailableGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read (!viewModel.ancModeAvailable.get())
                        viewModelAncModeAvailableNot = !viewModelAncModeAvailableGet;
                    if((dirtyFlags & 0xd20L) != 0) {
                        if(viewModelAncModeAvailableNot) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
                // The ambience sub view model is later handed to FrameLayoutBindings.bindViewModel
                // for the ambienceSettings frame, and may be null.
                if ((dirtyFlags & 0xe00L) != 0) {
                        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.utils.BaseViewModel> viewModelAmbienceViewModel = null;
                        if (viewModel != null) {
                            // read viewModel.ambienceViewModel
                            viewModelAmbienceViewModel = viewModel.getAmbienceViewModel();
                        }
                        updateRegistration(9, viewModelAmbienceViewModel);


                        if (viewModelAmbienceViewModel != null) {
                            // read viewModel.ambienceViewModel.get()
                            viewModelAmbienceViewModelGet = viewModelAmbienceViewModel.get();
                        }
                }
                // htModeViewModel is a plain getter with no observable slot. It is refreshed only
                // by a new model or a full invalidate.
                if ((dirtyFlags & 0xc00L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.htModeViewModel
                            viewModelHtModeViewModel = viewModel.getHtModeViewModel();
                        }
                }
        }
        // mode is read again when a dependent condition was found true
        if ((dirtyFlags & 0x2880000L) != 0) {

                // Mode is read again here for passes where a condition's own observable changed
                // but mode did not. For example, if only hearThroughLevelAvailable turned true
                // (0x8), the 0xc30 section was skipped and viewModelModeGet would otherwise still
                // be null.
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                updateRegistration(5, viewModelMode);


                if (viewModelMode != null) {
                    // read viewModel.mode.get()
                    viewModelModeGet = viewModelMode.get();
                }
            // Recomputes HEARTHROUGH for the seek bar. When mode or hearThroughModeAvailable is
            // also dirty, it records the 0x8000 or 0x4000 branch the same way the mode section
            // does.
            if ((dirtyFlags & 0x2000000L) != 0) {
                    // read viewModel.mode.get() == HearthroughANCViewModel.Mode.HEARTHROUGH
                    viewModelModeHearthroughANCViewModelModeHEARTHROUGH = (viewModelModeGet) == (com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.Mode.HEARTHROUGH);
                if((dirtyFlags & 0xc30L) != 0) {
                    if(viewModelModeHearthroughANCViewModelModeHEARTHROUGH) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Both ANC visibilities need this comparison in their true branch: the description
            // when ANC mode is unavailable, and the options when it is available.
            if ((dirtyFlags & 0x880000L) != 0) {
                    // read viewModel.mode.get() == HearthroughANCViewModel.Mode.ANC
                    viewModelModeHearthroughANCViewModelModeANC = (viewModelModeGet) == (com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.Mode.ANC);
            }
        }
        // If ancModeAvailable is false and mode is ANC, the description shows and the options are
        // hidden. If it is true and mode is ANC, the options and their title show and the
        // description is hidden. Any other mode hides all four.
        if ((dirtyFlags & 0xd20L) != 0) {

                // read (!viewModel.ancModeAvailable.get()) ? viewModel.mode.get() == HearthroughANCViewModel.Mode.ANC : false
                ancModeDescriptionVisible = ((viewModelAncModeAvailableNot) ? (viewModelModeHearthroughANCViewModelModeANC) : (false));
                // read viewModel.ancModeAvailable.get() ? viewModel.mode.get() == HearthroughANCViewModel.Mode.ANC : false
                ancModeOptionsVisible = ((viewModelAncModeAvailableGet) ? (viewModelModeHearthroughANCViewModelModeANC) : (false));
        }
        // The seek bar is visible only when the level is adjustable and mode is HEARTHROUGH.
        // Either false makes it hidden.
        if ((dirtyFlags & 0xc28L) != 0) {

                // read viewModel.hearThroughLevelAvailable.get() ? viewModel.mode.get() == HearthroughANCViewModel.Mode.HEARTHROUGH : false
                hearthroughLevelSeekbarVisible = ((viewModelHearThroughLevelAvailableGet) ? (viewModelModeHearthroughANCViewModelModeHEARTHROUGH) : (false));
        }
        // Reached only through the HEARTHROUGH branch bit, so hearThroughModeAvailable is never
        // read or registered while the mode is something else.
        if ((dirtyFlags & 0x8000L) != 0) {

                androidx.databinding.ObservableBoolean viewModelHearThroughModeAvailable = null;
                if (viewModel != null) {
                    // read viewModel.hearThroughModeAvailable
                    viewModelHearThroughModeAvailable = viewModel.getHearThroughModeAvailable();
                }
                updateRegistration(4, viewModelHearThroughModeAvailable);


                if (viewModelHearThroughModeAvailable != null) {
                    // read viewModel.hearThroughModeAvailable.get()
                    viewModelHearThroughModeAvailableGet = viewModelHearThroughModeAvailable.get();
                }
        }
        // If mode is HEARTHROUGH and hearThroughModeAvailable is true, frame 15 is shown. For any
        // other mode the frame is hidden without consulting that flag.
        if ((dirtyFlags & 0xc30L) != 0) {

                // read viewModel.mode.get() == HearthroughANCViewModel.Mode.HEARTHROUGH ? viewModel.hearThroughModeAvailable.get() : false
                htModeVisible = ((viewModelModeHearthroughANCViewModelModeHEARTHROUGH) ? (viewModelHearThroughModeAvailableGet) : (false));
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.ambienceSettings, viewModelAmbienceViewModelGet);
        }
        if ((dirtyFlags & 0xd20L) != 0) {

            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindVisible(this.ancModeDescription, ancModeDescriptionVisible);
            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindVisible(this.ancModePartially, ancModeOptionsVisible);
            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindVisible(this.ancModeSignificantly, ancModeOptionsVisible);
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindVisible(this.ancModeTitle, ancModeOptionsVisible);
        }
        // Listeners are attached only under the full-invalidate bit, so setViewModel alone does
        // not re-attach them. The click callbacks read mViewModel at click time, so they still act
        // on the newest model.
        if ((dirtyFlags & 0x800L) != 0) {

            this.ancModePartially.setOnClickListener(mCallback4);
            this.ancModeSignificantly.setOnClickListener(mCallback5);
            // Only the attribute-change slot is filled, so the seek bar's other change callbacks
            // are left null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.hearthroughLevelSeekbar, (null), (null), (null), (hearthroughLevelSeekbarandroidProgressAttrChanged));
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindVisible(this.hearthroughAncHeader, viewModelAncAvailableGet);
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindVisible(this.hearthroughAncTitle, viewModelAncAvailableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.hearthroughLevelTitle, hearthroughLevelTitlePaddingTop);
            this.hearthroughTitleSpace.setVisibility(hearthroughTitleSpaceVisibility);
        }
        // The max is applied before the progress in the same pass. So when both are dirty, as with
        // a new model, a progress above the old max is not clamped by the old limit.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.hearthroughLevelSeekbar.setMax(viewModelHearThroughLevelStepsGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.hearthroughLevelSeekbar, viewModelHearThroughLevelProgressGet);
        }
        // Seek bar visibility is applied after its max and progress. It is kept apart from the
        // title text because their masks differ.
        if ((dirtyFlags & 0xc28L) != 0) {

            com.britetix.moments.ui.moments.bindings.SeekBarBindings.bindVisible(this.hearthroughLevelSeekbar, hearthroughLevelSeekbarVisible);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hearthroughLevelTitle, hearthroughLevelTitleText);
        }
        // The level title shows only in HEARTHROUGH mode, and mboundView11 only in NO_ADJUSTMENT
        // mode. So at most one of the two is visible.
        if ((dirtyFlags & 0xc20L) != 0) {

            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindVisible(this.hearthroughLevelTitle, viewModelModeHearthroughANCViewModelModeHEARTHROUGH);
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindVisible(this.mboundView11, viewModelModeHearthroughANCViewModelModeNO_ADJUSTMENT);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.britetix.moments.ui.moments.bindings.ConstraintLayoutBindings.bindVisible(this.mboundView1, viewModelFeatureSupportedGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.mboundView10.setSelected(viewModelAncModeSignificantly);
            this.mboundView8.setSelected(viewModelAncModePartially);
        }
        // The sub view model is bound to frame 15 before its visibility, which uses the wider
        // 0xc30 mask that includes hearThroughModeAvailable.
        if ((dirtyFlags & 0xc00L) != 0) {

            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.mboundView15, viewModelHtModeViewModel);
        }
        if ((dirtyFlags & 0xc30L) != 0) {

            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindVisible(this.mboundView15, htModeVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel viewModel = mViewModel;


        // sourceId is the value each click listener was built with. Any other id is ignored.
        switch(sourceId) {
            // Tap on ancModeSignificantly through mCallback5.
            case 2: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound, the tap does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onANCModeChanged(com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.ANCMode.SIGNIFICANTLY);
                }
                break;
            }
            // Tap on ancModePartially through mCallback4, which requests the PARTIALLY mode.
            case 1: {
                // viewModel

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onANCModeChanged(com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.ANCMode.PARTIALLY);
                }
                break;
            }
        }
    }
}
