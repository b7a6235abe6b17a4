/*
 * Binds a two-option radio group for the hear-through mode setting to a HearThroughModeViewModel.
 * The root ConstraintLayout is shown or hidden from the view model's FeatureSupported flag. The
 * first button is checked when the mode is CONTINUE_PLAYING and the second when it is MUTE_AUDIO.
 * Changes arrive through setViewModel, invalidateAll or the two observed fields; each ORs a bit
 * into mDirtyFlags under the object lock and asks for a rebind, and executeBindings later reads
 * and clears those bits to refresh only the affected views. Clicks flow back through
 * _internalCallbackOnClick, which passes the chosen mode to the view model.
 */
package com.britetix.moments.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

public class ViewHearthroughModeBindingImpl extends ViewHearthroughModeBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the title view gets an id entry, placing it in slot 3 of the bindings array; slots
        // 0 to 2 are the root and the two radio buttons, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public ViewHearthroughModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Resolves 4 views from the layout into an array, which the private constructor then casts
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHearthroughModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of observables this binding registers: slot 0 for HearThroughMode and
        // slot 1 for FeatureSupported, the same ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate the views in mapBindings, so they are cleared once the
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback79 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Forces a full first bind so the views show the view model's state before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x8 lies inside both the 0xd and 0xe masks, so on
                // its own it makes executeBindings recompute checked state, visibility and the
                // click listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id returns false so the caller knows it was
        // not applied.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model object; it is in both masks, so both observables are
            // re-read and re-registered against the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is the mode field and 1 is
        // the support flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHearThroughMode((androidx.databinding.ObservableField<com.britetix.moments.jabralib.livedata.features.HearThroughMode>) object, fieldId);
            case 1 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughMode(androidx.databinding.ObservableField<com.britetix.moments.jabralib.livedata.features.HearThroughMode> ViewModelHearThroughMode, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the mode dirty; any other id
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        // Same rule for the support flag, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change landing while views
            // update sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFeatureSupportedGet = false;
        int viewModelFeatureSupportedViewVISIBLEViewGONE = 0;
        com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughModeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.britetix.moments.jabralib.livedata.features.HearThroughMode> viewModelHearThroughMode = null;
        com.britetix.moments.jabralib.livedata.features.HearThroughMode viewModelHearThroughModeGet1 = null;
        boolean javaLangObjectViewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeMUTE_AUDIOViewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeCONTINUE_PLAYING = false;
        boolean viewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeCONTINUE_PLAYING = false;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the mode bit 0x1, the view model bit 0x4 and the full-invalidate bit
            // 0x8. Example: a mode change alone gives 0x1, so 0x1 & 0xd is non-zero and the
            // checked states refresh, while 0x1 & 0xe is zero and visibility is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.HearThroughMode
                    viewModelHearThroughMode = viewModel.getHearThroughMode();
                }
                // Registering slot 0 with the current field, or with null when there is no view
                // model, ties later onFieldChange calls to that object and replaces any earlier
                // view model's field.
                updateRegistration(0, viewModelHearThroughMode);

                // With no view model or a null mode, both comparisons below are false, so both
                // buttons end up unchecked.
                if (viewModelHearThroughMode != null) {
                    // read ViewModel.HearThroughMode.get()
                    viewModelHearThroughModeGet1 = viewModelHearThroughMode.get();
                }


                // read ViewModel.HearThroughMode.get() == com.britetix.moments.jabralib.livedata.features.HearThroughMode.MUTE_AUDIO
                javaLangObjectViewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeMUTE_AUDIOViewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeCONTINUE_PLAYING = (viewModelHearThroughModeGet1) == (com.britetix.moments.jabralib.livedata.features.HearThroughMode.MUTE_AUDIO);
                // read ViewModel.HearThroughMode.get() == com.britetix.moments.jabralib.livedata.features.HearThroughMode.CONTINUE_PLAYING
                viewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeCONTINUE_PLAYING = (viewModelHearThroughModeGet1) == (com.britetix.moments.jabralib.livedata.features.HearThroughMode.CONTINUE_PLAYING);
            }
            // 0xe combines the support bit 0x2 with 0x4 and 0x8, so visibility is recomputed only
            // when the flag or the view model changed, or on a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.FeatureSupported
                    viewModelFeatureSupported = viewModel.getFeatureSupported();
                }
                updateRegistration(1, viewModelFeatureSupported);


                // A missing view model or flag leaves viewModelFeatureSupportedGet false, which
                // makes the root GONE below.
                if (viewModelFeatureSupported != null) {
                    // read ViewModel.FeatureSupported.get()
                    viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelFeatureSupportedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ViewModel.FeatureSupported.get() ? View.VISIBLE : View.GONE
                viewModelFeatureSupportedViewVISIBLEViewGONE = ((viewModelFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Hides the whole row, not just the buttons, when the feature is unsupported.
            this.mboundView0.setVisibility(viewModelFeatureSupportedViewVISIBLEViewGONE);
        }
        // Font and click listeners depend on no data, so they are set only on a full invalidate,
        // which the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {

            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView1, true);
            this.mboundView1.setOnClickListener(mCallback78);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView2, true);
            this.mboundView2.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Any mode other than CONTINUE_PLAYING or MUTE_AUDIO unchecks both buttons.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeCONTINUE_PLAYING);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, javaLangObjectViewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeMUTE_AUDIOViewModelHearThroughModeGetComBritetixMomentsJabralibLivedataFeaturesHearThroughModeCONTINUE_PLAYING);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughModeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull1 = false;
        boolean viewModelJavaLangObjectNull2 = false;



        // sourceId is the id given to each listener in the constructor: 1 sends CONTINUE_PLAYING
        // and 2 sends MUTE_AUDIO. With no view model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {



                    viewModel.onHearThroughModeChanged(com.britetix.moments.jabralib.livedata.features.HearThroughMode.CONTINUE_PLAYING);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {



                    viewModel.onHearThroughModeChanged(com.britetix.moments.jabralib.livedata.features.HearThroughMode.MUTE_AUDIO);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.HearThroughMode
        flag 1 (0x2L): ViewModel.FeatureSupported
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.FeatureSupported.get() is false
        flag 5 (0x20L): ViewModel.FeatureSupported.get() is true
    flag mapping end*/
}
