/*
 * Binds two radio buttons inside a linear layout to the hearThroughMode field of a
 * HearthroughModeViewModel. The first button is checked when the mode is CONTINUE_PLAYING and the
 * second when it is MUTE_AUDIO; neither is checked for any other value or for null. Clicks go
 * through two callback objects that carry source ids 1 and 2 back into _internalCallbackOnClick,
 * which asks the view model to switch to the matching mode. Dirty bits are 0x1 for a field change,
 * 0x2 for a new view model and 0x4 for a full invalidation.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

public class ViewMuteAudioBindingImpl extends ViewMuteAudioBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no binding tag, so it is located by its id and placed at index 3, which is
        // why mapBindings is given 4 slots.
        sViewsWithIds.put(R.id.hearthrough_mute_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;

    public ViewMuteAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMuteAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 is for the observed hearThroughMode field; bindings[3] is the id-mapped
        // title, which is handed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone passes both the 0x7 and the 0x4 tests, so the first bind
                // also applies fonts and click listeners.
                mDirtyFlags = 0x4L;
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
        // Only id 3 maps to viewModel; other ids return false.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughModeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the checked state but not the 0x4-only block, so fonts and
            // listeners are not reapplied for a new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHearThroughMode((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHearThroughMode(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode> ViewModelHearThroughMode, int fieldId) {
        // Only a whole-value change (id 0) marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during the pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughModeViewModel viewModel = mViewModel;
        boolean modeMUTEAUDIO = false;
        boolean modeCONTINUEPLAYING = false;
        com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode modeJavaLangObjectNull = null;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode> viewModelHearThroughMode = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hearThroughMode
                    viewModelHearThroughMode = viewModel.getHearThroughMode();
                }
                // Moves slot 0 to the current field, or drops observation when it is null.
                updateRegistration(0, viewModelHearThroughMode);


                // Example: with a null view model the mode stays null, both comparisons are false,
                // and both buttons end up unchecked.
                if (viewModelHearThroughMode != null) {
                    // read viewModel.hearThroughMode.get()
                    modeJavaLangObjectNull = viewModelHearThroughMode.get();
                }
                // read mode == MUTE_AUDIO
                modeMUTEAUDIO = (modeJavaLangObjectNull) == (com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode.MUTE_AUDIO);
                // read mode == CONTINUE_PLAYING
                modeCONTINUEPLAYING = (modeJavaLangObjectNull) == (com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode.CONTINUE_PLAYING);
        }
        // Runs only on a full invalidation. The callbacks read mViewModel at click time, so they
        // still reach a model set later without being reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            com.britetix.moments.ui.moments.bindings.RadioButtonBindings.bindCustomFont(this.mboundView1, true);
            this.mboundView1.setOnClickListener(mCallback24);
            com.britetix.moments.ui.moments.bindings.RadioButtonBindings.bindCustomFont(this.mboundView2, true);
            this.mboundView2.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Compares enum identity, so at most one button is checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, modeCONTINUEPLAYING);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, modeMUTEAUDIO);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    // callback handlers
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the click happens, not when binding ran; with a null model
        // the click is ignored.
        switch (sourceId) {
            // Source id 2 is the second radio button and selects MUTE_AUDIO.
            case 2: {
                // viewModel.onHearThroughModeChanged(MUTE_AUDIO)
                com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHearThroughModeChanged(com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode.MUTE_AUDIO);
                }
                break;
            }
            // Source id 1 is the first radio button and selects CONTINUE_PLAYING.
            case 1: {
                // viewModel.onHearThroughModeChanged(CONTINUE_PLAYING)
                com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHearThroughModeChanged(com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode.CONTINUE_PLAYING);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
