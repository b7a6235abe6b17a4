/*
 * Binds the boom-arm audio announcement layout to an AudioAnnouncementBoomArmViewModel. Its
 * selectedState observable checks one of three radio buttons, its featureSupported observable
 * shows or hides the root, and button clicks send VOICE, TONES or OFF to onStateChanged.
 * setViewModel and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * masks match. Bit 1 marks selectedState, 2 featureSupported, 4 a new view model, and 8 a full
 * invalidation that also attaches the listeners.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementBoomArmState;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementBoomArmViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewAudioAnnouncementBoomArmBindingImpl extends ViewAudioAnnouncementBoomArmBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions: title goes to bindings slot 4 and text to slot 5, after
     * the tagged views in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.text, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RadioButton mboundView1;
    @NonNull
    private final RadioButton mboundView2;
    @NonNull
    private final RadioButton mboundView3;
    @NonNull
    private final View.OnClickListener mCallback16;
    @NonNull
    private final View.OnClickListener mCallback17;
    @NonNull
    private final View.OnClickListener mCallback15;
    /**
     * The pending-change bits read by executeBindings, guarded by synchronizing on this binding.
     */
    private long mDirtyFlags;

    public ViewAudioAnnouncementBoomArmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a six-slot array from the view tags and sViewsWithIds before the private
        // constructor casts its entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewAudioAnnouncementBoomArmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Reserves two observable slots: 0 for selectedState and 1 for featureSupported.
        super(bindingComponent, root, 2, (TextView) bindings[5], (TextView) bindings[4]);
        // Starts with every bit set; invalidateAll below replaces this with 8 alone.
        mDirtyFlags = -1;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (RadioButton) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (RadioButton) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (RadioButton) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 route clicks on buttons 1, 2 and 3 to VOICE, TONES and OFF in
        // _internalCallbackOnClick.
        mCallback16 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the first pass attaches them under bit 8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 lies in masks 13, 14 and 8, so a full invalidation re-reads both observables
            // and reattaches the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one added after the last pass, means work is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled; other ids return false and leave the binding unchanged.
        if (4 == variableId) {
            setViewModel((AudioAnnouncementBoomArmViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AudioAnnouncementBoomArmViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in masks 13 and 14 but not in 8, so a model swap refreshes buttons and
            // visibility without touching the listeners.
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The slot numbers here match the ones passed to updateRegistration; returning true asks
        // for a rebind.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelSelectedState((androidx.databinding.ObservableField)object, fieldId);
            case 1:
                return onChangeViewModelFeatureSupported((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelectedState(androidx.databinding.ObservableField ViewModelSelectedState, int fieldId) {
        // Only field id 0, which a plain ObservableField reports on set(), marks the selection
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFeatureSupported(ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        // The same rule applies to featureSupported, setting bit 2, which only mask 14 reads.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means a change that lands mid-pass sets new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AudioAnnouncementBoomArmViewModel viewModel = mViewModel;

                boolean viewModelSelectedStateOFF = false;
                androidx.databinding.ObservableField viewModelSelectedState = null;
                boolean viewModelSelectedStateTONES = false;
                ObservableBoolean viewModelFeatureSupported= null;
                boolean viewModelSelectedStateVOICE = false;


                    // Defaults to 0, which equals View.VISIBLE; it is written to the root only
                    // under mask 14, where it has been recomputed first.
                    int viewModelFeatureSupportedViewGONEViewVISIBL=0;
        Object viewModelSelectedState_GetViewModelSelectedState = null;

        // Mask 15 covers any bit, 13 covers 1, 4 and 8 (the checked buttons), and 14 covers 2, 4
        // and 8 (the visibility).
        if ((dirtyFlags & 15L) != 0L) {

                                if ((dirtyFlags & 13L) != 0L) {
                                        if (viewModel != null) {

                                            viewModelSelectedState = viewModel.getSelectedState();
                                        }

                    // Passing null here drops listening on any previous selectedState; a non-null
                    // value starts listening on the current one.
                    updateRegistration(0, viewModelSelectedState);

                if (viewModelSelectedState != null) {
                                        viewModelSelectedState_GetViewModelSelectedState = viewModelSelectedState.get();
                                    }

                    // These are reference comparisons with the enum constants, so a null or
                    // unmatched value leaves all three false and every button unchecked.
                    viewModelSelectedStateVOICE = viewModelSelectedState_GetViewModelSelectedState == AudioAnnouncementBoomArmState.VOICE;
                                    viewModelSelectedStateTONES = viewModelSelectedState_GetViewModelSelectedState == AudioAnnouncementBoomArmState.TONES;
                                    viewModelSelectedStateOFF = viewModelSelectedState_GetViewModelSelectedState == AudioAnnouncementBoomArmState.OFF;
            }

                                            // Example: setViewModel gives dirty 4, and both 4 & 13
                                            // and 4 & 14 are non-zero, so both observables are
                                            // re-read and re-registered, while 4 & 8 is 0 and the
                                            // listeners stay as they were.
                                            if ((dirtyFlags & 14L) != 0L) {

                                    if (viewModel != null) {
                                        viewModelFeatureSupported = viewModel.getFeatureSupported();
                                    }
                                    boolean viewModelFeatureSupported_Get = false;

                    // Keeps slot 1 on the current featureSupported, or on nothing when the model
                    // is null.
                    updateRegistration(1, viewModelFeatureSupported);


                if (viewModelFeatureSupported != null) {
                                        viewModelFeatureSupported_Get = viewModelFeatureSupported.get();
                                    }

                if ((dirtyFlags & 14) != 0) {
                                        if (viewModelFeatureSupported_Get) {
                                            dirtyFlags |= 32;
                                        } else {
                                            dirtyFlags |= 16;
                                        }
                                    }
                                    // true gives VISIBLE; false or a missing observable gives
                                    // GONE.
                                    viewModelFeatureSupportedViewGONEViewVISIBL = viewModelFeatureSupported_Get ? View.VISIBLE : View.GONE;
                                }
        }

        if ((dirtyFlags & 14L) != 0L) {
                        mboundView0.setVisibility(viewModelFeatureSupportedViewGONEViewVISIBL);
        }

        // Only a full invalidation attaches the listeners, since they are fixed at construction.
        if ((dirtyFlags & 8L) != 0L) {
                        mboundView1.setOnClickListener(mCallback15);
                        mboundView2.setOnClickListener(mCallback16);
                        mboundView3.setOnClickListener(mCallback17);
                    }

        // Each call changes the button only when its checked state differs, so repeated passes do
        // not re-fire checked-change listeners.
        if ((dirtyFlags & 13L) != 0L) {
        CompoundButtonBindingAdapter.setChecked(mboundView1, viewModelSelectedStateVOICE);
                            CompoundButtonBindingAdapter.setChecked(mboundView2, viewModelSelectedStateTONES);
                            CompoundButtonBindingAdapter.setChecked(mboundView3, viewModelSelectedStateOFF);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AudioAnnouncementBoomArmViewModel viewModel;
        // Each case reads mViewModel once into the local, so the null check and the call hit the
        // same object; a click with no model does nothing.
        switch(sourceId) {
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStateChanged(AudioAnnouncementBoomArmState.TONES);
                }
                break;
            case 3:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStateChanged(AudioAnnouncementBoomArmState.OFF);
                }
                break;
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStateChanged(AudioAnnouncementBoomArmState.VOICE);
                }
        }

    }
}
