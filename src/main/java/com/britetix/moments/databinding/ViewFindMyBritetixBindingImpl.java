/*
 * Keeps the find-my screen's views in step with a FindMyBritetixViewModel. Setters and observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads those
 * bits, pulls the current values from the view model and pushes them into the views. Two
 * observables are watched, mapError as local field 0 and state as local field 1, and their
 * registrations are renewed on each evaluation so that a new view model moves the listeners. The
 * three click listeners are built once in the constructor and route back through
 * _internalCallbackOnClick, which reads mViewModel at click time. After construction, every read
 * and write of mDirtyFlags happens under the instance lock.
 */
package com.britetix.moments.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.findmyjabra.FindMyBritetixViewModel;

import androidx.databinding.DataBindingComponent;

/**
 * Binds FindMyBritetixViewModel to the find-my layout. Dirty bits: 0x1 is mapError changed, 0x2 is
 * state changed, 0x4 is a new view model, and 0x8 is a full rebind. Higher bits exist only inside
 * executeBindings.
 */
public class ViewFindMyBritetixBindingImpl extends ViewFindMyBritetixBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding expression are mapped to their slot in the
        // bindings array: cog_image to 10 and mapErrorText to 11, after the tagged views in slots
        // 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cog_image, 10);
        sViewsWithIds.put(R.id.mapErrorText, 11);
    }
    private final android.widget.FrameLayout mboundView2;
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.FrameLayout mboundView4;
    private final android.widget.FrameLayout mboundView5;
    private final android.widget.FrameLayout mboundView6;
    private final android.widget.FrameLayout mboundView7;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * mCallback6 carries source id 1, mCallback7 id 2 and mCallback8 id 3; these ids pick the
     * branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ViewFindMyBritetixBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array: slots 0 to 9 from the layout's binding tags and slots
        // 10 and 11 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewFindMyBritetixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, mapError and state, that the base class
        // keeps registrations for.
        super(bindingComponent, root, 2
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[11]
                , (CenteredTitleToolbar) bindings[1]
                , (Button) bindings[9]
        );
        // Once the views are in the array their layout tags are no longer needed, so each bound
        // view's tag is cleared, and the root instead gets the binding's own tag through
        // setRootTag.
        this.findMyBritetixLayout.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar.setTag(null);
        this.tryAgainButton.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback8 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x8 alone makes every block in executeBindings run,
            // since each mask there (0xd, 0xe, 0xc, 0x8) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including one from an observable change that has not yet
            // been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id the viewModel variable is known by; any other id is refused with false and
        // nothing is stored.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.findmyjabra.FindMyBritetixViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.findmyjabra.FindMyBritetixViewModel ViewModel) {
        // The field is written before the dirty bit so the rebind reads the new value; the
        // observable listeners move later, in executeBindings through updateRegistration.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding see that property 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for mapError, 1 for state. A
        // true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMapError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelState((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMapError(androidx.databinding.ObservableBoolean ViewModelMapError, int fieldId) {
        // Only fieldId 0, a change of the whole observable such as set(), marks it dirty; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableField ViewModelState, int fieldId) {
        // Same rule as for mapError, but setting bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and triggers another pass rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ViewModelMapError = null;
        ObservableField viewModelState = null;
        boolean viewModelMapErrorGet = false;
        boolean viewModelMapErrorGetNot = false;
        FindMyBritetixViewModel viewModel = mViewModel;
        FindMyBritetixViewModel.FindMyBritetixState viewModelState2 = null;
        boolean viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxLOCATIONREQUIRED = false;
        int viewModelStateENABLEDViewVISIBLEViewGONE = 0;
        int viewModelStateENABLEDViewVISIBLEViewINVISIBLE = 0;
        int viewModelStateDISABLEDViewVISIBLEViewGONE = 0;
        int viewModelStateNOTACTIVATEDViewVISIBLEViewGONE = 0;
        int viewModelStateLOCATIONREQUIREDViewModelStatePERMISSIONSREQUIREDViewVISIBLEViewGONE = 0;
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixActivateViewModel viewModelActivateViewModel = null;
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixLocationPermissionViewModel viewModelLocationViewModel = null;
        com.britetix.moments.ui.findmyjabra.devicemap.DeviceMapViewModel viewModelDeviceMapViewModel = null;
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel viewModelDisabledViewModel = null;
        // 0xd means mapError changed, new view model or full rebind. With no view model or no
        // mapError, viewModelMapErrorGet stays false, so mboundView8 gets false and mboundView3
        // gets true.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.mapError
                    ViewModelMapError = viewModel.getMapError();
                }
                // Called even with null, so local field 0 always follows the current view model's
                // mapError; a later change comes back as onFieldChange with localFieldId 0.
                updateRegistration(0, ViewModelMapError);
                if (ViewModelMapError != null) {
                    // read ViewModel.mapError.get()
                    viewModelMapErrorGet = ViewModelMapError.get();
                }
            viewModelMapErrorGetNot = !viewModelMapErrorGet;
        }
        // 0xe means state changed, new view model or full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.state
                    viewModelState = viewModel.getState();
                }
                updateRegistration(1, viewModelState);
                if (viewModelState != null) {
                    // read ViewModel.state.get()
                    viewModelState2 = (FindMyBritetixViewModel.FindMyBritetixState) viewModelState.get();
                }

                // A null view model or null state leaves viewModelState2 null, which matches none
                // of the constants, so every state-driven panel below is hidden.
                boolean viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxENABLED =
                        viewModelState2 == FindMyBritetixViewModel.FindMyBritetixState.ENABLED;
                viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxLOCATIONREQUIRED =
                        viewModelState2 == FindMyBritetixViewModel.FindMyBritetixState.LOCATION_REQUIRED;
                boolean viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxDISABLED =
                        viewModelState2 == FindMyBritetixViewModel.FindMyBritetixState.DISABLED;
                boolean viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxNOTACTIVATED =
                        viewModelState2 == FindMyBritetixViewModel.FindMyBritetixState.NOT_ACTIVATED;
                // Inside this block the inner 0xe checks always pass; they record the branch taken
                // in bits above 0x8. Only 0x1000, meaning state is not LOCATION_REQUIRED, is read
                // later.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxENABLED) {
                            dirtyFlags |= 0x8200L;
                    }
                    else {
                            dirtyFlags |= 0x4100L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxLOCATIONREQUIRED) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxDISABLED) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxNOTACTIVATED) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Example: state ENABLED gives mboundView2 and mboundView7 VISIBLE and the other
                // panels GONE. Any other state hides mboundView2 with GONE but mboundView7 with
                // INVISIBLE, so mboundView7 keeps its space in the layout.
                viewModelStateENABLEDViewVISIBLEViewGONE = ((viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxENABLED) ? (View.VISIBLE) : (View.GONE));
                viewModelStateENABLEDViewVISIBLEViewINVISIBLE = ((viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxENABLED) ? (View.VISIBLE) : (View.INVISIBLE));
                viewModelStateDISABLEDViewVISIBLEViewGONE = ((viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxDISABLED) ? (View.VISIBLE) : (View.GONE));
                viewModelStateNOTACTIVATEDViewVISIBLEViewGONE = ((viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxNOTACTIVATED) ? (View.VISIBLE) : (View.GONE));
            }
        // The four child view models are re-read only for a new view model or a full rebind, since
        // no observable is registered for them.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read ViewModel.locationViewModel
                viewModelLocationViewModel = viewModel.getLocationViewModel();
                // read ViewModel.activateViewModel
                viewModelActivateViewModel = viewModel.getActivateViewModel();
                // read ViewModel.disabledViewModel
                viewModelDisabledViewModel = viewModel.getDisabledViewModel();
                // read ViewModel.deviceMapViewModel
                viewModelDeviceMapViewModel = viewModel.getDeviceMapViewModel();
            }
        }

        // Stays false unless bit 0x1000 was set above, that is, unless state was evaluated and is
        // not LOCATION_REQUIRED. When it is LOCATION_REQUIRED the OR below is already true, so
        // this comparison is skipped.
        boolean viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxPERMISSIONSREQUIRED = false;
        if ((dirtyFlags & 0x1000L) != 0) {

                // read ViewModel.state == PERMISSIONS_REQUIRED
                viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxPERMISSIONSREQUIRED = viewModelState2 == FindMyBritetixViewModel.FindMyBritetixState.PERMISSIONS_REQUIRED;

        }
        if ((dirtyFlags & 0xeL) != 0) {
            // location panel is shown for LOCATION_REQUIRED or PERMISSIONS_REQUIRED
            boolean viewModelStateLOCATIONREQUIREDViewModelStatePERMISSIONSREQUIRED =
                    viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxLOCATIONREQUIRED
                            || viewModelStateAndroidxDatabindingViewDataBindingSafeUnboxPERMISSIONSREQUIRED;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelStateLOCATIONREQUIREDViewModelStatePERMISSIONSREQUIRED) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

            // Example: for PERMISSIONS_REQUIRED the LOCATION_REQUIRED test is false, 0x1000 is
            // set, the comparison above gives true, and mboundView5 becomes VISIBLE.
            viewModelStateLOCATIONREQUIREDViewModelStatePERMISSIONSREQUIREDViewVISIBLEViewGONE = ((viewModelStateLOCATIONREQUIREDViewModelStatePERMISSIONSREQUIRED) ? (View.VISIBLE) : (View.GONE));
            }
        // Listeners are attached only on a full rebind. They are fixed objects that look up
        // mViewModel when clicked, so a new view model needs no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback7);
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.mCallback6);
            this.tryAgainButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(viewModelStateENABLEDViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelStateNOTACTIVATEDViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelStateLOCATIONREQUIREDViewModelStatePERMISSIONSREQUIREDViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelStateDISABLEDViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelStateENABLEDViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            FrameLayoutBindings.bindVisible(this.mboundView3, viewModelMapErrorGetNot);
            // mboundView3 and mboundView8 receive opposite flags from the same mapError value.
            ConstraintLayoutBindings.bindVisible(this.mboundView8, viewModelMapErrorGet);
        }
        // Each panel container is handed its child view model; with a null view model all four
        // receive null.
        if ((dirtyFlags & 0xcL) != 0) {
            FrameLayoutBindings.bindViewModel(this.mboundView4, viewModelActivateViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView5, viewModelLocationViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView6, viewModelDisabledViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView7, viewModelDeviceMapViewModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.britetix.moments.ui.findmyjabra.FindMyBritetixViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            // Source 3 is the try-again button.
            case 3: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTryAgainClicked();
                }
                break;
            }
            // Source 1 is the toolbar's navigation icon.
            case 1: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.closeScreen();
                }
                break;
            }
            // Source 2 is the container mboundView2.
            case 2: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSettingsClicked();
                }
                break;
            }
        }
    }
}
