/*
 * Binds a headset feedback settings section to a HeadsetFeedbackViewModel: a header TextView shows
 * the model's title, and seven FrameLayout hosts each receive one child view model through
 * FrameLayoutBindings.bindViewModel, shown or hidden by their own ObservableBoolean feature flag.
 * Changes come in through setViewModel or setVariable, invalidateAll, or listener callbacks into
 * onFieldChange. Each of these only ORs a bit into the shared mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits, reads only the
 * observables they involve, re-registers listeners on what it read, and writes only the affected
 * views. The header is visible only when at least one of the seven feature flags is true, and this
 * is evaluated as a short-circuit OR chain.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.HeadsetFeedbackViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementBoomArmViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.buttonsounds.ButtonSoundsViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.callerid.CallerIdViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.headsetguidance.HeadsetGuidanceViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.VibrationViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Holds nine views, eight observable listener slots and one view model. Every entry point below
 * ends in the same dirty bits, which executeBindings consumes, so a change is never applied to a
 * view directly at the moment it is reported.
 */
public class ViewHeadsetFeedbackSettingBindingImpl extends ViewHeadsetFeedbackSettingBinding  {

    /**
     * Null because this layout has no included layouts, so mapBindings has nothing to resolve
     * through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no extra views are collected by plain id, so the bindings array holds only the
     * nine tagged views used by the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three hosts at binding indexes 6 to 8 have no field in the superclass. executeBindings
     * gives them the button sounds, vibration and multi vibration child view models and sets their
     * visibility from the matching feature flags.
     */
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final FrameLayout mboundView8;

