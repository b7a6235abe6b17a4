/*
 * Keeps a three-choice vibration setting in step with a MultiVibrationViewModel. A linear layout's
 * visibility follows the feature-supported flag, a text view shows the description, and three
 * radio buttons are checked according to the current mode. Setters and observable-change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, then re-reads only the observables and updates only the views that each set bit covers.
 * Radio clicks go the other way, through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which passes the matching Mode to the view model's onModeChanged.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.home.discoverpage.StringWrapper;

import androidx.databinding.DataBindingComponent;

/**
 * Implements OnClickListener.Listener so the three click listeners built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class ViewMultiVibrationBindingImpl extends ViewMultiVibrationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    /**
     * Pending-work bits: 0x1 mode changed, 0x2 description changed, 0x4 featureSupported changed,
     * 0x8 a new view model was set, 0x10 full invalidation. The -1 starting value is replaced by
     * 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewMultiVibrationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the views found under root, and the private
        // constructor reads indices 0 to 4 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewMultiVibrationBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          @NonNull Object[] bindings) {
        // 3 is the number of local observable slots, matching the registration ids 0, 1 and 2 used
        // in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3
        );
        // Each mapped view is stored and its tag cleared once captured; the casts rely on the
        // layout holding the linear layout, the text view and the three radio buttons at these
        // indices.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 3);
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        // Schedules the first bind with 0x10, a bit inside every mask executeBindings tests, so
        // the first pass sets visibility, text, fonts, listeners and checked states together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x10 alone already falls inside each update
            // mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit still waits for executeBindings, which zeroes the field when it
        // starts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id leaves state untouched and returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls inside the 0x19, 0x1a and 0x1c masks, so the next pass re-reads mode,
            // description and featureSupported from the new model and re-registers their
            // observables. It lies outside 0x10, so fonts and click listeners are not reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for mode, 1 for description, 2
        // for featureSupported. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMode((com.britetix.moments.ui.util.observables.SmartObservableField<com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode>) object, fieldId);
            case 1:
                return onChangeViewModelDescription((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMode(com.britetix.moments.ui.util.observables.SmartObservableField<com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode> ViewModelMode, int fieldId) {
        // Only field id 0 sets the mode bit; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField ViewModelDescription, int fieldId) {
        // Same rule as the mode handler, but bit 0x2 limits the next pass to the description read
        // and bindText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        // Same rule again; bit 0x4 limits the next pass to the featureSupported read and the root
        // layout's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the same lock the setters use, so a change
            // arriving during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a missing model or observable: all three buttons unchecked,
        // featureSupported false and so the row GONE, and a null description.
        boolean viewModelModeEqualsIncomingCalls = false;
        boolean viewModelModeEqualsOn = false;
        boolean viewModelModeEqualsOff = false;
        boolean viewModelFeatureSupportedGet = false;
        int viewModelFeatureSupportedInt8 = 0;
        com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel viewModel = mViewModel;
        com.britetix.moments.ui.util.observables.SmartObservableField<com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode> viewModelMode = null;
        androidx.databinding.ObservableField viewModelDescription = null;
        StringWrapper viewModelDescriptionGet = null;
        com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode viewModelModeGet = null;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;

        // Example: a description change alone leaves 0x2. 0x2 & 0x1f is nonzero, 0x2 & 0x19 and
        // 0x2 & 0x1c are zero, and 0x2 & 0x1a is 0x2, so only the description is read and later
        // only bindText runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel != null ? viewModel.mode : null
                viewModelMode = (viewModel != null) ? viewModel.getMode() : null;
                // Points slot 0 at the current mode observable, possibly null, so its later
                // changes reach onFieldChange as local field 0; after a model swap this replaces
                // the old model's observable.
                updateRegistration(0, viewModelMode);


                // A null model or mode leaves viewModelModeGet null, which equals none of OFF, ON
                // or INCOMING_CALLS, so all three buttons end up unchecked.
                if (viewModelMode != null) {
                    // read viewModel.mode.get()
                    viewModelModeGet = viewModelMode.get();
                }


                // read viewModel.mode.get() == com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.INCOMING_CALLS
                viewModelModeEqualsIncomingCalls = (viewModelModeGet == com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.INCOMING_CALLS);
                // read viewModel.mode.get() == com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.ON
                viewModelModeEqualsOn = (viewModelModeGet == com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.ON);
                // read viewModel.mode.get() == com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.OFF
                viewModelModeEqualsOff = (viewModelModeGet == com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.OFF);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                // read viewModel != null ? viewModel.description : null
                viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;
                // Slot 1 follows the current model's description observable in the same way as
                // slot 0 follows mode.
                updateRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = (StringWrapper) viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                // read viewModel != null ? viewModel.featureSupported : null
                viewModelFeatureSupported = (viewModel != null) ? viewModel.getFeatureSupported() : null;
                // Slot 2 follows the current featureSupported observable; a null model or flag
                // leaves the value false.
                updateRegistration(2, viewModelFeatureSupported);


                if (viewModelFeatureSupported != null) {
                    // read viewModel.featureSupported.get()
                    viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelFeatureSupportedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.featureSupported.get() ? View.VISIBLE : View.GONE
                viewModelFeatureSupportedInt8 = ((viewModelFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setVisibility(viewModelFeatureSupportedInt8);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // bindText receives the StringWrapper as read, including null when there is no model
            // or description.
            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.mboundView1, viewModelDescriptionGet);
        }
        // Fonts and click listeners do not depend on the model, so they run only on full
        // invalidation (0x10), not on model or field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView2, true);
            this.mboundView2.setOnClickListener(mCallback36);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView3, true);
            this.mboundView3.setOnClickListener(mCallback37);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView4, true);
            this.mboundView4.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the mode is one of the three constants, exactly one button is checked, in the
            // order OFF, INCOMING_CALLS, ON, matching click source ids 1, 2 and 3.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelModeEqualsOff);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelModeEqualsIncomingCalls);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelModeEqualsOn);
        }
    }

    // callback list
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Reads the view model once so every case uses the same reference; a click while no view model
    // is set is dropped.
    com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                    if (viewModel != null) {
                        viewModel.onModeChanged(com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.OFF);
                    }
                break;
            }
            case 2: {
                    if (viewModel != null) {
                        viewModel.onModeChanged(com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.INCOMING_CALLS);
                    }
                break;
            }
            case 3: {
                    if (viewModel != null) {
                        viewModel.onModeChanged(com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel.Mode.ON);
                    }
                break;
            }
        }
    }
}
