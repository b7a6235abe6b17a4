/*
 * Keeps five FrameLayouts of a connect-guide screen in step with a ConnectGuideViewModel. Four of
 * them are containers, for the nearby-devices permission guide, the go-to-settings guide, the
 * power-on guide and the connection-pairing view. Changes arrive through setViewModel,
 * invalidateAll or onFieldChange. Each of these only ORs or sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits, reads the four ObservableBoolean
 * values, and updates only the containers whose inputs are dirty. The permission container shows
 * while the permission is missing. Each of the other three shows only when its own flag and the
 * permission are both true.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.connectguide.ConnectGuideViewModel;
import com.britetix.moments.ui.connectguide.GoToSettingsGuideViewModel;
import com.britetix.moments.ui.connectguide.NearbyDevicesPairingGuideViewModel;
import com.britetix.moments.ui.connectguide.PowerOnGuideViewModel;
import com.britetix.moments.ui.connectionparing.ConnectionParingViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewConnectGuideBindingImpl extends ViewConnectGuideBinding {

    /**
     * With no included layouts and no id-only views, mapBindings collects just the five bound
     * FrameLayouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Index 0 is only tag-cleared in the constructor and never touched by executeBindings. Indices
     * 1 to 4 are the containers that executeBindings updates.
     */
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;
    private final FrameLayout mboundView2;
    private final FrameLayout mboundView3;
    private final FrameLayout mboundView4;
    /**
     * Bits 0x1 to 0x8 mark a changed observable: animation, go-to-settings, power-on and
     * permission. Bit 0x10 marks a new view model and 0x20 a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings is true before the first pass. The field is only read
     * or written while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ViewConnectGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of views to collect; bindings[0] to bindings[4] feed the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewConnectGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view. invalidateAll then marks everything dirty, so the
        // first executeBindings sets every visibility and sub view model.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use; any set bit,
        // including the initial -1, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted and the value is cast to ConnectGuideViewModel, so a
        // value of another type throws ClassCastException. Other ids return false to report that
        // the variable was not handled.
        if (4 == variableId) {
            setViewModel((ConnectGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ConnectGuideViewModel ViewModel) {
        // Sets 0x10, which every mask in executeBindings includes (0x30, 0x38, 0x39, 0x3a, 0x3c).
        // Replacing the view model therefore rereads every value and rebinds all four containers;
        // null is accepted.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x20 alone already falls inside every mask in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. Each case sets
        // one dirty bit, and an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowConnectionAnimation((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelShowGoToSettingsScreen((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelShowPowerOnGuideScreen((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelHasNearbyDevicesPermission((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowConnectionAnimation(ObservableBoolean ViewModelShowConnectionAnimation, int fieldId) {
        // Only fieldId 0 counts as a change of the boolean; any other id returns false and leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowGoToSettingsScreen(ObservableBoolean ViewModelShowGoToSettingsScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowPowerOnGuideScreen(ObservableBoolean ViewModelShowPowerOnGuideScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasNearbyDevicesPermission(ObservableBoolean ViewModelHasNearbyDevicesPermission, int fieldId) {
        // Sets 0x8, which all four visibility masks include because every container's visibility
        // depends on the permission.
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
        // Takes and clears the flags in one locked step. A change arriving while this pass runs
        // therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below tolerates a null view model or a null observable: the booleans stay
        // false. That leaves the permission container VISIBLE, the other three INVISIBLE and all
        // sub view models null.
        ConnectGuideViewModel viewModel = mViewModel;
        ConnectionParingViewModel viewModelConnectionParingViewModel = null;
        NearbyDevicesPairingGuideViewModel viewModelNearbyDevicesPermissionViewModel = null;
        PowerOnGuideViewModel viewModelPowerOnGuideScreenViewModel = null;
        GoToSettingsGuideViewModel viewModelGoToSettingsScreenViewModel = null;
        ObservableBoolean viewModelShowConnectionAnimation = null;
        ObservableBoolean viewModelShowGoToSettingsScreen = null;
        ObservableBoolean viewModelShowPowerOnGuideScreen = null;
        ObservableBoolean viewModelHasNearbyDevicesPermission = null;
        boolean viewModelShowConnectionAnimationGet = false;
        boolean viewModelShowGoToSettingsScreenGet = false;
        boolean viewModelShowPowerOnGuideScreenGet = false;
        boolean viewModelHasNearbyDevicesPermissionGet = false;
        int nearbyDevicesGuideVisibility = 0;
        int powerOnGuideVisibility = 0;
        int goToSettingsVisibility = 0;
        int connectionAnimationVisibility = 0;

        // Bits above 0x20 are added only to this local copy and never written back; they record
        // which branch each boolean took during this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The sub view models are not observed, so they are fetched only when the view model
            // is new or everything is invalid.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nearbyDevicesPermissionViewModel
                        viewModelNearbyDevicesPermissionViewModel = viewModel.getNearbyDevicesPermissionViewModel();
                        // read viewModel.powerOnGuideViewModel
                        viewModelPowerOnGuideScreenViewModel = viewModel.getPowerOnGuideViewModel();
                        // read viewModel.goToSettingsViewModel
                        viewModelGoToSettingsScreenViewModel = viewModel.getGoToSettingsViewModel();
                        // read viewModel.connectionParingViewModel
                        viewModelConnectionParingViewModel = viewModel.getConnectionParingViewModel();
                    }
            }
            if ((dirtyFlags & 0x39L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showConnectionAnimation
                        viewModelShowConnectionAnimation = viewModel.getShowConnectionAnimation();
                    }
                    // Registers a listener on the current observable under local id 0, so later
                    // changes to it reach onFieldChange with that id.
                    updateRegistration(0, viewModelShowConnectionAnimation);


                    if (viewModelShowConnectionAnimation != null) {
                        // read viewModel.showConnectionAnimation.get()
                        viewModelShowConnectionAnimationGet = viewModelShowConnectionAnimation.get();
                    }
                // A true animation flag adds 0x2000. Likewise 0x200 and 0x80 below mark true
                // go-to-settings and power-on flags, and the 0x2280 block uses these bits.
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelShowConnectionAnimationGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showGoToSettingsScreen
                        viewModelShowGoToSettingsScreen = viewModel.getShowGoToSettingsScreen();
                    }
                    updateRegistration(1, viewModelShowGoToSettingsScreen);


                    if (viewModelShowGoToSettingsScreen != null) {
                        // read viewModel.showGoToSettingsScreen.get()
                        viewModelShowGoToSettingsScreenGet = viewModelShowGoToSettingsScreen.get();
                    }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(viewModelShowGoToSettingsScreenGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x3cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showPowerOnGuideScreen
                        viewModelShowPowerOnGuideScreen = viewModel.getShowPowerOnGuideScreen();
                    }
                    updateRegistration(2, viewModelShowPowerOnGuideScreen);


                    if (viewModelShowPowerOnGuideScreen != null) {
                        // read viewModel.showPowerOnGuideScreen.get()
                        viewModelShowPowerOnGuideScreenGet = viewModelShowPowerOnGuideScreen.get();
                    }
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewModelShowPowerOnGuideScreenGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Entered when the permission, the view model or everything is dirty. The permission
            // container is visible exactly when the permission is missing, the reverse of the
            // other three containers.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hasNearbyDevicesPermission
                        viewModelHasNearbyDevicesPermission = viewModel.getHasNearbyDevicesPermission();
                    }
                    updateRegistration(3, viewModelHasNearbyDevicesPermission);


                    if (viewModelHasNearbyDevicesPermission != null) {
                        // read viewModel.hasNearbyDevicesPermission.get()
                        viewModelHasNearbyDevicesPermissionGet = viewModelHasNearbyDevicesPermission.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelHasNearbyDevicesPermissionGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.hasNearbyDevicesPermission.get() ? View.INVISIBLE : View.VISIBLE
                    nearbyDevicesGuideVisibility = ((viewModelHasNearbyDevicesPermissionGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // 0x2280 combines the three true-flag bits 0x2000, 0x200 and 0x80. When only a show flag
        // changed, the 0x38 block was skipped and the permission still reads false, so it is
        // fetched here. Example: dirty 0x2 with go-to-settings true adds 0x200, the permission is
        // read, and the container shows only if that is also true. A false show flag needs no
        // read, because the AND is false anyway.
        if((dirtyFlags & 0x2280L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasNearbyDevicesPermission
                    viewModelHasNearbyDevicesPermission = viewModel.getHasNearbyDevicesPermission();
                }
                updateRegistration(3, viewModelHasNearbyDevicesPermission);


                if (viewModelHasNearbyDevicesPermission != null) {
                    // read viewModel.hasNearbyDevicesPermission.get()
                    viewModelHasNearbyDevicesPermissionGet = viewModelHasNearbyDevicesPermission.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelHasNearbyDevicesPermissionGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x3cL) != 0) {

                // Example: power-on true and permission true gives VISIBLE, and either one false
                // gives INVISIBLE. GONE is never used, so the container keeps its layout space.
                boolean showPowerOnGuide = ((viewModelShowPowerOnGuideScreenGet) && (viewModelHasNearbyDevicesPermissionGet));
            if((dirtyFlags & 0x3cL) != 0) {
                if(showPowerOnGuide) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

					// read viewModel.showPowerOnGuideScreen.get() && viewModel.hasNearbyDevicesPermission.get() ? View.VISIBLE : View.INVISIBLE
					powerOnGuideVisibility = ((showPowerOnGuide) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                boolean showGoToSettings = ((viewModelShowGoToSettingsScreenGet) && (viewModelHasNearbyDevicesPermissionGet));
            if((dirtyFlags & 0x3aL) != 0) {
                if(showGoToSettings) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

					// read viewModel.showGoToSettingsScreen.get() && viewModel.hasNearbyDevicesPermission.get() ? View.VISIBLE : View.INVISIBLE
					goToSettingsVisibility = ((showGoToSettings) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x39L) != 0) {

                boolean showConnectionAnimation = ((viewModelShowConnectionAnimationGet) && (viewModelHasNearbyDevicesPermissionGet));
            if((dirtyFlags & 0x39L) != 0) {
                if(showConnectionAnimation) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

					// read viewModel.showConnectionAnimation.get() && viewModel.hasNearbyDevicesPermission.get() ? View.VISIBLE : View.INVISIBLE
					connectionAnimationVisibility = ((showConnectionAnimation) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Each container is touched only when its own mask has a dirty bit, so a change to one
        // show flag leaves the other containers as they were.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView1.setVisibility(nearbyDevicesGuideVisibility);
        }
        // Sub view models are handed over only on a new view model or full invalidation; a null
        // view model passes null to all four containers.
        if ((dirtyFlags & 0x30L) != 0) {

			FrameLayoutBindings.bindViewModel(this.mboundView1, viewModelNearbyDevicesPermissionViewModel);
			FrameLayoutBindings.bindViewModel(this.mboundView2, viewModelGoToSettingsScreenViewModel);
			FrameLayoutBindings.bindViewModel(this.mboundView3, viewModelPowerOnGuideScreenViewModel);
			FrameLayoutBindings.bindViewModel(this.mboundView4, viewModelConnectionParingViewModel);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            this.mboundView2.setVisibility(goToSettingsVisibility);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.mboundView3.setVisibility(powerOnGuideVisibility);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.mboundView4.setVisibility(connectionAnimationVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showConnectionAnimation
        flag 1 (0x2L): viewModel.showGoToSettingsScreen
        flag 2 (0x4L): viewModel.showPowerOnGuideScreen
        flag 3 (0x8L): viewModel.hasNearbyDevicesPermission
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.showPowerOnGuideScreen.get()
        flag 7 (0x80L): viewModel.showPowerOnGuideScreen.get()
        flag 8 (0x100L): !viewModel.showGoToSettingsScreen.get()
        flag 9 (0x200L): viewModel.showGoToSettingsScreen.get()
        flag 10 (0x400L): !viewModel.hasNearbyDevicesPermission.get()
        flag 11 (0x800L): viewModel.hasNearbyDevicesPermission.get()
        flag 12 (0x1000L): !viewModel.showConnectionAnimation.get()
        flag 13 (0x2000L): viewModel.showConnectionAnimation.get()
        flag 14 (0x4000L): !(viewModel.showConnectionAnimation.get() && viewModel.hasNearbyDevicesPermission.get())
        flag 15 (0x8000L): viewModel.showConnectionAnimation.get() && viewModel.hasNearbyDevicesPermission.get()
        flag 16 (0x10000L): !(viewModel.showGoToSettingsScreen.get() && viewModel.hasNearbyDevicesPermission.get())
        flag 17 (0x20000L): viewModel.showGoToSettingsScreen.get() && viewModel.hasNearbyDevicesPermission.get()
        flag 18 (0x40000L): !(viewModel.showPowerOnGuideScreen.get() && viewModel.hasNearbyDevicesPermission.get())
        flag 19 (0x80000L): viewModel.showPowerOnGuideScreen.get() && viewModel.hasNearbyDevicesPermission.get()
    flag mapping end*/
}