    /**
     * Resolves the views of an already inflated root into an array of nine entries, indexes 0 to
     * 8, and passes it to the private constructor. The count 9 must be one more than the highest
     * index read there, or the casts below would go past the array.
     */
    public ViewHeadsetFeedbackSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved views in a fixed index order. Index 0 is the root ConstraintLayout,
     * index 1 the only TextView (the header), and indexes 2 to 8 the FrameLayout hosts.
     */
    private ViewHeadsetFeedbackSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can listen to, matching the
        // localFieldId values 0 to 7 used by updateRegistration and onFieldChange. The five cast
        // views become superclass fields, and their tags are cleared just below.
        super(bindingComponent, root, 8
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (FrameLayout) bindings[3]
            );
        // Clearing each view's tag removes the marker that mapBindings used to find it, so the tag
        // is free again once binding is set up. All nine bound views are cleared, the five
        // inherited ones here and the four local ones after they are stored.
        this.audioAnnouncementViewModel.setTag(null);
        this.boomArmAnnouncementViewModel.setTag(null);
        this.callerIdViewModel.setTag(null);
        this.headerText.setTag(null);
        this.headsetGuidanceViewModel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even before any model is set. With no model, every host and the header end up GONE, the
        // title text is null, and each host is bound to a null child model.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with only flag 9 (0x200). Every mask that guards a view write in
     * executeBindings includes 0x200, so the next pass re-reads and rewrites every view, and any
     * narrower bits that were pending are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change being recorded and
     * executeBindings taking the bits. The read uses the same lock as the writers.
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
     * Routes a variable by its id: only id 4 is accepted, and it is forwarded to setViewModel. Any
     * other id returns false so the caller knows this layout has no such variable. A value of the
     * wrong type for id 4 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: viewModel
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.HeadsetFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new model, which may be null, and sets flag 8 (0x100). Like flag 9, that flag is
     * in every view-write mask, so all views are recomputed from the new model.
     * notifyPropertyChanged(4) tells listeners of this binding that variable 4 changed, and
     * requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(@Nullable HeadsetFeedbackViewModel ViewModel) {
        // The field is written outside the lock. executeBindings copies it into a local once,
        // after it has taken the bits.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change. The slot numbers
     * match the updateRegistration calls in executeBindings, for example slot 4 is the title field
     * and slot 6 the headset guidance flag. A true return makes the base binding schedule a
     * rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonSoundsFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBoomAmrAnnouncementFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCallerIdFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMultiVibrationFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelVibrationFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHeadsetGuidanceFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelAudioAnnouncementFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the eight handlers reacts only to fieldId 0, the id an observable reports when its
     * whole value changes, as ObservableBoolean.set and ObservableField.set do. It then sets its
     * slot's bit, here flag 0 (0x1L) for button sounds, and returns true. Any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeViewModelButtonSoundsFeatureSupported(androidx.databinding.ObservableBoolean ViewModelButtonSoundsFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets flag 1 (0x2L). Masks 0x302 (boom arm host visibility) and 0x3ef (header
     * visibility) test this flag.
     */
    private boolean onChangeViewModelBoomAmrAnnouncementFeatureSupported(androidx.databinding.ObservableBoolean ViewModelBoomAmrAnnouncementFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets flag 2 (0x4L). Masks 0x304 (caller id host visibility) and 0x3ef (header
     * visibility) test this flag.
     */
    private boolean onChangeViewModelCallerIdFeatureSupported(androidx.databinding.ObservableBoolean ViewModelCallerIdFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets flag 3 (0x8L). Masks 0x308 (mboundView8 visibility) and 0x3ef (header) test this
     * flag.
     */
    private boolean onChangeViewModelMultiVibrationFeatureSupported(androidx.databinding.ObservableBoolean ViewModelMultiVibrationFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets flag 4 (0x10L), which only mask 0x310 includes. So a title change rewrites the
     * header text but not its visibility: 0x10 & 0x3ef is 0.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets flag 5 (0x20L). Masks 0x320 (mboundView7 visibility) and 0x3ef (header) test
     * this flag.
     */
    private boolean onChangeViewModelVibrationFeatureSupported(androidx.databinding.ObservableBoolean ViewModelVibrationFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets flag 6 (0x40L). Masks 0x340 (headset guidance host visibility) and 0x3ef
     * (header) test this flag.
     */
    private boolean onChangeViewModelHeadsetGuidanceFeatureSupported(androidx.databinding.ObservableBoolean ViewModelHeadsetGuidanceFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets flag 7 (0x80L). Masks 0x380 (audio announcement host visibility) and 0x3ef
     * (header) test this flag.
     */
    private boolean onChangeViewModelAudioAnnouncementFeatureSupported(androidx.databinding.ObservableBoolean ViewModelAudioAnnouncementFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes and clears the pending bits, then works on a local copy that
     * can gain branch bits above bit 9. It reads the model's observables whose bits are set and
     * re-registers listeners on what it read. Finally it computes visibility values and writes
     * only the views whose masks match. The branch bits are never stored back into mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock keeps a change recorded during this pass from being lost. Such a
        // change sets a bit in the cleared field and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile. A null
        // model leaves every observable null and every value at the defaults below.
        HeadsetFeedbackViewModel viewModel = mViewModel;
        // Defaults for a null model or a null observable: booleans are false, so the visibility
        // for each feature is GONE, and the title is null.
        ObservableBoolean viewModelButtonSoundsFeatureSupported = null;
        boolean viewModelButtonSoundsFeatureSupportedGet = false;
        int viewModelButtonSoundsFeatureSupportedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelBoomAmrAnnouncementFeatureSupported = null;
        boolean viewModelBoomAmrAnnouncementFeatureSupportedGet = false;
        int viewModelBoomAmrAnnouncementFeatureSupportedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelCallerIdFeatureSupported = null;
        boolean viewModelCallerIdFeatureSupportedGet = false;
        int viewModelCallerIdFeatureSupportedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelMultiVibrationFeatureSupported = null;
        boolean viewModelMultiVibrationFeatureSupportedGet = false;
        int viewModelMultiVibrationFeatureSupportedViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        ObservableBoolean viewModelVibrationFeatureSupported = null;
        boolean viewModelVibrationFeatureSupportedGet = false;
        int viewModelVibrationFeatureSupportedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelHeadsetGuidanceFeatureSupported = null;
        boolean viewModelHeadsetGuidanceFeatureSupportedGet = false;
        int viewModelHeadsetGuidanceFeatureSupportedViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelAudioAnnouncementFeatureSupported = null;
        boolean viewModelAudioAnnouncementFeatureSupportedGet = false;
        int viewModelAudioAnnouncementFeatureSupportedViewVISIBLEViewGONE = 0;
        AudioAnnouncementBoomArmViewModel viewModelAudioAnnouncementBoomArmViewModel = null;
        HeadsetGuidanceViewModel viewModelHeadsetGuidanceViewModel = null;
        ButtonSoundsViewModel viewModelButtonSoundsViewModel = null;
        AudioAnnouncementViewModel viewModelAudioAnnouncementViewModel = null;
        VibrationViewModel viewModelVibrationViewModel = null;
        MultiVibrationViewModel viewModelMultiVibrationViewModel = null;
        CallerIdViewModel viewModelCallerIdViewModel = null;
        boolean viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGet = false;
        boolean viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGet = false;
        boolean viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGet = false;
        boolean viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGetViewModelMultiVibrationFeatureSupportedGet = false;
        boolean viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGetViewModelMultiVibrationFeatureSupportedGetViewModelAudioAnnouncementFeatureSupportedGet = false;
        // Starts true but is only used under mask 0x3ef, and inside that block it is always
        // recomputed before use.
        boolean viewModelAnyFeatureSupported = true;
        int viewModelAnyFeatureSupportedViewVISIBLEViewGONE = 0;

        // 0x3ff covers flags 0 to 9, every bit mDirtyFlags can hold, so this block runs whenever
        // anything changed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means flag 9, flag 8 or button sounds flag 0. It is the same mask that later
            // guards the visibility write to mboundView6.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.buttonSoundsFeatureSupported
                    if (viewModel != null) {
                        viewModelButtonSoundsFeatureSupported = viewModel.getButtonSoundsFeatureSupported();
                    } else {
                        viewModelButtonSoundsFeatureSupported = null;
                    }
                // Points the slot 0 listener at the observable just read, so a new model's flag is
                // watched instead of the old one. With null, the slot listens to nothing.
                updateRegistration(0, viewModelButtonSoundsFeatureSupported);
                if (viewModelButtonSoundsFeatureSupported != null) {
                    // read viewModel.buttonSoundsFeatureSupported.get()
                    viewModelButtonSoundsFeatureSupportedGet = viewModelButtonSoundsFeatureSupported.get();
                }
            // Records in the local copy which way the value went: flag 19 (0x80000) for true, flag
            // 18 (0x40000) for false.
            if((dirtyFlags & 0x301L) != 0) {
                if(viewModelButtonSoundsFeatureSupportedGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModel.buttonSoundsFeatureSupported.get() ? View.VISIBLE : View.GONE
                viewModelButtonSoundsFeatureSupportedViewVISIBLEViewGONE = ((viewModelButtonSoundsFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same read, registration and visibility steps for the boom arm flag, with slot 1 and
            // mask 0x302.
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.boomAmrAnnouncementFeatureSupported
                    if (viewModel != null) {
                        viewModelBoomAmrAnnouncementFeatureSupported = viewModel.getBoomAmrAnnouncementFeatureSupported();
                    } else {
                        viewModelBoomAmrAnnouncementFeatureSupported = null;
                    }
                updateRegistration(1, viewModelBoomAmrAnnouncementFeatureSupported);
                if (viewModelBoomAmrAnnouncementFeatureSupported != null) {
                    // read viewModel.boomAmrAnnouncementFeatureSupported.get()
                    viewModelBoomAmrAnnouncementFeatureSupportedGet = viewModelBoomAmrAnnouncementFeatureSupported.get();
                }
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelBoomAmrAnnouncementFeatureSupportedGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read viewModel.boomAmrAnnouncementFeatureSupported.get() ? View.VISIBLE : View.GONE
                viewModelBoomAmrAnnouncementFeatureSupportedViewVISIBLEViewGONE = ((viewModelBoomAmrAnnouncementFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The seven child view models are read only when the model itself changed or
            // everything was invalidated (flag 8 or 9). A change inside an observable never
            // rebinds the child views. With a null model they stay null and are bound as null.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.audioAnnouncementBoomArmViewModel
                        viewModelAudioAnnouncementBoomArmViewModel = viewModel.getAudioAnnouncementBoomArmViewModel();
                        // read viewModel.headsetGuidanceViewModel
                        viewModelHeadsetGuidanceViewModel = viewModel.getHeadsetGuidanceViewModel();
                        // read viewModel.buttonSoundsViewModel
                        viewModelButtonSoundsViewModel = viewModel.getButtonSoundsViewModel();
                        // read viewModel.audioAnnouncementViewModel
                        viewModelAudioAnnouncementViewModel = viewModel.getAudioAnnouncementViewModel();
                        // read viewModel.vibrationViewModel
                        viewModelVibrationViewModel = viewModel.getVibrationViewModel();
                        // read viewModel.multiVibrationViewModel
                        viewModelMultiVibrationViewModel = viewModel.getMultiVibrationViewModel();
                        // read viewModel.callerIdViewModel
                        viewModelCallerIdViewModel = viewModel.getCallerIdViewModel();
                    }
            }
            // Caller id is read under the wider mask 0x3ef because it starts the OR chain for the
            // header. Example: if only audio announcement changed (0x80), 0x80 & 0x3ef is
            // non-zero, so caller id is read again here. Its own host keeps its visibility,
            // though, because 0x80 & 0x304 is 0.
            if ((dirtyFlags & 0x3efL) != 0) {
                    // read viewModel.callerIdFeatureSupported
                    if (viewModel != null) {
                        viewModelCallerIdFeatureSupported = viewModel.getCallerIdFeatureSupported();
                    } else {
                        viewModelCallerIdFeatureSupported = null;
                    }
                updateRegistration(2, viewModelCallerIdFeatureSupported);
                if (viewModelCallerIdFeatureSupported != null) {
                    // read viewModel.callerIdFeatureSupported.get()
                    viewModelCallerIdFeatureSupportedGet = viewModelCallerIdFeatureSupported.get();
                }
            // Flags 10 and 11 record the value for the caller id host's own visibility branch.
            if((dirtyFlags & 0x304L) != 0) {
                if(viewModelCallerIdFeatureSupportedGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Flag 28 (0x10000000) set here means caller id is false. That is the only case in
            // which the chain below has to read headset guidance.
            if((dirtyFlags & 0x3efL) != 0) {
                if(viewModelCallerIdFeatureSupportedGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                // The caller id host's visibility is computed only when its own mask 0x304
                // matches. For other feature changes it keeps its default and is not written.
                if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.callerIdFeatureSupported.get() ? View.VISIBLE : View.GONE
                    viewModelCallerIdFeatureSupportedViewVISIBLEViewGONE = ((viewModelCallerIdFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Same steps for multi vibration, with slot 3 and mask 0x308. The resulting visibility
            // goes to mboundView8.
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.multiVibrationFeatureSupported
                    if (viewModel != null) {
                        viewModelMultiVibrationFeatureSupported = viewModel.getMultiVibrationFeatureSupported();
                    } else {
                        viewModelMultiVibrationFeatureSupported = null;
                    }
                updateRegistration(3, viewModelMultiVibrationFeatureSupported);
                if (viewModelMultiVibrationFeatureSupported != null) {
                    // read viewModel.multiVibrationFeatureSupported.get()
                    viewModelMultiVibrationFeatureSupportedGet = viewModelMultiVibrationFeatureSupported.get();
                }
            if((dirtyFlags & 0x308L) != 0) {
                if(viewModelMultiVibrationFeatureSupportedGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.multiVibrationFeatureSupported.get() ? View.VISIBLE : View.GONE
                viewModelMultiVibrationFeatureSupportedViewVISIBLEViewGONE = ((viewModelMultiVibrationFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The title has no visibility branch, so it is only read and registered in slot 4. A
            // null model or a null field gives null header text.
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.title
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    } else {
                        viewModelTitle = null;
                    }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Same steps for vibration, with slot 5 and mask 0x320. The resulting visibility goes
            // to mboundView7.
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.vibrationFeatureSupported
                    if (viewModel != null) {
                        viewModelVibrationFeatureSupported = viewModel.getVibrationFeatureSupported();
                    } else {
                        viewModelVibrationFeatureSupported = null;
                    }
                updateRegistration(5, viewModelVibrationFeatureSupported);
                if (viewModelVibrationFeatureSupported != null) {
                    // read viewModel.vibrationFeatureSupported.get()
                    viewModelVibrationFeatureSupportedGet = viewModelVibrationFeatureSupported.get();
                }
            if((dirtyFlags & 0x320L) != 0) {
                if(viewModelVibrationFeatureSupportedGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.vibrationFeatureSupported.get() ? View.VISIBLE : View.GONE
                viewModelVibrationFeatureSupportedViewVISIBLEViewGONE = ((viewModelVibrationFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for headset guidance, with slot 6 and mask 0x340, feeding the headset
            // guidance host.
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.headsetGuidanceFeatureSupported
                    if (viewModel != null) {
                        viewModelHeadsetGuidanceFeatureSupported = viewModel.getHeadsetGuidanceFeatureSupported();
                    } else {
                        viewModelHeadsetGuidanceFeatureSupported = null;
                    }
                updateRegistration(6, viewModelHeadsetGuidanceFeatureSupported);
                if (viewModelHeadsetGuidanceFeatureSupported != null) {
                    // read viewModel.headsetGuidanceFeatureSupported.get()
                    viewModelHeadsetGuidanceFeatureSupportedGet = viewModelHeadsetGuidanceFeatureSupported.get();
                }
            if((dirtyFlags & 0x340L) != 0) {
                if(viewModelHeadsetGuidanceFeatureSupportedGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read viewModel.headsetGuidanceFeatureSupported.get() ? View.VISIBLE : View.GONE
                viewModelHeadsetGuidanceFeatureSupportedViewVISIBLEViewGONE = ((viewModelHeadsetGuidanceFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for audio announcement, with slot 7 and mask 0x380, feeding the audio
            // announcement host.
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.audioAnnouncementFeatureSupported
                    if (viewModel != null) {
                        viewModelAudioAnnouncementFeatureSupported = viewModel.getAudioAnnouncementFeatureSupported();
                    } else {
                        viewModelAudioAnnouncementFeatureSupported = null;
                    }
                updateRegistration(7, viewModelAudioAnnouncementFeatureSupported);
                if (viewModelAudioAnnouncementFeatureSupported != null) {
                    // read viewModel.audioAnnouncementFeatureSupported.get()
                    viewModelAudioAnnouncementFeatureSupportedGet = viewModelAudioAnnouncementFeatureSupported.get();
                }
            if((dirtyFlags & 0x380L) != 0) {
                if(viewModelAudioAnnouncementFeatureSupportedGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read viewModel.audioAnnouncementFeatureSupported.get() ? View.VISIBLE : View.GONE
                viewModelAudioAnnouncementFeatureSupportedViewVISIBLEViewGONE = ((viewModelAudioAnnouncementFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The header is visible when any feature is supported; later observables are only read while all earlier ones are false.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read viewModel.headsetGuidanceFeatureSupported
                if (viewModel != null) {
                    // Runs only when caller id was false. It reads and registers slot 6 again, so
                    // headset guidance is watched whenever the header's answer can depend on it,
                    // even if the 0x340 block above did not run in this pass.
                    viewModelHeadsetGuidanceFeatureSupported = viewModel.getHeadsetGuidanceFeatureSupported();
                } else {
                    viewModelHeadsetGuidanceFeatureSupported = null;
                }
            updateRegistration(6, viewModelHeadsetGuidanceFeatureSupported);
            if (viewModelHeadsetGuidanceFeatureSupported != null) {
                // read viewModel.headsetGuidanceFeatureSupported.get()
                viewModelHeadsetGuidanceFeatureSupportedGet = viewModelHeadsetGuidanceFeatureSupported.get();
            }
        // Branch flags 26 and 27 are set again only if mask 0x340 matches. In a pass started by
        // another feature flag they stay clear.
        if((dirtyFlags & 0x340L) != 0) {
            if(viewModelHeadsetGuidanceFeatureSupportedGet) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        }
        // First step of the OR chain: caller id or headset guidance. A false result sets flag 24
        // (0x1000000), and only that flag lets button sounds be read next.
        if ((dirtyFlags & 0x3efL) != 0) {
            // read viewModel.callerIdFeatureSupported.get() || viewModel.headsetGuidanceFeatureSupported.get()
            viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGet = (viewModelCallerIdFeatureSupportedGet) || (viewModelHeadsetGuidanceFeatureSupportedGet);
        if((dirtyFlags & 0x3efL) != 0) {
            if(viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGet) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        }
        // Button sounds is read for the chain only when caller id and headset guidance were both
        // false. If either is true, the header is already known to be visible and the read is
        // skipped, although the 0x301 block may have read it for its own host.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read viewModel.buttonSoundsFeatureSupported
                if (viewModel != null) {
                    viewModelButtonSoundsFeatureSupported = viewModel.getButtonSoundsFeatureSupported();
                } else {
                    viewModelButtonSoundsFeatureSupported = null;
                }
            updateRegistration(0, viewModelButtonSoundsFeatureSupported);
            if (viewModelButtonSoundsFeatureSupported != null) {
                // read viewModel.buttonSoundsFeatureSupported.get()
                viewModelButtonSoundsFeatureSupportedGet = viewModelButtonSoundsFeatureSupported.get();
            }
        if((dirtyFlags & 0x301L) != 0) {
            if(viewModelButtonSoundsFeatureSupportedGet) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        }
        // Second step adds button sounds. A false result sets flag 30 (0x40000000), which gates
        // the vibration read below.
        if ((dirtyFlags & 0x3efL) != 0) {
            // read viewModel.callerIdFeatureSupported.get() || viewModel.headsetGuidanceFeatureSupported.get() || viewModel.buttonSoundsFeatureSupported.get()
            viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGet = (viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGet) || (viewModelButtonSoundsFeatureSupportedGet);
        if((dirtyFlags & 0x3efL) != 0) {
            if(viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGet) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        }
        // Vibration is read for the chain only when caller id, headset guidance and button sounds
        // were all false. Registering slot 5 here keeps it watched in that case.
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read viewModel.vibrationFeatureSupported
                if (viewModel != null) {
                    viewModelVibrationFeatureSupported = viewModel.getVibrationFeatureSupported();
                } else {
                    viewModelVibrationFeatureSupported = null;
                }
            updateRegistration(5, viewModelVibrationFeatureSupported);
            if (viewModelVibrationFeatureSupported != null) {
                // read viewModel.vibrationFeatureSupported.get()
                viewModelVibrationFeatureSupportedGet = viewModelVibrationFeatureSupported.get();
            }
        if((dirtyFlags & 0x320L) != 0) {
            if(viewModelVibrationFeatureSupportedGet) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        }
        // Third step adds vibration. A false result sets flag 34 (0x400000000), which gates the
        // multi vibration read.
        if ((dirtyFlags & 0x3efL) != 0) {
            // read viewModel.callerIdFeatureSupported.get() || viewModel.headsetGuidanceFeatureSupported.get() || viewModel.buttonSoundsFeatureSupported.get() || viewModel.vibrationFeatureSupported.get()
            viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGet = (viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGet) || (viewModelVibrationFeatureSupportedGet);
        if((dirtyFlags & 0x3efL) != 0) {
            if(viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGet) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
        }
        }
        // Multi vibration is read for the chain only when the first four flags were all false, and
        // slot 3 is registered again.
        if ((dirtyFlags & 0x400000000L) != 0) {
                // read viewModel.multiVibrationFeatureSupported
                if (viewModel != null) {
                    viewModelMultiVibrationFeatureSupported = viewModel.getMultiVibrationFeatureSupported();
                } else {
                    viewModelMultiVibrationFeatureSupported = null;
                }
            updateRegistration(3, viewModelMultiVibrationFeatureSupported);
            if (viewModelMultiVibrationFeatureSupported != null) {
                // read viewModel.multiVibrationFeatureSupported.get()
                viewModelMultiVibrationFeatureSupportedGet = viewModelMultiVibrationFeatureSupported.get();
            }
        if((dirtyFlags & 0x308L) != 0) {
            if(viewModelMultiVibrationFeatureSupportedGet) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        }
        // Fourth step adds multi vibration. A false result sets flag 36 (0x1000000000), which
        // gates the audio announcement read.
        if ((dirtyFlags & 0x3efL) != 0) {
            // read ... || viewModel.multiVibrationFeatureSupported.get()
            viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGetViewModelMultiVibrationFeatureSupportedGet = (viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGet) || (viewModelMultiVibrationFeatureSupportedGet);
        if((dirtyFlags & 0x3efL) != 0) {
            if(viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGetViewModelMultiVibrationFeatureSupportedGet) {
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000L;
            }
        }
        }
        // Audio announcement is read for the chain only when the first five flags were all false,
        // and slot 7 is registered again.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                // read viewModel.audioAnnouncementFeatureSupported
                if (viewModel != null) {
                    viewModelAudioAnnouncementFeatureSupported = viewModel.getAudioAnnouncementFeatureSupported();
                } else {
                    viewModelAudioAnnouncementFeatureSupported = null;
                }
            updateRegistration(7, viewModelAudioAnnouncementFeatureSupported);
            if (viewModelAudioAnnouncementFeatureSupported != null) {
                // read viewModel.audioAnnouncementFeatureSupported.get()
                viewModelAudioAnnouncementFeatureSupportedGet = viewModelAudioAnnouncementFeatureSupported.get();
            }
        if((dirtyFlags & 0x380L) != 0) {
            if(viewModelAudioAnnouncementFeatureSupportedGet) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        }
        // Fifth step adds audio announcement. A false result sets flag 16 (0x10000), which gates
        // the boom arm read.
        if ((dirtyFlags & 0x3efL) != 0) {
            // read ... || viewModel.audioAnnouncementFeatureSupported.get()
            viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGetViewModelMultiVibrationFeatureSupportedGetViewModelAudioAnnouncementFeatureSupportedGet = (viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGetViewModelMultiVibrationFeatureSupportedGet) || (viewModelAudioAnnouncementFeatureSupportedGet);
        if((dirtyFlags & 0x3efL) != 0) {
            if(viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGetViewModelMultiVibrationFeatureSupportedGetViewModelAudioAnnouncementFeatureSupportedGet) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        }
        // Boom arm is read last, only when all six earlier flags were false, and slot 1 is
        // registered again.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read viewModel.boomAmrAnnouncementFeatureSupported
                if (viewModel != null) {
                    viewModelBoomAmrAnnouncementFeatureSupported = viewModel.getBoomAmrAnnouncementFeatureSupported();
                } else {
                    viewModelBoomAmrAnnouncementFeatureSupported = null;
                }
            updateRegistration(1, viewModelBoomAmrAnnouncementFeatureSupported);
            if (viewModelBoomAmrAnnouncementFeatureSupported != null) {
                // read viewModel.boomAmrAnnouncementFeatureSupported.get()
                viewModelBoomAmrAnnouncementFeatureSupportedGet = viewModelBoomAmrAnnouncementFeatureSupported.get();
            }
        if((dirtyFlags & 0x302L) != 0) {
            if(viewModelBoomAmrAnnouncementFeatureSupportedGet) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        }
        // Last step. Example with only boom arm true: caller id false sets flag 28, headset
        // guidance false sets flag 24, button sounds false sets flag 30, vibration false sets flag
        // 34, multi vibration false sets flag 36, and audio announcement false sets flag 16. Boom
        // arm is then read as true, so the result is true and the header is VISIBLE.
        if ((dirtyFlags & 0x3efL) != 0) {
            // read ... || viewModel.boomAmrAnnouncementFeatureSupported.get()
            viewModelAnyFeatureSupported = (viewModelCallerIdFeatureSupportedGetViewModelHeadsetGuidanceFeatureSupportedGetViewModelButtonSoundsFeatureSupportedGetViewModelVibrationFeatureSupportedGetViewModelMultiVibrationFeatureSupportedGetViewModelAudioAnnouncementFeatureSupportedGet) || (viewModelBoomAmrAnnouncementFeatureSupportedGet);
        if((dirtyFlags & 0x3efL) != 0) {
            if(viewModelAnyFeatureSupported) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }


            // read (any feature supported) ? View.VISIBLE : View.GONE
            viewModelAnyFeatureSupportedViewVISIBLEViewGONE = ((viewModelAnyFeatureSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All view writes come after all reads. Each write is guarded by the mask of the values it
        // uses, so a pass touches only views whose inputs changed.
        if ((dirtyFlags & 0x380L) != 0) {
            this.audioAnnouncementViewModel.setVisibility(viewModelAudioAnnouncementFeatureSupportedViewVISIBLEViewGONE);
        }
        // Hands each host its child view model under mask 0x300, so this happens only on a new
        // model or a full invalidation. What binding means for the container is up to
        // FrameLayoutBindings.
        if ((dirtyFlags & 0x300L) != 0) {
            FrameLayoutBindings.bindViewModel(this.audioAnnouncementViewModel, viewModelAudioAnnouncementViewModel);
            FrameLayoutBindings.bindViewModel(this.boomArmAnnouncementViewModel, viewModelAudioAnnouncementBoomArmViewModel);
            FrameLayoutBindings.bindViewModel(this.callerIdViewModel, viewModelCallerIdViewModel);
            FrameLayoutBindings.bindViewModel(this.headsetGuidanceViewModel, viewModelHeadsetGuidanceViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView6, viewModelButtonSoundsViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView7, viewModelVibrationViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView8, viewModelMultiVibrationViewModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.boomArmAnnouncementViewModel.setVisibility(viewModelBoomAmrAnnouncementFeatureSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.callerIdViewModel.setVisibility(viewModelCallerIdFeatureSupportedViewVISIBLEViewGONE);
        }
        // Guarded by the title mask 0x310. A null title is passed to
        // TextViewBindingAdapter.setText as null.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelTitleGet);
        }
        // Under 0x3ef the header is shown or hidden after any feature flag change, but never after
        // a title-only change.
        if ((dirtyFlags & 0x3efL) != 0) {
            this.headerText.setVisibility(viewModelAnyFeatureSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.headsetGuidanceViewModel.setVisibility(viewModelHeadsetGuidanceFeatureSupportedViewVISIBLEViewGONE);
        }
        // The numbered hosts follow their own flags: mboundView6 follows button sounds (0x301),
        // mboundView7 vibration (0x320) and mboundView8 multi vibration (0x308).
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView6.setVisibility(viewModelButtonSoundsFeatureSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView7.setVisibility(viewModelVibrationFeatureSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView8.setVisibility(viewModelMultiVibrationFeatureSupportedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonSoundsFeatureSupported
        flag 1 (0x2L): viewModel.boomAmrAnnouncementFeatureSupported
        flag 2 (0x4L): viewModel.callerIdFeatureSupported
        flag 3 (0x8L): viewModel.multiVibrationFeatureSupported
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.vibrationFeatureSupported
        flag 6 (0x40L): viewModel.headsetGuidanceFeatureSupported
        flag 7 (0x80L): viewModel.audioAnnouncementFeatureSupported
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flag 10, 11 (0x400L, 0x800L): viewModel.callerIdFeatureSupported.get() false / true
        flag 12, 13 (0x1000L, 0x2000L): viewModel.vibrationFeatureSupported.get() false / true
        flag 14, 15 (0x4000L, 0x8000L): viewModel.multiVibrationFeatureSupported.get() false / true
        flag 16, 17 (0x10000L, 0x20000L): callerId || headsetGuidance || buttonSounds || vibration || multiVibration || audioAnnouncement false / true
        flag 18, 19 (0x40000L, 0x80000L): viewModel.buttonSoundsFeatureSupported.get() false / true
        flag 20, 21 (0x100000L, 0x200000L): viewModel.boomAmrAnnouncementFeatureSupported.get() false / true
        flag 22, 23 (0x400000L, 0x800000L): any feature supported false / true
        flag 24, 25 (0x1000000L, 0x2000000L): callerId || headsetGuidance false / true
        flag 26, 27 (0x4000000L, 0x8000000L): viewModel.headsetGuidanceFeatureSupported.get() false / true
        flag 28, 29 (0x10000000L, 0x20000000L): viewModel.callerIdFeatureSupported.get() false / true
        flag 30, 31 (0x40000000L, 0x80000000L): callerId || headsetGuidance || buttonSounds false / true
        flag 32, 33 (0x100000000L, 0x200000000L): viewModel.audioAnnouncementFeatureSupported.get() false / true
        flag 34, 35 (0x400000000L, 0x800000000L): callerId || headsetGuidance || buttonSounds || vibration false / true
        flag 36, 37 (0x1000000000L, 0x2000000000L): callerId || headsetGuidance || buttonSounds || vibration || multiVibration false / true
    flag mapping end*/
}
