/*
 * Binds an IncomingCallsViewModel to a settings section. Three child view models go to
 * FrameLayouts through FrameLayoutBindings.bindViewModel. Four ObservableBoolean support flags
 * decide whether the header, two separators and the voice control row show. Setting the view
 * model, or a flag change, ORs a low bit into mDirtyFlags and requests a rebind; executeBindings
 * then takes a snapshot of those bits. While deriving visibilities, it ORs higher bits into its
 * local copy to record each boolean's outcome, so later steps read only the observables a result
 * still depends on. Bits 0x1 to 0x8 match observable slots 0 to 3, 0x10 marks a new view model and
 * 0x20 a full invalidation.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.IncomingCallsViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autorejectcall.AutoRejectCallViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.voicecontrolforcalls.VoiceControlForCallsViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewIncomingCallsSettingBindingImpl extends ViewIncomingCallsSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view carries a binding tag, so no view needs to be found by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewIncomingCallsSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-entry array: index 0 is the root ConstraintLayout, and 1 to 6 are
        // the tagged header, rows and separators.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewIncomingCallsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots, 0 to 3, matching the four support flags registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Binding tags are cleared once mapBindings has used them to find each view.
        this.autoAnswerCallViewModel.setTag(null);
        this.autoRejectCallViewModel.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separatorView.setTag(null);
        this.separatorView1.setTag(null);
        this.voiceControlForCallsViewModel.setTag(null);
        setRootTag(root);
        // Sets the first-pass dirty state so every view is bound once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside the masks 0x3f, 0x30 and 0x3c, so this one bit re-reads the
                // child view models and all four flags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only accepted variable, the same id setViewModel notifies; other ids return
        // false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.IncomingCallsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.IncomingCallsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also inside all three base masks, so a new view model re-reads everything
            // and moves every registration onto its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 is auto answer support, 1 boom arm
        // support, 2 auto reject support and 3 voice control support.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoAnswerCallAutoAnswerSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAutoAnswerCallBoomArmSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAutoRejectCallFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelVoiceControlForCallsFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAutoAnswerCallAutoAnswerSupported(androidx.databinding.ObservableBoolean ViewModelAutoAnswerCallAutoAnswerSupported, int fieldId) {
        // Only field id 0, the whole-value change of an ObservableBoolean, marks the bit and asks
        // the library to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoAnswerCallBoomArmSupported(androidx.databinding.ObservableBoolean ViewModelAutoAnswerCallBoomArmSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoRejectCallFeatureSupported(androidx.databinding.ObservableBoolean ViewModelAutoRejectCallFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoiceControlForCallsFeatureSupported(androidx.databinding.ObservableBoolean ViewModelVoiceControlForCallsFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. Bits ORed below go only into
            // the local copy, and they decide which later blocks run in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IncomingCallsViewModel viewModel = mViewModel;
        ObservableBoolean viewModelAutoAnswerCallBoomArmSupported = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAutoAnswerCallBoomArmSupported = false;
        AutoRejectCallViewModel viewModelAutoRejectCallViewModel = null;
        AutoAnswerCallViewModel viewModelAutoAnswerCallViewModel = null;
        VoiceControlForCallsViewModel viewModelVoiceControlForCallsViewModel = null;
        ObservableBoolean viewModelAutoRejectCallFeatureSupported = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported = false;
        ObservableBoolean viewModelAutoAnswerCallAutoAnswerSupported = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAutoAnswerCallAutoAnswerSupported = false;
        boolean autoAnswerCallVisible = false;
        boolean autoAnswerOrRejectCallVisible = false;
        ObservableBoolean viewModelVoiceControlForCallsFeatureSupported = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVoiceControlForCallsFeatureSupported = false;
        boolean rejectCallOrVoiceControlVisible = false;
        boolean headerVisible = false;
        int separatorViewVisibility = 0;
        int headerTextVisibility = 0;
        // Starts at 0, which is View.VISIBLE. Later steps only ever assign GONE, so this default
        // is what shows the lower separator.
        int separatorView1Visibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


                    // With a null view model every observable stays null, its registration is
                    // dropped and every support value is false. The header, both separators and
                    // the voice control row then end up GONE.
                    if (viewModel != null) {
                        // read viewModel.autoAnswerCallBoomArmSupported
                        viewModelAutoAnswerCallBoomArmSupported = viewModel.getAutoAnswerCallBoomArmSupported();
                    }
                    updateRegistration(1, viewModelAutoAnswerCallBoomArmSupported);


                    if (viewModelAutoAnswerCallBoomArmSupported != null) {
                        // read viewModel.autoAnswerCallBoomArmSupported.get()
                        androidxDatabindingViewDataBindingSafeUnboxAutoAnswerCallBoomArmSupported = viewModelAutoAnswerCallBoomArmSupported.get();
                    }
                // 0x800000 records boom arm support as true and 0x400000 as false. Only 0x400000
                // is tested, at 544, so auto answer support is read only when boom arm support is
                // false.
                if((dirtyFlags & 0x3fL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAutoAnswerCallBoomArmSupported) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.autoRejectCallViewModel
                            viewModelAutoRejectCallViewModel = viewModel.getAutoRejectCallViewModel();
                            // read viewModel.autoAnswerCallViewModel
                            viewModelAutoAnswerCallViewModel = viewModel.getAutoAnswerCallViewModel();
                            // read viewModel.voiceControlForCallsViewModel
                            viewModelVoiceControlForCallsViewModel = viewModel.getVoiceControlForCallsViewModel();
                        }
                }
                // 0x3c covers changes to auto reject or voice control support, a new view model
                // and invalidation; these are the inputs of separatorView and the voice control
                // row.
                if ((dirtyFlags & 0x3cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.autoRejectCallFeatureSupported
                            viewModelAutoRejectCallFeatureSupported = viewModel.getAutoRejectCallFeatureSupported();
                        }
                        updateRegistration(2, viewModelAutoRejectCallFeatureSupported);


                        if (viewModelAutoRejectCallFeatureSupported != null) {
                            // read viewModel.autoRejectCallFeatureSupported.get()
                            androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported = viewModelAutoRejectCallFeatureSupported.get();
                        }
                        if((dirtyFlags & 0x20000L)!= 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // 0x2000 (auto reject supported) later forces the voice control read at
                        // 619, because separatorView needs both values; 0x1000 marks the
                        // unsupported case.
                        if((dirtyFlags & 0x3cL) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                }
        }
        // When boom arm support is true this block is skipped. Slot 0 keeps its previous
        // registration and the auto answer value stays false, which the OR at 559 does not need.
        if ((dirtyFlags & 0x400000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.autoAnswerCallAutoAnswerSupported
                        viewModelAutoAnswerCallAutoAnswerSupported = viewModel.getAutoAnswerCallAutoAnswerSupported();
                    }
                    updateRegistration(0, viewModelAutoAnswerCallAutoAnswerSupported);


                    if (viewModelAutoAnswerCallAutoAnswerSupported != null) {
                        // read viewModel.autoAnswerCallAutoAnswerSupported.get()
                        androidxDatabindingViewDataBindingSafeUnboxAutoAnswerCallAutoAnswerSupported = viewModelAutoAnswerCallAutoAnswerSupported.get();
                    }
        }
        // autoAnswerCallVisible is boom arm support OR auto answer support. 0x20200 (visible)
        // feeds the checks at 574, 587 and 633; 0x10100 (hidden) feeds only 574.
        if ((dirtyFlags & 0x3fL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxAutoAnswerCallBoomArmSupported) {
                autoAnswerCallVisible = true;
            } else {
                autoAnswerCallVisible = androidxDatabindingViewDataBindingSafeUnboxAutoAnswerCallAutoAnswerSupported;
            }
            if((dirtyFlags & 0x3fL)!= 0) {
                if(autoAnswerCallVisible) {
                        dirtyFlags |= 0x20200L;
                }
                else {
                        dirtyFlags |= 0x10100L;
                }
            }
        }
        // 0x20100 holds one bit from each branch above, so this runs on every pass that passed
        // 0x3f. It re-reads auto reject support even when only an auto answer flag changed, for
        // example with dirty bits 0x2.
        if ((dirtyFlags & 0x20100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoRejectCallFeatureSupported
                    viewModelAutoRejectCallFeatureSupported = viewModel.getAutoRejectCallFeatureSupported();
                }
                updateRegistration(2, viewModelAutoRejectCallFeatureSupported);


                if (viewModelAutoRejectCallFeatureSupported != null) {
                    // read viewModel.autoRejectCallFeatureSupported.get()
                    androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported = viewModelAutoRejectCallFeatureSupported.get();
                }
                // With the auto answer row visible, 0x400 (auto reject unsupported) requests the
                // voice control value for the OR at 633; 0x800 means that OR is already true.
                if((dirtyFlags & 0x20000L)!= 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // 0x100000 (neither the auto answer nor the auto reject condition holds) requests the
        // voice control value, since the header then depends on it alone.
        if ((dirtyFlags & 0x3fL) != 0) {
            if(autoAnswerCallVisible) {
                autoAnswerOrRejectCallVisible = true;
            } else {
                autoAnswerOrRejectCallVisible = androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported;
            }
            if((dirtyFlags & 0x3fL)!= 0) {
                if(autoAnswerOrRejectCallVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Reads voice control support only when a result still depends on it: 0x100000 for the
        // header, 0x400 for the OR at 633 and 0x2000 for separatorView. Example: auto answer
        // visible, auto reject supported and dirty bits 0x1 set none of these, so the value stays
        // false and no result changes.
        if ((dirtyFlags & 0x102400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.voiceControlForCallsFeatureSupported
                    viewModelVoiceControlForCallsFeatureSupported = viewModel.getVoiceControlForCallsFeatureSupported();
                }
                updateRegistration(3, viewModelVoiceControlForCallsFeatureSupported);


                if (viewModelVoiceControlForCallsFeatureSupported != null) {
                    // read viewModel.voiceControlForCallsFeatureSupported.get()
                    androidxDatabindingViewDataBindingSafeUnboxVoiceControlForCallsFeatureSupported = viewModelVoiceControlForCallsFeatureSupported.get();
                }
        }
        // Computed only while the auto answer row is visible (bit 0x20000); otherwise it stays
        // false.
        if ((dirtyFlags & 0x20000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported) {
                rejectCallOrVoiceControlVisible = true;
            } else {
                rejectCallOrVoiceControlVisible = androidxDatabindingViewDataBindingSafeUnboxVoiceControlForCallsFeatureSupported;
            }
        }
        // separatorView shows only when auto reject and voice control are both supported; bits
        // 0x80 and 0x40 record which case applied.
        if ((dirtyFlags & 0x3cL) != 0) {
            boolean rejectCallAndVoiceControlVisible;
            if(androidxDatabindingViewDataBindingSafeUnboxAutoRejectCallFeatureSupported) {
                rejectCallAndVoiceControlVisible = androidxDatabindingViewDataBindingSafeUnboxVoiceControlForCallsFeatureSupported;
            } else {
                rejectCallAndVoiceControlVisible = false;
            }
            if((dirtyFlags & 0x3cL)!= 0) {
                if(rejectCallAndVoiceControlVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(rejectCallAndVoiceControlVisible) {
                separatorViewVisibility = View.VISIBLE;
            } else {
                separatorViewVisibility = View.GONE;
            }
        }
        // The header shows when any of the four support flags is true, since
        // autoAnswerOrRejectCallVisible already ORs the first three.
        if ((dirtyFlags & 0x3fL) != 0) {
            if(autoAnswerOrRejectCallVisible) {
                headerVisible = true;
            } else {
                headerVisible = androidxDatabindingViewDataBindingSafeUnboxVoiceControlForCallsFeatureSupported;
            }
            if((dirtyFlags & 0x3fL)!= 0) {
                if(headerVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if(headerVisible) {
                headerTextVisibility = View.VISIBLE;
            } else {
                headerTextVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // the lower separator needs an auto answer row above it
            if(!autoAnswerCallVisible) {
                rejectCallOrVoiceControlVisible = false;
            }
            // Net rule: the lower separator shows only when autoAnswerCallVisible is true and auto
            // reject or voice control is supported. 0x80000 and 0x40000 record the outcome.
            if((dirtyFlags & 0x3fL)!= 0) {
                if(rejectCallOrVoiceControlVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if(!rejectCallOrVoiceControlVisible) {
                separatorView1Visibility = View.GONE;
            }
        }
        // Child view models are bound again only on a new view model or invalidation, the only
        // cases in which they were re-read.
        if ((dirtyFlags & 0x30L) != 0) {

            FrameLayoutBindings.bindViewModel(this.autoAnswerCallViewModel, viewModelAutoAnswerCallViewModel);
            FrameLayoutBindings.bindViewModel(this.autoRejectCallViewModel, viewModelAutoRejectCallViewModel);
            FrameLayoutBindings.bindViewModel(this.voiceControlForCallsViewModel, viewModelVoiceControlForCallsViewModel);
        }
        // Header and lower separator are refreshed on any change, because both also depend on the
        // auto answer flags.
        if ((dirtyFlags & 0x3fL) != 0) {

            this.headerText.setVisibility(headerTextVisibility);
            this.separatorView1.setVisibility(separatorView1Visibility);
        }
        // Example after invalidation with boom arm false, auto answer true, auto reject false and
        // voice control true: autoAnswerCallVisible is true and 0x400 triggers the voice read.
        // separatorView is GONE, while the header, lower separator and voice control row are
        // VISIBLE. A change to bit 0x1 or 0x2 alone skips this block.
        if ((dirtyFlags & 0x3cL) != 0) {

            this.separatorView.setVisibility(separatorViewVisibility);
            // The voice control row follows voice control support, which is always read under 0x3c.
            this.voiceControlForCallsViewModel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVoiceControlForCallsFeatureSupported ? View.VISIBLE : View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.autoAnswerCallAutoAnswerSupported
        flag 1 (0x2L): viewModel.autoAnswerCallBoomArmSupported
        flag 2 (0x4L): viewModel.autoRejectCallFeatureSupported
        flag 3 (0x8L): viewModel.voiceControlForCallsFeatureSupported
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
