/*
 * Binds a PauseResumeAudioViewModel to the pause/resume audio settings layout. Three
 * ObservableBoolean support flags decide which of the three containers and the header are visible,
 * and three child view models are handed to the containers through FrameLayoutBindings. Setters
 * and observable callbacks only OR bits into mDirtyFlags under the object lock and then request a
 * rebind. executeBindings later snapshots those bits, reads only the values the bits make
 * necessary, and applies each view update under the mask it depends on. Bits 0x1, 0x2 and 0x4
 * stand for the auto-pause, mix-mode and hear-through flags, 0x8 for a new view model and 0x10 for
 * a full invalidation.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.PauseResumeAudioViewModel;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.autopausemusic.AutoPauseMusicViewModel;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughMixModeViewModel;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughModeViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewPauseResumeAudioSettingBindingImpl extends ViewPauseResumeAudioSettingBinding  {

    /**
     * Both stay null because this layout has no included layouts and no views that have to be
     * found by id rather than by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewPauseResumeAudioSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array with the tagged views: 0 root, 1
        // header text, 2 callerIdViewModel, 3 hearThroughModeViewModel, 4
        // hearThroughModeMixViewModel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPauseResumeAudioSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one per support flag, matching the localFieldId
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[3]
            );
        // Tags are cleared once the views are captured, setRootTag attaches this binding to the
        // root, and invalidateAll schedules the first full pass.
        this.callerIdViewModel.setTag(null);
        this.headerText.setTag(null);
        this.hearThroughModeMixViewModel.setTag(null);
        this.hearThroughModeViewModel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full pass because every guard in executeBindings
                // includes it; for example, 0x10 & 0x19 and 0x10 & 0x1a are both nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the same id reported by notifyPropertyChanged in setViewModel; any
        // other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((PauseResumeAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PauseResumeAudioViewModel ViewModel) {
        // The field is written before the bit is set, so the scheduled pass sees the new model;
        // 0x8 makes that pass reread all three flags and all three child view models.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // auto-pause, 1 is mix mode and 2 is hear-through; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoPauseMusicFeatureSupported((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHearThroughMixModeFeatureSupported((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHearThroughModeFeatureSupported((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAutoPauseMusicFeatureSupported(ObservableBoolean ViewModelAutoPauseMusicFeatureSupported, int fieldId) {
        // Only field id 0, the whole-value notification of an ObservableBoolean, sets the bit, and
        // returning true lets the base class schedule the rebind; the two methods below follow the
        // same pattern with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughMixModeFeatureSupported(ObservableBoolean ViewModelHearThroughMixModeFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughModeFeatureSupported(ObservableBoolean ViewModelHearThroughModeFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PauseResumeAudioViewModel viewModel = mViewModel;
        // With a null view model every flag stays false, so a full pass leaves all four views GONE
        // and hands null child models to the containers.
        int viewModelAutoPauseMusicFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX = 0;
        AutoPauseMusicViewModel viewModelAutoPauseMusicViewModel = null;
        ObservableBoolean viewModelHearThroughMixModeFeatureSupported = null;
        HearThroughMixModeViewModel viewModelHeartThroughMixModeViewModel = null;
        ObservableBoolean viewModelAutoPauseMusicFeatureSupported = null;
        int viewModelHearThroughMixModeFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1 = 0;
        int viewModelAutoPauseMusicFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1 = 0;
        boolean viewModelAutoPauseMusicFeatureSupportedGet = false;
        boolean isBothAudioFeatureSupported = false;
        HearThroughModeViewModel viewModelHearThroughModeViewModel = null;
        ObservableBoolean viewModelHearThroughModeFeatureSupported = null;
        boolean viewModelHearThroughMixModeFeatureSupportedGet = false;
        boolean headerTextVisible = false;
        ObservableBoolean viewModelHearThroughModeFeatureSupported1 = null;
        boolean viewModelHearThroughModeFeatureSupportedGet = false;
        int viewModelHearThroughModeFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1 = 0;
        boolean viewBCommonFeatureSupported = false;
        ObservableBoolean viewModelHearThroughMixModeFeatureSupported1 = null;


        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.autoPauseMusicFeatureSupported
                    viewModelAutoPauseMusicFeatureSupported = viewModel.getAutoPauseMusicFeatureSupported();
                }
                // Re-registers slot 0 on whatever observable the model now returns, so replacing
                // the model moves the listener to the new model's flag.
                updateRegistration(0, viewModelAutoPauseMusicFeatureSupported);
                if (viewModelAutoPauseMusicFeatureSupported != null) {
                    // read viewModel.autoPauseMusicFeatureSupported.get()
                    viewModelAutoPauseMusicFeatureSupportedGet = viewModelAutoPauseMusicFeatureSupported.get();
                }
            if((dirtyFlags & 0x1fL) != 0) {
                // Bits above 0x10 live only in the local copy and record which branch a value
                // took; 0x800 (auto-pause unsupported) later forces the hear-through flag to be
                // read for the OR in isBothAudioFeatureSupported.
                if(viewModelAutoPauseMusicFeatureSupportedGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Auto-pause visibility depends only on its own flag, the model and invalidation
                // (0x19), not on the other two flags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelAutoPauseMusicFeatureSupportedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // read viewModel.autoPauseMusicFeatureSupported.get() ? View.VISIBLE : View.GONE
                    viewModelAutoPauseMusicFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX = ((viewModelAutoPauseMusicFeatureSupportedGet) ? (View.VISIBLE) : (View.GONE));
                }
            // The mix-mode flag is read here only when its own bit, the model or invalidation is
            // dirty (0x1a); otherwise the block guarded by 0x40080 may still read it.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hearThroughMixModeFeatureSupported
                        viewModelHearThroughMixModeFeatureSupported1 = viewModel.getHearThroughMixModeFeatureSupported();
                    }
                    updateRegistration(1, viewModelHearThroughMixModeFeatureSupported1);
                    if (viewModelHearThroughMixModeFeatureSupported1 != null) {
                        // read viewModel.hearThroughMixModeFeatureSupported.get()
                        viewModelHearThroughMixModeFeatureSupportedGet = viewModelHearThroughMixModeFeatureSupported1.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelHearThroughMixModeFeatureSupportedGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                        // read viewModel.hearThroughMixModeFeatureSupported.get() ? View.VISIBLE : View.GONE
                        viewModelHearThroughMixModeFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1 = ((viewModelHearThroughMixModeFeatureSupportedGet) ? (View.VISIBLE) : (View.GONE));


            }
            // The hear-through mask 0x1e also includes the mix bit 0x2, because the hear-through
            // container's visibility depends on mix mode too.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hearThroughModeFeatureSupported
                        viewModelHearThroughModeFeatureSupported1 = viewModel.getHearThroughModeFeatureSupported();
                    }
                    updateRegistration(2, viewModelHearThroughModeFeatureSupported1);
                    if (viewModelHearThroughModeFeatureSupported1 != null) {
                        // read viewModel.hearThroughModeFeatureSupported.get()
                        viewModelHearThroughModeFeatureSupportedGet = viewModelHearThroughModeFeatureSupported1.get();
                    }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelHearThroughModeFeatureSupportedGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Child view models are reread only when the model is replaced or everything is
            // invalidated; a flag change never rebinds them.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.heartThroughMixModeViewModel
                        viewModelHeartThroughMixModeViewModel = viewModel.getHeartThroughMixModeViewModel();
                        // read viewModel.autoPauseMusicViewModel
                        viewModelAutoPauseMusicViewModel = viewModel.getAutoPauseMusicViewModel();
                        // read viewModel.hearThroughModeViewModel
                        viewModelHearThroughModeViewModel = viewModel.getHearThroughModeViewModel();
                    }


            }
        }
        // Example: only bit 0x1 is dirty and auto-pause is now false, so the 0x1e block was
        // skipped and hear-through is read here to complete the OR below.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hearThroughModeFeatureSupported
                    viewModelHearThroughModeFeatureSupported = viewModel.getHearThroughModeFeatureSupported();
                }
                updateRegistration(2, viewModelHearThroughModeFeatureSupported);
                if (viewModelHearThroughModeFeatureSupported != null) {
                    // read viewModel.hearThroughModeFeatureSupported.get()
                    viewModelHearThroughModeFeatureSupportedGet = viewModelHearThroughModeFeatureSupported.get();
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelHearThroughModeFeatureSupportedGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // True when auto-pause or hear-through is supported; 0x80 marks false, which makes the
        // next block read the mix flag for the header.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read (viewModelAutoPauseMusicFeatureSupportedGet) || (viewModelHearThroughModeFeatureSupportedGet)
                isBothAudioFeatureSupported = (viewModelAutoPauseMusicFeatureSupportedGet) || (viewModelHearThroughModeFeatureSupportedGet);
            if((dirtyFlags & 0x1fL) != 0) {
                if(isBothAudioFeatureSupported) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The mix flag is needed when the OR above was false (0x80, for the header) or when
        // hear-through is supported (0x40000, to compute the hear-through visibility).
        if ((dirtyFlags & 0x40080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hearThroughMixModeFeatureSupported
                    viewModelHearThroughMixModeFeatureSupported = viewModel.getHearThroughMixModeFeatureSupported();
                }
                updateRegistration(1, viewModelHearThroughMixModeFeatureSupported);
                if (viewModelHearThroughMixModeFeatureSupported != null) {
                    // read viewModel.hearThroughMixModeFeatureSupported.get()
                    viewModelHearThroughMixModeFeatureSupportedGet = viewModelHearThroughMixModeFeatureSupported.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelHearThroughMixModeFeatureSupportedGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {

                    // read !viewModelHearThroughMixModeFeatureSupportedGet
                    viewBCommonFeatureSupported = !viewModelHearThroughMixModeFeatureSupportedGet;
            }
        }
        // The header shows when any of the three features is supported; for example, auto-pause
        // false, hear-through false and mix true gives VISIBLE.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read (isBothAudioFeatureSupported) || (viewModelHearThroughMixModeFeatureSupportedGet)
                headerTextVisible = (isBothAudioFeatureSupported) || (viewModelHearThroughMixModeFeatureSupportedGet);
            if((dirtyFlags & 0x1fL) != 0) {
                if(headerTextVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read headerTextVisible ? View.VISIBLE : View.GONE
                viewModelAutoPauseMusicFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1 = ((headerTextVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // When hear-through is true, the 0x40000 block already set the value to the negated mix
        // flag, and this step covers hear-through false. Traced: true with mix true gives GONE,
        // true with mix false gives VISIBLE, and false gives GONE.
        if ((dirtyFlags & 0x1eL) != 0) {

                // hear through mode is shown only when it is supported and mix mode is not
                if (!viewModelHearThroughModeFeatureSupportedGet) {
                    viewBCommonFeatureSupported = false;
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewBCommonFeatureSupported) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read (viewBCommonFeatureSupported) ? (View.VISIBLE) : (View.GONE)
                viewModelHearThroughModeFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1 = ((viewBCommonFeatureSupported) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view write uses the same mask that computed its value, so a change to an unrelated
        // flag leaves that view untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            this.callerIdViewModel.setVisibility(viewModelAutoPauseMusicFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The callerIdViewModel container receives the auto-pause child model.
            FrameLayoutBindings.bindViewModel(this.callerIdViewModel, viewModelAutoPauseMusicViewModel);
            FrameLayoutBindings.bindViewModel(this.hearThroughModeMixViewModel, viewModelHeartThroughMixModeViewModel);
            FrameLayoutBindings.bindViewModel(this.hearThroughModeViewModel, viewModelHearThroughModeViewModel);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            this.headerText.setVisibility(viewModelAutoPauseMusicFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.hearThroughModeMixViewModel.setVisibility(viewModelHearThroughMixModeFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.hearThroughModeViewModel.setVisibility(viewModelHearThroughModeFeatureSupportedAndroidxDatabindingOdViewGoneViewVisibleX1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
