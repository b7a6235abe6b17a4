/*
 * Drives the wakeword settings row from a WakewordViewModel. The checked state, description and
 * supported flag are observables registered as local fields 0 to 2, and the switch forwards check
 * changes back to the model's onCheckedChanged. Field changes, a new model or invalidateAll only
 * set bits in mDirtyFlags. executeBindings takes and clears those bits, re-reads the matching
 * observables, then sets the switch state, its listener, the root's visibility and the description
 * text.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ViewWakewordBindingImpl extends ViewWakewordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * title and guideline carry no bound data and sit in slots 3 and 4. Slots 0 to 2 are the root,
     * the switch and the description text, for 5 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl checkedChangeListener;

    public ViewWakewordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the bindings-array size, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWakewordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.featureToggle.setTag(null);
        // The root layout is kept because its visibility is bound, which is how the whole row gets
        // hidden.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // invalidate for executePendingBindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask below (0x19, 0x18, 0x1a, 0x1c), so the first pass reads
                // everything and installs the listener.
                mDirtyFlags = 0x10L;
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
        // 4 is the viewModel variable id; any other id is reported as not set.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.settings.voiceassistant.wakeword.WakewordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.settings.voiceassistant.wakeword.WakewordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 also appears in every mask, so a new model re-reads all three observables and
            // rebuilds the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the indices given to updateRegistration. Returning true
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelWakewordSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // Only field id 0, the whole-value change an ObservableBoolean reports when set, marks the
        // state dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWakewordSupported(androidx.databinding.ObservableBoolean ViewModelWakewordSupported, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the lock, so a change made during this pass
            // starts a new one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelWakewordSupported = null;
        ObservableField viewModelDescription = null;
        int viewModelWakewordSupportedViewHidden = 0;
        android.widget.CompoundButton.OnCheckedChangeListener featureToggleCheckedChangeListener = null;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        com.britetix.moments.ui.settings.voiceassistant.wakeword.WakewordViewModel viewModel = mViewModel;
        boolean viewModelWakewordSupportedGet = false;
        com.britetix.moments.ui.home.discoverpage.StringWrapper viewModelDescriptionGet = null;
        // The checked value travels as 1 or 0 and is turned back into a boolean at setChecked. A
        // null model or observable yields 0, which means an unchecked switch.
        int anonymousViewModelChecked = 0;
        boolean viewModelCheckedGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so this runs on full invalidation, a new model or a flip of
            // checked.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read ViewModel.checked
                    viewModelChecked = null;
                if (viewModel != null) {
                    viewModelChecked = viewModel.getChecked();
                }
                // Moves the field-0 listener to the current model's observable, or drops it when
                // there is none.
                updateRegistration(0, viewModelChecked);


                if (viewModelChecked != null) {
                    // read ViewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }


                    anonymousViewModelChecked = ((viewModelCheckedGet) ? (1) : (0));
            }
            // The listener depends only on which model is bound, so only 0x18 rebuilds it. With no
            // model it stays null, and setListeners later removes any listener from the switch.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read (viewModel != null) ? viewModel::onCheckedChanged : null
                    featureToggleCheckedChangeListener = (((checkedChangeListener == null) ? (checkedChangeListener = new OnCheckedChangeListenerImpl()) : checkedChangeListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read ViewModel.description
                    viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(1, viewModelDescription);


                // The description holds a StringWrapper, not a String. A missing observable leaves
                // it null, and null is passed on as is.
                if (viewModelDescription != null) {
                    // read ViewModel.description.get()
                    viewModelDescriptionGet = (com.britetix.moments.ui.home.discoverpage.StringWrapper) viewModelDescription.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4: the supported flag's own bit plus invalidation and model
            // swap.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read ViewModel.wakewordSupported
                    viewModelWakewordSupported = null;
                if (viewModel != null) {
                    viewModelWakewordSupported = viewModel.getWakewordSupported();
                }
                updateRegistration(2, viewModelWakewordSupported);


                if (viewModelWakewordSupported != null) {
                    // read ViewModel.wakewordSupported.get()
                    viewModelWakewordSupportedGet = viewModelWakewordSupported.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelWakewordSupportedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // hide the whole view when the wakeword is not supported
                    viewModelWakewordSupportedViewHidden = ((viewModelWakewordSupportedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs when checked, the model or everything is dirty; the adapter receives the
            // boolean rebuilt from the 1 or 0 value.
            CompoundButtonBindingAdapter.setChecked(this.featureToggle, anonymousViewModelChecked != 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes null as the inverse-binding listener, so the checked state is not two-way
            // bound here. Changes reach the model only through onCheckedChanged.
            CompoundButtonBindingAdapter.setListeners(this.featureToggle, featureToggleCheckedChangeListener, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Hides the whole row (GONE) when unsupported or when there is no view model, and
            // shows it (VISIBLE) otherwise.
            this.mboundView0.setVisibility(viewModelWakewordSupportedViewHidden);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hands the wrapper, possibly null, to the app's own TextViewBindings.bindText instead
            // of a plain setText.
            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.text, viewModelDescriptionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        /**
         * One instance is created lazily and reused; each setValue points it at the current model.
         */
        private com.britetix.moments.ui.settings.voiceassistant.wakeword.WakewordViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.settings.voiceassistant.wakeword.WakewordViewModel value) {
            this.value = value;
            // Returns null for a null model, so the switch is never given a listener with no
            // target.
            return ((value == null) ? null : this);
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            // Forwards the switch and its new checked state unchanged to the model.
            this.value.onCheckedChanged(arg0, arg1); 
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
