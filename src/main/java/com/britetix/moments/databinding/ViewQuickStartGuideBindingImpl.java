/*
 * Binds the quick start guide screen's layout to a QuickStartGuideViewModel. The constructor
 * collects the views and schedules a full bind. setViewModel and the observable change callbacks
 * set bits in mDirtyFlags, and executeBindings later reads and clears those bits to decide which
 * view updates to rerun. Bits 0 to 4 track the five observables read from the view model, and bit
 * 5 tracks replacing the view model. Bit 6 is set only by invalidateAll; it matches every mask, so
 * it forces every update, including attaching the toolbar click listener. Toolbar navigation
 * clicks arrive at _internalCallbackOnClick, which forwards them to the view model's closeScreen.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;

/**
 * Implements the click callback interface so a click wrapper can call back into this binding with
 * its source id; the one wrapper here uses id 1.
 */
public class ViewQuickStartGuideBindingImpl extends ViewQuickStartGuideBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id lookup to slots 5 to 14 of the bindings array; slots 0 to
     * 4 hold the tagged views the constructor casts, so the two ranges together fill all 15 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentScrollView, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.headsetImageBackground, 7);
        sViewsWithIds.put(R.id.guideRightBg, 8);
        sViewsWithIds.put(R.id.guideLeftBg, 9);
        sViewsWithIds.put(R.id.guideVerticalSplitBg, 10);
        sViewsWithIds.put(R.id.guideRight, 11);
        sViewsWithIds.put(R.id.guideLeft, 12);
        sViewsWithIds.put(R.id.guideVerticalSplit, 13);
        sViewsWithIds.put(R.id.exploreLayout, 14);
    }
    // views
    private final android.widget.FrameLayout mboundView3;
    /**
     * Created once in the constructor and attached to the toolbar only when bit 0x40 is set, so a
     * later setViewModel does not reattach it; the callback reads mViewModel at click time, so it
     * still reaches the current view model.
     */
    private final android.view.View.OnClickListener mCallback209;

    public ViewQuickStartGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a 15-slot array of views from the inflated tree: slots 0 to 4 are filled from
        // tagged views and slots 5 to 14 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewQuickStartGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the number of observable slots, matching registration indices 0 to 4 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        // Clears the tags on the bound views once they have been mapped into the array.
        this.composeView.setTag(null);
        this.headsetImage.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.quickStartGuideConstraintLayout.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback209 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; it replaces the all-ones starting value of mDirtyFlags
        // with just 0x40, which still selects every update block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every mask tested in
                // executeBindings includes it, so any pending bits are covered anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even when the view model is null and the bind would
            // only apply defaults.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is refused with false, and a value of the wrong type fails at
        // the cast.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.quickstartguide.QuickStartGuideViewModel) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.quickstartguide.QuickStartGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61, 0x62 and 0x7c, so a new view model reruns the compose
            // visibility, frame layout and hotspot updates but not the toolbar listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // showComposeView, 1 uiViewViewModel, 2 qsgHeadsetImage, 3 startPageId, 4 qsgHotspots; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowComposeView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUiViewViewModel((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelQsgHeadsetImage((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelStartPageId((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelQsgHotspots((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowComposeView(androidx.databinding.ObservableBoolean ViewModelShowComposeView, int fieldId) {
        // fieldId 0 is the id reported when the observable's whole value changes; only that case
        // marks bit 0x1 and returns true, which lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiViewViewModel(androidx.databinding.ObservableField ViewModelUiViewViewModel, int fieldId) {
        // Same pattern as above, marking bit 0x2 so only the frame layout update reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQsgHeadsetImage(androidx.databinding.ObservableField ViewModelQsgHeadsetImage, int fieldId) {
        // Marks 0x4; bits 0x4, 0x8 and 0x10 fall only under mask 0x7c, so a change to the image,
        // the start page or the hotspots reruns the one hotspot binding with all three values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartPageId(androidx.databinding.ObservableField ViewModelStartPageId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQsgHotspots(androidx.databinding.ObservableField ViewModelQsgHotspots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving while binding runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: null strings, list
        // and LifecycleViewModel, and false for showComposeView.
        java.lang.String viewModelQsgHeadsetImageGet = null;
        androidx.databinding.ObservableField ViewModelQsgHeadsetImage = null;
        java.lang.String viewModelStartPageIdGet = null;
        androidx.databinding.ObservableBoolean ViewModelShowComposeView = null;
        androidx.databinding.ObservableField ViewModelQsgHotspots = null;
        boolean viewModelShowComposeViewGet = false;
        androidx.databinding.ObservableField ViewModelStartPageId = null;
        androidx.databinding.ObservableField ViewModelUiViewViewModel = null;
        java.util.List viewModelQsgHotspotsGetViewModelGetQsgHotspotsGet = null;
        com.britetix.moments.ui.util.viewmodels.LifecycleViewModel viewModelUiViewViewModelGet = null;
        com.britetix.moments.ui.quickstartguide.QuickStartGuideViewModel viewModel = mViewModel;

        // 0x7f covers bits 0 to 6, so the read phase runs only if something is dirty; each inner
        // block reads just the values its view update needs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is bit 0 (showComposeView), bit 5 (view model) and bit 6 (full bind).
            // Example: only showComposeView changed, so dirtyFlags is 0x1; 0x1 & 0x61 is nonzero
            // while 0x1 & 0x62 and 0x1 & 0x7c are zero, so only the two visibility calls rerun.
            if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.showComposeView
                ViewModelShowComposeView = viewModel.getShowComposeView();
            }
            // Registering slot 0 moves the change listener to the current observable, or drops it
            // when the view model is null, so a replaced view model's observable no longer marks
            // this binding dirty.
            updateRegistration(0, ViewModelShowComposeView);


            if (ViewModelShowComposeView != null) {
                // read viewModel.showComposeView.get()
                viewModelShowComposeViewGet = ViewModelShowComposeView.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.uiViewViewModel
                ViewModelUiViewViewModel = viewModel.getUiViewViewModel();
            }
            updateRegistration(1, ViewModelUiViewViewModel);


            if (ViewModelUiViewViewModel != null) {
                // read viewModel.uiViewViewModel.get()
                viewModelUiViewViewModelGet = (com.britetix.moments.ui.util.viewmodels.LifecycleViewModel) ViewModelUiViewViewModel.get();
            }
        }
        // Image, start page and hotspots feed a single call, so all three are read and
        // re-registered together whenever any of them or the view model changes.
        if ((dirtyFlags & 0x7cL) != 0) {
            if (viewModel != null) {
                // read viewModel.qsgHeadsetImage
                ViewModelQsgHeadsetImage = viewModel.getQsgHeadsetImage();
                // read viewModel.startPageId
                ViewModelStartPageId = viewModel.getStartPageId();
                // read viewModel.qsgHotspots
                ViewModelQsgHotspots = viewModel.getQsgHotspots();
            }

                updateRegistration(2, ViewModelQsgHeadsetImage);
                updateRegistration(3, ViewModelStartPageId);
                updateRegistration(4, ViewModelQsgHotspots);

            if (ViewModelQsgHeadsetImage != null) {
                // read viewModel.qsgHeadsetImage.get()
                viewModelQsgHeadsetImageGet = (java.lang.String) ViewModelQsgHeadsetImage.get();
            }
            if (ViewModelStartPageId != null) {
                // read viewModel.startPageId.get()
                viewModelStartPageIdGet = (java.lang.String) ViewModelStartPageId.get();
            }
            if (ViewModelQsgHotspots != null) {
                // read viewModel.qsgHotspots.get()
                viewModelQsgHotspotsGetViewModelGetQsgHotspotsGet = (java.util.List) ViewModelQsgHotspots.get();
            }
        }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both views receive the same boolean, each through a different helper.
            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.composeView, viewModelShowComposeViewGet);
            com.britetix.moments.ui.bindings.ViewBindings.setVisibilityGone(this.mboundView3, viewModelShowComposeViewGet);
        }
        if ((dirtyFlags & 0x7cL) != 0) {

            // Receives the view model itself as well as the three unwrapped values.
            com.britetix.moments.ui.quickstartguide.QsgBindings.INSTANCE.bindQsgHotspots(this.headsetImage, viewModelQsgHeadsetImageGet, viewModelQsgHotspotsGetViewModelGetQsgHotspotsGet, viewModelStartPageIdGet, viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The frame layout receives the LifecycleViewModel held in uiViewViewModel, or null.
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView3, viewModelUiViewViewModelGet);
        }
        // Runs only after invalidateAll, since no other path sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {

            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback209);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.closeScreen()

        com.britetix.moments.ui.quickstartguide.QuickStartGuideViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // object; a click before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.closeScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showComposeView
        flag 1 (0x2L): viewModel.uiViewViewModel
        flag 2 (0x4L): viewModel.qsgHeadsetImage
        flag 3 (0x8L): viewModel.startPageId
        flag 4 (0x10L): viewModel.qsgHotspots
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
