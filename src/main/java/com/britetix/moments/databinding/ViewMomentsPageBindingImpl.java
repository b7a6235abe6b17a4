/*
 * Drives the moments page containers from a MomentsPageViewModel. Three observable flags
 * (showSmartSoundBannerFeedback, showStatusBanners, showMoments) set bits 0x1, 0x2 and 0x4 in
 * mDirtyFlags through onFieldChange. A new model sets 0x8 and invalidateAll sets 0x10.
 * executeBindings takes the pending bits, re-reads only the matching values and applies them. Four
 * child view models are also handed to the FrameLayout containers, but only when the model is
 * replaced or everything is refreshed.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.home.momentspage.MomentsPageViewModel;
import com.britetix.moments.ui.util.observables.SmartObservableBoolean;

import androidx.databinding.DataBindingComponent;

public class ViewMomentsPageBindingImpl extends ViewMomentsPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 feedback flag, 0x2 status banners, 0x4 showMoments, 0x8 model replaced, 0x10 full
     * refresh. invalidateAll in the constructor replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // bannersContainer is the only view looked up by id, into slot 5 of the six-slot array.
        // mapBindings fills slots 0 to 4 without this table.
        sViewsWithIds.put(R.id.bannersContainer, 5);
    }


    public ViewMomentsPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewMomentsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map out of field order: 5 banners, 1 moments content, 3 smart sound container, 4
        // feedback, 2 welcome. The 3 is the count of observable slots later used by
        // updateRegistration.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.momentsContent.setTag(null);
        this.smartSoundMommentPageContainer.setTag(null);
        this.smartsoundFeedback.setTag(null);
        this.welcomeContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 outright makes every mask in executeBindings match, so all flags
                // and child models are re-read.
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
        // Only id 4, the viewModel variable, is accepted. Other ids return false.
        if (4 == variableId) {
            setViewModel((MomentsPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MomentsPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 reaches every branch of executeBindings. A new model therefore rebinds all
            // values and child models and re-registers each observable slot.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cast to SmartObservableBoolean and slots 1 and 2 to ObservableBoolean. Slot
        // numbers must match the updateRegistration calls in executeBindings, or the cast fails.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSmartSoundBannerFeedback((SmartObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowStatusBanners((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowMoments((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowSmartSoundBannerFeedback(SmartObservableBoolean ViewModelShowSmartSoundBannerFeedback, int fieldId) {
        // A change with fieldId 0 marks its bit and asks for a rebind. Other field ids return
        // false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStatusBanners(ObservableBoolean ViewModelShowStatusBanners, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMoments(ObservableBoolean ViewModelShowMoments, int fieldId) {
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
            // Copying and zeroing under the lock lets a change that lands during the update queue
            // a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowStatusBanners = null;
        boolean viewModelShowStatusBannersGet = false;
        com.britetix.moments.ui.util.observables.SmartObservableBoolean viewModelShowSmartSoundBannerFeedback = null;
        int viewModelShowSmartSoundBannerFeedbackViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowMoments = null;
        boolean viewModelShowMomentsNo = false;
        boolean viewModelShowMomentsYes = false;
        com.britetix.moments.ui.home.momentspage.contents.ContentViewModel viewModelContentsViewModel = null;
        com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundBannerFeedbackViewModel viewModelSmartSoundBannerFeedbackViewModel = null;
        com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundViewModel viewModelSmartSoundViewModel = null;
        com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel viewModelConnectLastDeviceViewModel = null;
        com.britetix.moments.ui.home.momentspage.MomentsPageViewModel viewModel = mViewModel;
        boolean viewModelShowSmartSoundBannerFeedbackGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSmartSoundBannerFeedback
                        viewModelShowSmartSoundBannerFeedback = viewModel.getShowSmartSoundBannerFeedback();
                    }
                    // This runs with a null observable too, so slot 0 follows whatever the current
                    // model exposes, and a missing model reads as false.
                    updateRegistration(0, viewModelShowSmartSoundBannerFeedback);


                    // read viewModel.showSmartSoundBannerFeedback.get()
                    viewModelShowSmartSoundBannerFeedbackGet = viewModelShowSmartSoundBannerFeedback != null ? viewModelShowSmartSoundBannerFeedback.get() : false;

                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowSmartSoundBannerFeedbackGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showSmartSoundBannerFeedback.get() ? View.VISIBLE : View.GONE
                    viewModelShowSmartSoundBannerFeedbackViewVISIBLEViewGONE = ((viewModelShowSmartSoundBannerFeedbackGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18L) != 0) {


                    // These child models are read only under 0x18. Swapping one inside an existing
                    // model therefore does not reach its container until a model is set again or
                    // invalidateAll runs.
                    if (viewModel != null) {
                        // read viewModel.contentsViewModel
                        viewModelContentsViewModel = viewModel.getContentsViewModel();
                        // read viewModel.smartSoundBannerFeedbackViewModel
                        viewModelSmartSoundBannerFeedbackViewModel = viewModel.getSmartSoundBannerFeedbackViewModel();
                        // read viewModel.connectLastDeviceViewModel
                        viewModelConnectLastDeviceViewModel = viewModel.getConnectLastDeviceViewModel();
                        // read viewModel.smartSoundViewModel
                        viewModelSmartSoundViewModel = viewModel.getSmartSoundViewModel();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStatusBanners
                        viewModelShowStatusBanners = viewModel.getShowStatusBanners();
                    }
                    updateRegistration(1, viewModelShowStatusBanners);


                    // read viewModel.showStatusBanners.get()
                    viewModelShowStatusBannersGet = viewModelShowStatusBanners != null ? viewModelShowStatusBanners.get() : false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMoments
                        viewModelShowMoments = viewModel.getShowMoments();
                    }
                    updateRegistration(2, viewModelShowMoments);


                    // read viewModel.showMoments.get()
                    viewModelShowMomentsYes = viewModelShowMoments != null ? viewModelShowMoments.get() : false;
                // For example, showMoments true shows momentsContent and the smart sound container
                // and hides the welcome content. False, including no model, does the opposite.
                viewModelShowMomentsNo = !viewModelShowMomentsYes;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no model the status-banner flag is false.
            ConstraintLayoutBindings.bindAnimateStatusBannersVisible(this.mboundView0, viewModelShowStatusBannersGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            FrameLayoutBindings.bindAnimatedVisibility(this.momentsContent, viewModelShowMomentsYes);
            FrameLayoutBindings.bindAnimatedVisibility(this.smartSoundMommentPageContainer, viewModelShowMomentsYes);
            // welcomeContent is clickable exactly while it is meant to be visible.
            this.welcomeContent.setClickable(viewModelShowMomentsNo);
            FrameLayoutBindings.bindAnimatedVisibility(this.welcomeContent, viewModelShowMomentsNo);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model every container receives a null child model.
            FrameLayoutBindings.bindViewModel(this.momentsContent, viewModelContentsViewModel);
            FrameLayoutBindings.bindViewModel(this.smartSoundMommentPageContainer, viewModelSmartSoundViewModel);
            FrameLayoutBindings.bindViewModel(this.smartsoundFeedback, viewModelSmartSoundBannerFeedbackViewModel);
            FrameLayoutBindings.bindViewModel(this.welcomeContent, viewModelConnectLastDeviceViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Unlike the other containers, this one is switched directly with setVisibility rather
            // than through the animated helper.
            this.smartsoundFeedback.setVisibility(viewModelShowSmartSoundBannerFeedbackViewVISIBLEViewGONE);
        }
    }
}
