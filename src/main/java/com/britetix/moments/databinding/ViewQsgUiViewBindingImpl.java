/*
 * Binds a QsgUIViewViewModel to a ConstraintLayout root by passing all the values it exposes to
 * QsgBindings.bindQsgPage in one call. Two things set bits in mDirtyFlags and request a rebind:
 * setting the view model, and a change in its device connection state LiveData. executeBindings
 * then takes a snapshot of those bits and clears them. It reads the view model, registers the
 * current LiveData for observation and calls the adapter. mDirtyFlags is shared across threads,
 * and every read or write of it holds the instance lock.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ViewQsgUiViewBindingImpl extends ViewQsgUiViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root. Slots 1 to 3
     * are the drag handle and the two guidelines handed to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dragHandle, 1);
        sViewsWithIds.put(R.id.sheetGuideLeft, 2);
        sViewsWithIds.put(R.id.sheetGuideRight, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewQsgUiViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewQsgUiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, used for the device
        // connection state LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings call does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the invalidate-all bit. executeBindings tests the mask 0x7, so
                // this bit alone is enough to trigger the whole bind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That includes bits from setViewModel and from a
            // LiveData change that have not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted here. Any other id returns false and leaves the
        // binding unchanged.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.quickstartguide.QsgUIViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.quickstartguide.QsgUIViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 1 (view model replaced), then tells observers of this binding that
            // variable 4 changed, before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceConnectionStateLiveData((com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks flag 0 and returns true. Any other id returns false, so no rebind
     * follows.
     */
    private boolean onChangeViewModelDeviceConnectionStateLiveData(com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData ViewModelDeviceConnectionStateLiveData, int fieldId) {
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
            // The snapshot and clear happen under the lock. A change arriving during the bind sets
            // fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.britetix.moments.headset.HeadsetRepo viewModelHeadsetRepo = null;
        com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData viewModelDeviceConnectionStateLiveData = null;
        com.britetix.moments.ui.quickstartguide.QsgBindings.OnButtonClickListener viewModelOnButtonClickListener = null;
        LifecycleOwner viewModelLifecycleOwner = null;
        com.britetix.moments.ui.quickstartguide.QuickStartGuideViewModel.UiMode viewModelUiMode = null;
        com.britetix.moments.headset.assets.AssetProvider viewModelAssetProvider = null;
        com.britetix.moments.quickstartguide.QsgPage viewModelQsgPage = null;
        com.britetix.moments.assetservice.ImageManager viewModelImageManager = null;
        com.britetix.moments.ui.quickstartguide.QsgUIViewViewModel viewModel = mViewModel;
        com.britetix.moments.jabralib.connections.state.DeviceConnectionState viewModelDeviceConnectionStateLiveDataGetValue = null;
        boolean viewModelHeadsetRepoGetLastConnectedHeadsetHasMyControlsSupport = false;

        // The mask 0x7 covers all three flags, so a change to any of them recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {



                // If the view model is null, every local stays null and the boolean stays false.
                // bindQsgPage is still called with those defaults.
                if (viewModel != null) {
                    // read viewModel.headsetRepo
                    viewModelHeadsetRepo = viewModel.getHeadsetRepo();
                    // read viewModel.onButtonClickListener
                    viewModelOnButtonClickListener = viewModel.getOnButtonClickListener();
                    // read viewModel.lifecycleOwner
                    viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                    // read viewModel.assetProvider
                    viewModelAssetProvider = viewModel.getAssetProvider();
                    // read viewModel.deviceConnectionStateLiveData
                    viewModelDeviceConnectionStateLiveData = viewModel.getDeviceConnectionStateLiveData();
                    // read viewModel.imageManager
                    viewModelImageManager = viewModel.getImageManager();
                    // read viewModel.uiMode
                    viewModelUiMode = viewModel.getUiMode();
                    // read viewModel.qsgPage
                    viewModelQsgPage = viewModel.getQsgPage();
                }


                // read viewModel.headsetRepo.lastConnectedHeadsetHasMyControlsSupport
                viewModelHeadsetRepoGetLastConnectedHeadsetHasMyControlsSupport = (viewModelHeadsetRepo != null) ? viewModelHeadsetRepo.getLastConnectedHeadsetHasMyControlsSupport() : false;
            // Observes whatever LiveData the current view model returns in slot 0, replacing the
            // previous registration. After a view model swap, only the new LiveData's changes set
            // flag 0.
            updateLiveDataRegistration(0, viewModelDeviceConnectionStateLiveData);


            if (viewModelDeviceConnectionStateLiveData != null) {
                // read viewModel.deviceConnectionStateLiveData.getValue()
                viewModelDeviceConnectionStateLiveDataGetValue = viewModelDeviceConnectionStateLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the LiveData object itself, not its current value, along with
            // the lifecycle owner.
            com.britetix.moments.ui.quickstartguide.QsgBindings.INSTANCE.bindQsgPage(this.mboundView0, viewModelQsgPage, viewModelAssetProvider, viewModelImageManager, viewModelOnButtonClickListener, viewModelLifecycleOwner, viewModelDeviceConnectionStateLiveData, viewModelUiMode, viewModelHeadsetRepoGetLastConnectedHeadsetHasMyControlsSupport);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceConnectionStateLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
