/*
 * Binds the quick start guide page layout to a QuickStartGuidePageViewModel using dirty bits.
 * setViewModel and the three change callbacks set bits in mDirtyFlags, and executeBindings reads
 * and clears them, rerunning only the view updates whose masks match. Bits 0 to 2 track
 * showCloseButton, the device connection state live data and showBackButton. Bit 3 marks a new
 * view model, and bit 4 a full bind from invalidateAll, which also attaches the two click
 * listeners. The close image and the toolbar navigation icon both route through
 * _internalCallbackOnClick and are told apart by source id.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

/**
 * Two click wrappers share this callback, with source ids 1 and 2.
 */
public class ViewQuickStartGuidePageBindingImpl extends ViewQuickStartGuidePageBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids looked up for slots 4 to 6; slots 0 to 3 are the tagged views the constructor casts,
     * filling all 7 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quickStartGuidePageScrollView, 4);
        sViewsWithIds.put(R.id.sheetGuideLeft, 5);
        sViewsWithIds.put(R.id.sheetGuideRight, 6);
    }
    // views
    private final android.widget.ImageView mboundView2;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Source id 2, set on the close image mboundView2 and routed to onCloseButton.
     */
    private final android.view.View.OnClickListener mCallback203;
    /**
     * Source id 1, set as the toolbar navigation handler and routed to closeScreen.
     */
    private final android.view.View.OnClickListener mCallback202;

    public ViewQuickStartGuidePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewQuickStartGuidePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, for registration indices 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.quickStartGuidePageLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback202 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // First full bind: bit 0x10 replaces the all-ones start value and matches every update
        // mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of masks 0x19, 0x1a and 0x1c, and it is the only bit tested for the
                // listener block.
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
        // Only variable id 4 is accepted, the same id passed to notifyPropertyChanged below; other
        // ids return false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.quickstartguide.QuickStartGuidePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.quickstartguide.QuickStartGuidePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in 0x19, 0x1a and 0x1c, so a new view model reruns every block except the
            // listener attachment.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow executeBindings: 0 showCloseButton, 1 the connection state registered with
        // updateLiveDataRegistration, 2 showBackButton; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCloseButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceConnectionStateLiveData((com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCloseButton(androidx.databinding.ObservableBoolean ViewModelShowCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceConnectionStateLiveData(com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData ViewModelDeviceConnectionStateLiveData, int fieldId) {
        // fieldId 0 marks bit 0x2, which selects the page content block, so a new connection state
        // reruns bindQsgPage with all its inputs read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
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
        // Snapshot and clear under the lock; changes during binding set new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When their block runs with a null view model, both buttons end up GONE because false
        // maps to GONE, and bindQsgPage gets nulls and false.
        boolean viewModelShowCloseButton = false;
        int viewModelShowCloseButtonViewVISIBLEViewGONE = 0;
        boolean viewModelHeadsetRepoLastConnectedHeadsetHasMyControlsSupport = false;
        boolean viewModelShowBackButton = false;
        com.britetix.moments.ui.quickstartguide.QuickStartGuidePageViewModel viewModel = mViewModel;
        int viewModelShowBackButtonViewVISIBLE = 0;
        com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData viewModelDeviceConnectionStateLiveData = null;
        androidx.databinding.ObservableBoolean viewModelShowCloseButton1 = null;
        com.britetix.moments.ui.quickstartguide.QuickStartGuideViewModel.UiMode uiModeEnum = null;
        com.britetix.moments.assetservice.ImageManager viewModelImageManager = null;
        com.britetix.moments.jabralib.connections.state.DeviceConnectionState viewModelDeviceConnectionStateLiveDataGet = null;
        com.britetix.moments.quickstartguide.QsgPage viewModelQsgPage = null;
        com.britetix.moments.headset.assets.AssetProvider viewModelAssetProvider = null;
        LifecycleOwner viewModelLifecycleOwner = null;
        androidx.databinding.ObservableBoolean viewModelShowBackButton1 = null;
        com.britetix.moments.ui.quickstartguide.QsgBindings.OnButtonClickListener viewModelOnButtonClickListener = null;



        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is bit 0 (showCloseButton), bit 3 and bit 4. Example: showCloseButton
            // flips to true, giving dirtyFlags 0x1; only this block and the setVisibility call
            // below match, so the close image becomes VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showCloseButton
                    viewModelShowCloseButton1 = viewModel.getShowCloseButton();
                }
                updateRegistration(0, viewModelShowCloseButton1);


                if (viewModelShowCloseButton1 != null) {
                    // read viewModel.showCloseButton.get()
                    viewModelShowCloseButton = viewModelShowCloseButton1.get();
                }


                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowCloseButton) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showCloseButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowCloseButtonViewVISIBLEViewGONE = ((viewModelShowCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0x1a is the live data bit plus bits 3 and 4, and all page inputs are read here. The
        // headset repo value is read but not observed, so a change there alone does not trigger
        // this block.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.britetix.moments.headset.HeadsetRepo viewModelHeadsetRepo = null;


            if (viewModel != null) {
                // read viewModel.lifecycleOwner
                viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                // read viewModel.assetProvider
                viewModelAssetProvider = viewModel.getAssetProvider();
                // read viewModel.deviceConnectionStateLiveData
                viewModelDeviceConnectionStateLiveData = viewModel.getDeviceConnectionStateLiveData();
                // read viewModel.qsgPage
                viewModelQsgPage = viewModel.getQsgPage();
                // read viewModel.headsetRepo
                viewModelHeadsetRepo = viewModel.getHeadsetRepo();
                // read viewModel.onButtonClickListener
                viewModelOnButtonClickListener = viewModel.getOnButtonClickListener();
                // read viewModel.imageManager
                viewModelImageManager = viewModel.getImageManager();
                // read viewModel.uiMode
                uiModeEnum = viewModel.getUiMode();
            }

                // Slot 1 uses the live data registration, so a new connection state value marks
                // bit 0x2 through onFieldChange.
                updateLiveDataRegistration(1, viewModelDeviceConnectionStateLiveData);


            if (viewModelDeviceConnectionStateLiveData != null) {
                // read viewModel.deviceConnectionStateLiveData.getValue()
                viewModelDeviceConnectionStateLiveDataGet = viewModelDeviceConnectionStateLiveData.getValue();
            }

            // Stays false when the view model or its repo is null.
            if (viewModelHeadsetRepo != null) {
                // read viewModel.headsetRepo.getLastConnectedHeadsetHasMyControlsSupport()
                viewModelHeadsetRepoLastConnectedHeadsetHasMyControlsSupport = viewModelHeadsetRepo.getLastConnectedHeadsetHasMyControlsSupport();
            }
        }
        // Mask 0x1c is bit 2 (showBackButton) together with bits 3 and 4.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.showBackButton
                viewModelShowBackButton1 = viewModel.getShowBackButton();
            }
            updateRegistration(2, viewModelShowBackButton1);


            if (viewModelShowBackButton1 != null) {
                // read viewModel.showBackButton.get()
                viewModelShowBackButton = viewModelShowBackButton1.get();
            }


                // read viewModel.showBackButton.get() ? View.VISIBLE : View.GONE
                viewModelShowBackButtonViewVISIBLE = ((viewModelShowBackButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }
        // Only invalidateAll sets 0x10, so listeners are attached once per full bind; they read
        // mViewModel at click time and keep working after setViewModel.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback203);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback202);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelShowCloseButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the live data object itself rather than its current value, plus the lifecycle
            // owner taken from the view model.
            com.britetix.moments.ui.quickstartguide.QsgBindings.INSTANCE.bindQsgPage(this.mboundView3, viewModelQsgPage, viewModelAssetProvider, viewModelImageManager, viewModelOnButtonClickListener, viewModelLifecycleOwner, viewModelDeviceConnectionStateLiveData, uiModeEnum, viewModelHeadsetRepoLastConnectedHeadsetHasMyControlsSupport);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The VISIBLE/GONE value is turned back into a boolean: showBackButton true gives
            // VISIBLE, so true is passed along with the up arrow drawable.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconVisible(this.toolbar, R.drawable.up_arrow, (viewModelShowBackButtonViewVISIBLE) == (android.view.View.VISIBLE));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each click wrapper in the constructor: 2 for the close
        // image, 1 for the toolbar navigation icon; other ids do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel.onCloseButton()

                com.britetix.moments.ui.quickstartguide.QuickStartGuidePageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Each case copies mViewModel once and calls into it only when it is non-null, so
                // clicks before a view model is set are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButton();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel.closeScreen()

                com.britetix.moments.ui.quickstartguide.QuickStartGuidePageViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.closeScreen();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCloseButton
        flag 1 (0x2L): viewModel.deviceConnectionStateLiveData
        flag 2 (0x4L): viewModel.showBackButton
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showCloseButton.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showCloseButton.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
