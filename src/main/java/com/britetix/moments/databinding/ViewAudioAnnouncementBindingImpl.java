/*
 * Binds a three-option radio layout to an AudioAnnouncementViewModel. The model's selectedState
 * observable decides which of three radio buttons is checked. Its featureSupported observable
 * shows or hides the whole root layout. Clicks on the buttons send VOICE, TONES or OFF back
 * through onStateChanged. Observable callbacks and setViewModel only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock and updates
 * only the views tied to the set bits. Bit 0x1 marks selectedState, 0x2 featureSupported, 0x4 a
 * new view model, and 0x8 a full invalidation, which also attaches the click listeners.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewAudioAnnouncementBindingImpl extends ViewAudioAnnouncementBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expression to their slots in the bindings array:
     * title goes to index 4 and text to index 5, after the four tagged views at indexes 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The radio buttons in slots 1, 2 and 3 are checked for VOICE, TONES and OFF in that order,
     * and each one gets the click listener that reports the same state.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback254;
    /**
     * Each listener wraps this binding with a source id that _internalCallbackOnClick switches on:
     * 1 for VOICE, 2 for TONES and 3 for OFF.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback255;
    @NonNull
    private final android.view.View.OnClickListener mCallback253;

    /**
     * Scans the inflated tree into a six-slot array, using view tags for slots 0 to 3 and
     * sViewsWithIds for slots 4 and 5, then hands the array to the private constructor.
     */
    public ViewAudioAnnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewAudioAnnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 reserves two observable slots, 0 for selectedState and 1 for featureSupported,
        // which match the ids passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings used to find this view frees the view's tag for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view back to this binding, so later binding lookups on the root return
        // this object.
        setRootTag(root);
        // listeners
        mCallback254 = new OnClickListener(this, 2);
        mCallback255 = new OnClickListener(this, 3);
        mCallback253 = new OnClickListener(this, 1);
        // The listeners must already exist here, because the pass this call schedules attaches
        // them under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x8 alone lies in both masks 0xd and 0xe, so
                // executeBindings re-reads both observables and also reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a change that arrived after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false, telling the caller that this
        // layout has no such variable; a value of the wrong type fails the cast.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new or null view model refreshes the checked
            // buttons and the visibility but leaves the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and the return value tells the
        // framework whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedState((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedState(androidx.databinding.ObservableField ViewModelSelectedState, int fieldId) {
        // Id 0 is what a plain ObservableField reports when set() changes its value; any other id
        // is ignored and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        // Same rule as for selectedState, with bit 0x2 feeding only the visibility mask 0xe.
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
        // Snapshotting and clearing under the lock means a change arriving while the views are
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFeatureSupportedViewGONEViewVISIBLE = false;
        // This Object first holds the featureSupported observable and is later reused for the
        // boxed visibility constant.
        java.lang.Object viewModelFeatureSupportedViewGONEViewVISIBL = null;
        boolean viewModelSelectedStateVOICE = false;
        com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel viewModel = mViewModel;
        java.lang.Object viewModelSelectedStateJavaLangObjectNull = null;
        boolean viewModelSelectedStateOFF = false;
        androidx.databinding.ObservableField viewModelSelectedState = null;
        boolean viewModelSelectedStateTONES = false;

        // Mask 0xf covers any of the four bits, 0xd the bits that affect the checked buttons (0x1,
        // 0x4, 0x8), and 0xe the bits that affect visibility (0x2, 0x4, 0x8).
        if ((dirtyFlags & 0xfL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);


                // Example: if only featureSupported changed, dirty is 0x2, and 0x2 & 0xd is 0, so
                // the selectedState re-read and the setChecked calls are both skipped.
                if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelJavaLangObjectNull) {
                            // read viewModel.selectedState
                            viewModelSelectedState = viewModel.getSelectedState();
                        }
                    // Called even with null so that slot 0 follows the current view model: the
                    // previous observable stops being listened to and the new one, if any, starts.
                    updateRegistration(0, viewModelSelectedState);


                        if((dirtyFlags & 0xdL) != 0) {
                                // A null observable or a null value leaves all three comparisons
                                // false, so every radio button ends up unchecked. The comparisons
                                // are by reference against the enum constants.
                                if(viewModelSelectedState != null) {
                                    // read viewModel.selectedState.get()
                                    viewModelSelectedStateJavaLangObjectNull = viewModelSelectedState.get();
                                }


                                // read viewModel.selectedState.get() == com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.VOICE
                                viewModelSelectedStateVOICE = (viewModelSelectedStateJavaLangObjectNull) == (com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.VOICE);


                                // read viewModel.selectedState.get() == com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.OFF
                                viewModelSelectedStateOFF = (viewModelSelectedStateJavaLangObjectNull) == (com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.OFF);


                                // read viewModel.selectedState.get() == com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.TONES
                                viewModelSelectedStateTONES = (viewModelSelectedStateJavaLangObjectNull) == (com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.TONES);
                        }
                }


                if((dirtyFlags & 0xeL) != 0) {



                                if(viewModelJavaLangObjectNull) {


                                    // read viewModel.featureSupported
                                    viewModelFeatureSupportedViewGONEViewVISIBL = viewModel.getFeatureSupported();
                                }
                        // Does the same slot bookkeeping for featureSupported in slot 1; the cast
                        // is needed because the variable is typed Object.
                        updateRegistration(1, (androidx.databinding.Observable) viewModelFeatureSupportedViewGONEViewVISIBL);


                                // A missing observable leaves the flag false, which later yields
                                // GONE and hides the layout.
                                if(viewModelFeatureSupportedViewGONEViewVISIBL != null) {
                                    // read viewModel.featureSupported.get()
                                    viewModelFeatureSupportedViewGONEViewVISIBLE = ((androidx.databinding.ObservableBoolean)viewModelFeatureSupportedViewGONEViewVISIBL).get();
                                }
                            if((dirtyFlags & 0xeL) != 0) {
                                if(viewModelFeatureSupportedViewGONEViewVISIBLE) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                            }
                }
                    // read viewModelFeatureSupported.get() ? View.VISIBLE : View.GONE
                    viewModelFeatureSupportedViewGONEViewVISIBL = ((viewModelFeatureSupportedViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The ternary above runs for any dirty bit, but its value is applied only under mask 0xe.
        // For example, with dirty 0x1 it computes GONE from the default false, and that value must
        // not be written. The (int) cast unboxes the Integer stored in the Object variable.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setVisibility(((int) viewModelFeatureSupportedViewGONEViewVISIBL));
        }
        // Only a full invalidation reattaches the listeners; they never change after construction,
        // so swapping view models does not need to touch them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback253);
            this.mboundView2.setOnClickListener(mCallback254);
            this.mboundView3.setOnClickListener(mCallback255);
        }
        // When the value matches one of the three states, exactly one button is checked. The
        // library adapter calls setChecked only when the current state differs, which avoids loops
        // with checked-change listeners.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelSelectedStateVOICE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelSelectedStateTONES);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelSelectedStateOFF);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 sends VOICE, 2
        // sends TONES and 3 sends OFF. Clicks that arrive with no view model are dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading mViewModel once into a local keeps the null check and the call on the
                // same object, even if setViewModel runs on another thread in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStateChanged(com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.TONES);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStateChanged(com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.OFF);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStateChanged(com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState.VOICE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
