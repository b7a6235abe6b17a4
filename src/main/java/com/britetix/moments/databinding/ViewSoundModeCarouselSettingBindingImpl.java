/*
 * Keeps three radio buttons and the visibility of their container in step with a
 * SoundModeCarouselSettingViewModel, and reports button clicks back to it. Pending work is kept as
 * bits in mDirtyFlags: 0x1 means selectedState changed, 0x2 means featureSupported changed, 0x4
 * means a new view model and 0x8 means a full refresh. setViewModel and the field callbacks set
 * bits and request a rebind. executeBindings later takes the bits, re-reads and re-registers only
 * the fields they cover, and updates the matching views. Clicks arrive through OnClickListener
 * wrappers at _internalCallbackOnClick, which passes the chosen setting to the view model's
 * onStateChanged.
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
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.LinearLayoutBindings;
import com.britetix.moments.ui.bindings.RadioButtonBindings;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.soundmodecarousel.SoundModeCarouselSettingViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ViewSoundModeCarouselSettingBindingImpl extends ViewSoundModeCarouselSettingBinding implements OnClickListener.Listener {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;

@Nullable
private static final SparseIntArray sViewsWithIds;

@NonNull
private final LinearLayout mboundView0;

@NonNull
private final RadioButton mboundView1;

@NonNull
private final RadioButton mboundView2;

@NonNull
private final RadioButton mboundView3;

/**
 * Click wrapper with source id 2, set on the second button; mCallback130 (id 1) serves the first
 * button and mCallback132 (id 3) the third.
 */
@Nullable
private final View.OnClickListener mCallback131;

@Nullable
private final View.OnClickListener mCallback132;

@Nullable
private final View.OnClickListener mCallback130;

private long mDirtyFlags;

static {
    sIncludes = null;

    // Puts the radio group, which has no binding expression, into slot 4 of the array that
    // mapBindings returns, so the constructor can hand it to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.callEqualizerRadioGroup, 4);
}

public ViewSoundModeCarouselSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root layout, 1 to 3 are the radio buttons and 4 is the radio group.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
            sViewsWithIds));
}

private ViewSoundModeCarouselSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: slot 0 is selectedState and slot 1 is featureSupported, matching
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
            , (RadioGroup) bindings[4]
    );
    // All bits are set until invalidateAll below replaces them with 0x8.
    this.mDirtyFlags = -1;
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RadioButton)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RadioButton)bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RadioButton)bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback131 = new OnClickListener(this, 2);
    this.mCallback132 = new OnClickListener(this, 3);
    this.mCallback130 = new OnClickListener(this, 1);
    // Schedules the first full bind, which is also when the click listeners and fonts are applied.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigning 0x8 alone is enough. Both 0x8 & 0xd and 0x8 & 0xe are nonzero, so
            // executeBindings reads both fields and also runs the listener block.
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
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
        setViewModel((SoundModeCarouselSettingViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(@Nullable SoundModeCarouselSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 lies inside both 0xd and 0xe, so a new view model, even null, makes executeBindings
        // re-read and re-register both of its observable fields.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true marks the binding dirty
    // and leads to a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelSelectedState((ObservableField) object, fieldId);
        case 1 :
            return onChangeViewModelFeatureSupported((ObservableBoolean) object, fieldId);
    }
    return false;
}

private boolean onChangeViewModelSelectedState(ObservableField ViewModelSelectedState, int fieldId) {
    // Only fieldId 0, the whole-value change an ObservableField reports on set, sets the 0x1 bit;
    // any other id is ignored.
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelFeatureSupported(ObservableBoolean ViewModelFeatureSupported, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and clears the bits under the lock, so a change that arrives while views are
        // updating sets new bits and causes another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField viewModelSelectedState = null;
    SoundModeCarouselSettingViewModel.CarouselSettings viewModelSelectedStateGet = null;
    SoundModeCarouselSettingViewModel viewModel = mViewModel;
    ObservableBoolean viewModelFeatureSupported = null;
    boolean viewModelFeatureSupportedGet = false;
    boolean viewModelSelectedStateIsAncHearthroughOFF = false;
    boolean viewModelSelectedStateIsHearthroughOFF = false;
    boolean viewModelSelectedStateIsAncHearthrough = false;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x8 | 0x4 | 0x1. For example, if only featureSupported changed the flags are 0x2,
        // and 0x2 & 0xd is 0, so selectedState is not read and the buttons keep their checked
        // state.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedState
                viewModelSelectedState = viewModel.getSelectedState();
            }
            // Runs even when the field is null, so the listener leaves any previous selectedState
            // and later set calls on the new one reach onFieldChange slot 0.
            updateRegistration(0, viewModelSelectedState);

            if (viewModelSelectedState != null) {
                // read viewModel.selectedState.get()
                viewModelSelectedStateGet = (SoundModeCarouselSettingViewModel.CarouselSettings) viewModelSelectedState.get();
            }

            // With no view model or no selected value, all three comparisons are false and every
            // button is unchecked.
            viewModelSelectedStateIsAncHearthroughOFF = viewModelSelectedStateGet == SoundModeCarouselSettingViewModel.CarouselSettings.ANC_HEARTHROUGH_OFF;
            viewModelSelectedStateIsHearthroughOFF = viewModelSelectedStateGet == SoundModeCarouselSettingViewModel.CarouselSettings.HEARTHROUGH_OFF;
            viewModelSelectedStateIsAncHearthrough = viewModelSelectedStateGet == SoundModeCarouselSettingViewModel.CarouselSettings.ANC_HEARTHROUGH;
        }
        // 0xe is 0x8 | 0x4 | 0x2: a full refresh, a new view model or a featureSupported change.
        if ((dirtyFlags & 0xeL) != 0) {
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
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Gets false when there is no view model or no featureSupported field.
        LinearLayoutBindings.bindVisible(this.mboundView0, viewModelFeatureSupportedGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelSelectedStateIsHearthroughOFF);
        CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelSelectedStateIsAncHearthrough);
        CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelSelectedStateIsAncHearthroughOFF);
    }
    // Runs only on a full refresh, because the listeners and fonts do not depend on the view
    // model.
    if ((dirtyFlags & 0x8L) != 0) {

        this.mboundView1.setOnClickListener(mCallback130);
        RadioButtonBindings.bindCustomFont(this.mboundView1, true);
        this.mboundView2.setOnClickListener(mCallback131);
        RadioButtonBindings.bindCustomFont(this.mboundView2, true);
        this.mboundView3.setOnClickListener(mCallback132);
        RadioButtonBindings.bindCustomFont(this.mboundView3, true);
    }
}
@Override
public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    SoundModeCarouselSettingViewModel viewModel = mViewModel;
    // Source ids come from the constructor: 1 is the first button, 2 the second and 3 the third.
    // With no view model the click is ignored.
    switch (sourceId) {
        case 1 :
            if (viewModel != null) {
                viewModel.onStateChanged(SoundModeCarouselSettingViewModel.CarouselSettings.HEARTHROUGH_OFF);
            }
            break;
        case 2 :
            if (viewModel != null) {
                viewModel.onStateChanged(SoundModeCarouselSettingViewModel.CarouselSettings.ANC_HEARTHROUGH);
            }
            break;
        case 3 :
            if (viewModel != null) {
                viewModel.onStateChanged(SoundModeCarouselSettingViewModel.CarouselSettings.ANC_HEARTHROUGH_OFF);
            }
            break;
    }
}
}
