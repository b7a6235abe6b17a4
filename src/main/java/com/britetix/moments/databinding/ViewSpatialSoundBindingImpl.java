/*
 * Binds a SpatialSoundViewModel to a six-view layout: a text, a logo image, an icon whose clicks
 * go to onSpatialSoundMoreClicked, a toggle switch, and a frame that hosts a nested head-tracking
 * view model. Each source of change sets one bit in mDirtyFlags: 0x10 for a new view model, 0x20
 * for a full invalidate, and 0x1 to 0x8 for the four observables (logo resource, head-tracking
 * panel visibility, logo visibility, switch state). setViewModel and onFieldChange only set bits
 * and ask for a rebind. executeBindings later takes and clears the bits, re-reads only the values
 * whose bits are set, re-registers the observables it read and pushes the results into the views.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel;
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewSpatialSoundBindingImpl extends ViewSpatialSoundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits, read and written only under the instance lock. The field starts with
     * every bit set, but the constructor's invalidateAll replaces that with 0x20 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final TextView mboundView3;
    @Nullable
    private final FrameLayout mboundView5;

    public ViewSpatialSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the six tagged views in an array indexed
        // by tag number, which the private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewSpatialSoundBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // The 4 is the number of observable slots, matching the registration indices 0 to 3 used
        // by executeBindings and onFieldChange.
        super(bindingComponent, root, 4,
                (ImageView) bindings[2], (ImageView) bindings[1], (MaterialSwitch) bindings[4]);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, now that the binding holds a direct
        // reference to it.
        mboundView0.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (FrameLayout) bindings[5];
        mboundView5.setTag(null);
        spatialSoundIcon.setTag(null);
        spatialSoundLogo.setTag(null);
        spatialSoundSwitch.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 alone is enough, because every mask tested in executeBindings (0x3f, 0x30,
            // 0x31, 0x32, 0x34, 0x38) includes it, so one bit forces every value to be re-read and
            // reapplied.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including a single observable change.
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
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (4 == variableId) {
            setViewModel((SpatialSoundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpatialSoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 lies inside every read mask, so the next pass re-reads everything from the
            // new model. A null model resets the views to the defaults declared in
            // executeBindings.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(4);
        // The rebind is scheduled rather than run here, so several changes made in a row are
        // applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each case casts to the
        // observable type registered in that slot. A true result tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpatialSoundLogoSrc((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowHeadTrackingSelection((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowSpatialSoundLogo((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsSpatialSoundEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSpatialSoundLogoSrc(ObservableInt ViewModelSpatialSoundLogoSrc, int fieldId) {
        // A fieldId of 0 means the whole observable changed. Any other field id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHeadTrackingSelection(ObservableBoolean ViewModelShowHeadTrackingSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSpatialSoundLogo(ObservableBoolean ViewModelShowSpatialSoundLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSpatialSoundEnabled(ObservableBoolean ViewModelIsSpatialSoundEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or an observable is null: text resource 0,
        // logo resource 0, false for both visibility flags, an unchecked switch and null
        // listeners.
        int viewModelSpatialSoundLogoSrcGet = 0;
        int viewModelSpatialSoundContextText = 0;
        boolean viewModelIsSpatialSoundEnabledGet = false;
        com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowHeadTrackingSelection = null;
        OnClickListenerImpl viewModelOnSpatialSoundMoreClickedAndroidViewViewOnClickListener = null;
        boolean viewModelShowHeadTrackingSelectionGet = false;
        SpatialSoundHeadTrackingViewModel viewModelHeadTrackingViewModel = null;
        androidx.databinding.ObservableBoolean viewModelShowSpatialSoundLogo = null;
        boolean viewModelShowSpatialSoundLogoGet = false;
        androidx.databinding.ObservableBoolean viewModelIsSpatialSoundEnabled = null;
        androidx.databinding.ObservableInt viewModelSpatialSoundLogoSrc = null;
        OnCheckedChangeListenerImpl viewModelOnSpatialSoundCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // All reads are skipped when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Bits 0x10 and 0x20 guard the plain properties, which are read once per model and not
            // observed. Example: a logo-resource change alone leaves the flags at 0x1. Since 0x1 &
            // 0x30 is 0, the text, nested model and listeners are left alone; since 0x1 & 0x31 is
            // non-zero, only the logo is re-read.
            if ((dirtyFlags & 0x30L) != 0) {
                // Each listener object is created once and reused; setValue only points it at the
                // current model.
                if (viewModel != null) {
                    // read viewModel.headTrackingViewModel
                    viewModelHeadTrackingViewModel = viewModel.getHeadTrackingViewModel();
                    // read viewModel.spatialSoundContextText
                    viewModelSpatialSoundContextText = viewModel.getSpatialSoundContextText();
                    // read viewModel::onSpatialSoundMoreClicked
                    viewModelOnSpatialSoundMoreClickedAndroidViewViewOnClickListener = (((mViewModelOnSpatialSoundMoreClickedAndroidViewViewOnClickListener) == null) ? (mViewModelOnSpatialSoundMoreClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mViewModelOnSpatialSoundMoreClickedAndroidViewViewOnClickListener)).setValue(viewModel);
                    // read viewModel::onSpatialSoundCheckedChanged
                    viewModelOnSpatialSoundCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnSpatialSoundCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener) == null) ? (mViewModelOnSpatialSoundCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : (mViewModelOnSpatialSoundCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener)).setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.spatialSoundLogoSrc
                    viewModelSpatialSoundLogoSrc = viewModel.getSpatialSoundLogoSrc();
                }
                // Registration runs even for a null observable, which drops the slot-0
                // subscription held for a previous model so its changes stop reaching this
                // binding.
                updateRegistration(0, viewModelSpatialSoundLogoSrc);

                if (viewModelSpatialSoundLogoSrc != null) {
                    // read viewModel.spatialSoundLogoSrc.get()
                    viewModelSpatialSoundLogoSrcGet = viewModelSpatialSoundLogoSrc.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showHeadTrackingSelection
                    viewModelShowHeadTrackingSelection = viewModel.getShowHeadTrackingSelection();
                }
                updateRegistration(1, viewModelShowHeadTrackingSelection);

                if (viewModelShowHeadTrackingSelection != null) {
                    // read viewModel.showHeadTrackingSelection.get()
                    viewModelShowHeadTrackingSelectionGet = viewModelShowHeadTrackingSelection.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSpatialSoundLogo
                    viewModelShowSpatialSoundLogo = viewModel.getShowSpatialSoundLogo();
                }
                updateRegistration(2, viewModelShowSpatialSoundLogo);

                if (viewModelShowSpatialSoundLogo != null) {
                    // read viewModel.showSpatialSoundLogo.get()
                    viewModelShowSpatialSoundLogoGet = viewModelShowSpatialSoundLogo.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSpatialSoundEnabled
                    viewModelIsSpatialSoundEnabled = viewModel.isSpatialSoundEnabled();
                }
                updateRegistration(3, viewModelIsSpatialSoundEnabled);

                if (viewModelIsSpatialSoundEnabled != null) {
                    // read viewModel.isSpatialSoundEnabled.get()
                    viewModelIsSpatialSoundEnabledGet = viewModelIsSpatialSoundEnabled.get();
                }
            }
        }
        // Views are written only after all reads are done, and each view is touched only when its
        // group's bits are set.
        if ((dirtyFlags & 0x30L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.mboundView3, viewModelSpatialSoundContextText);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView5, viewModelHeadTrackingViewModel);
            this.spatialSoundIcon.setOnClickListener(viewModelOnSpatialSoundMoreClickedAndroidViewViewOnClickListener);
            // The null third argument attaches no two-way change listener, so switch changes are
            // reported only through the view model's onSpatialSoundCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.spatialSoundSwitch, viewModelOnSpatialSoundCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The frame receives the nested model under bits 0x30 and its visibility under bit
            // 0x2. A change in panel visibility therefore updates visibility without rebinding the
            // nested model.
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindAnimatedGoneVisibility(this.mboundView5, viewModelShowHeadTrackingSelectionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindImage(this.spatialSoundLogo, viewModelSpatialSoundLogoSrcGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.spatialSoundLogo, viewModelShowSpatialSoundLogoGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // This call runs after the listener has been attached in the same pass. When both
            // groups are dirty, a state change applied here also reaches
            // onSpatialSoundCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.spatialSoundSwitch, viewModelIsSpatialSoundEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each setValue.
         */
        private com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel value;
        public OnClickListenerImpl setValue(com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller clear the view's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged.
            value.onSpatialSoundMoreClicked(arg0); 
        }
    }
    /**
     * Follows the same pattern as the click listener, forwarding both the switch and its new
     * checked state to the model.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            value.onSpatialSoundCheckedChanged(arg0, arg1); 
        }
    }
    // Listeners
    private OnClickListenerImpl mViewModelOnSpatialSoundMoreClickedAndroidViewViewOnClickListener;
    /**
     * Cached so that each rebind reuses a single instance of each listener kind.
     */
    private OnCheckedChangeListenerImpl mViewModelOnSpatialSoundCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
}
