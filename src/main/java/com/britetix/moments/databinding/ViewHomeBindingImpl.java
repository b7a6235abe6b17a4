/*
 * Binds the home screen layout to a HomeViewModel. It keeps the four page containers, the bottom
 * navigation bar and a bottom sheet in step with the view model's observable fields. Setting the
 * view model, or a change in one of its seven registered observables, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits, reads only the values
 * whose bits are set, re-registers listeners on the observables it read and pushes the results
 * into the views. Clicks on the frame shown with the sheet and on the sheet's button come back
 * through _internalCallbackOnClick, which forwards them to the view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewHomeBindingImpl extends ViewHomeBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two views that are found by id to their slots, 11 and 12, in the 13-slot bindings array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pageContainer, 11);
        sViewsWithIds.put(R.id.feedbackComponent, 12);
    }
    /**
     * Bit set of pending work. Bits 0x1 to 0x40 stand for observable slots 0 to 6, 0x80 for a new
     * view model and 0x100 for a full invalidation. Starting at -1 makes hasPendingBindings true
     * until the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.Button mboundView9;
    /**
     * This frame's visibility follows sheetVisible, and its clicks reach the view model as
     * callback source 1.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Shows the image named by the sheetDeviceImage string. It is hidden with INVISIBLE when that
     * string is null.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Shows sheetTitle. mboundView9, the button, shows sheetButtonText.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * mCallback2 carries source id 1 and is set on mboundView5. mCallback3 carries source id 2 and
     * is set on mboundView9. _internalCallbackOnClick tells the two apart by that id.
     */
    private final View.OnClickListener mCallback3;

    public ViewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills 13 slots, with slots 11 and 12
        // coming from the ids in sViewsWithIds. The private constructor then takes the views out
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots. It matches cases 0 to 6 in onFieldChange and
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.britetix.moments.ui.customviews.FeedbackComponentView) bindings[12]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the tags set on these views in the layout, now that mapBindings has located them.
        this.aboutPageContainer.setTag(null);
        this.discoverPageContainer.setTag(null);
        this.homeBottomNavigationView.setTag(null);
        this.homeLayout.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.migrationBottomSheet.setTag(null);
        this.momentsPageContainer.setTag(null);
        this.videoPageContainer.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets every view and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 rather than OR-ing it in is enough. Every mask tested in
                // executeBindings includes 0x100 (for example 0x100 & 0x1c0 is non-zero), so all
                // views are rebound and all observables are re-read.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, belongs to this layout. Any other id returns false
        // so the caller can tell it was not set.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every mask in executeBindings, so all observables are re-read
            // from the new view model and re-registered. They are unregistered when the view model
            // is null.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each case sets
        // the matching dirty bit, 0x1 shifted left by the slot number (slot 3 gives 0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscoverPageGlow((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSheetVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSheetDeviceImage((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedPage((com.britetix.moments.ui.home.SelectedPage) object, fieldId);
            case 4 :
                return onChangeViewModelVideoEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSheetButtonText((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelSheetTitle((androidx.databinding.ObservableField) object, fieldId);
        }
        // An unknown slot returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelDiscoverPageGlow(androidx.databinding.ObservableField ViewModelDiscoverPageGlow, int fieldId) {
        // Only fieldId 0 marks the value dirty. Any other property id returns false and leaves the
        // views alone, and each handler below keeps the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSheetVisible(androidx.databinding.ObservableBoolean ViewModelSheetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSheetDeviceImage(androidx.databinding.ObservableField ViewModelSheetDeviceImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPage(com.britetix.moments.ui.home.SelectedPage ViewModelSelectedPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoEnabled(androidx.databinding.ObservableBoolean ViewModelVideoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSheetButtonText(androidx.databinding.ObservableField ViewModelSheetButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSheetTitle(androidx.databinding.ObservableField ViewModelSheetTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A change that arrives while views
        // are being set then ORs a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0, so a null view model binds defaults. sheetVisible
        // false gives GONE, a null image string gives INVISIBLE, and selectedPage 0 leaves only
        // the moments page container visible.
        com.britetix.moments.ui.home.discoverpage.DiscoverGlowManager.Glow javaLangObjectGlow = null;
        boolean viewModelSheetVisibleGet = false;
        com.britetix.moments.ui.home.momentspage.MomentsPageViewModel viewModelMomentsPageViewModel = null;
        java.lang.String viewModelSheetDeviceImageGet = null;
        boolean viewModelVideoEnabledGet = false;
        java.lang.String viewModelSheetButtonTextGet = null;
        int viewModelSheetVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField viewModelSheetDeviceImage = null;
        java.lang.String viewModelSheetTitleGet = null;
        boolean viewModelSheetDeviceImageGetJavaLangObjectNull = false;
        int viewModelSheetDeviceImageGetViewVISIBLEViewINVISIBLE = 0;
        int viewModelSelectedPageGet = 0;
        boolean viewModelSelectedPageInt0 = false;
        boolean viewModelSelectedPageInt1 = false;
        boolean viewModelSelectedPageInt2 = false;
        boolean viewModelSelectedPageInt3 = false;
        int viewModelVideoPageContainerVISIBLE = 0;
        int viewModelAboutPageContainerVISIBLE = 0;
        androidx.databinding.ObservableField viewModelSheetButtonText = null;
        androidx.databinding.ObservableField viewModelSheetTitle = null;
        androidx.databinding.ObservableBoolean viewModelVideoEnabled = null;
        androidx.databinding.ObservableField viewModelDiscoverPageGlow = null;
        com.britetix.moments.ui.home.videopage.VideoPageViewModel viewModelVideoPageViewModel = null;
        com.google.android.material.bottomsheet.BottomSheetBehavior<androidx.constraintlayout.widget.ConstraintLayout> viewModelBottomSheetBehavior = null;
        com.britetix.moments.ui.home.aboutpage.AboutPageViewModel viewModelAboutPageViewModel = null;
        com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel viewModelDiscoverPageViewModel = null;
        int viewModelDiscoverPageContainerVISIBLE = 0;
        com.britetix.moments.ui.home.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSheetVisible = null;
        androidx.databinding.ObservableInt viewModelSelectedPage = null;
        int viewModelMomentsPageContainerVISIBLE = 0;

        // 0x1ff is the union of all nine bits (0x1 to 0x40, 0x80 and 0x100). With none of them
        // set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The page view models and the bottom sheet behavior come from plain getters, not
            // observables. They are re-read only when the view model is replaced (0x80) or
            // everything is invalidated (0x100).
            if (((dirtyFlags & 0x180L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.momentsPageViewModel
                        viewModelMomentsPageViewModel = viewModel.getMomentsPageViewModel();
                        // read viewModel.videoPageViewModel
                        viewModelVideoPageViewModel = viewModel.getVideoPageViewModel();
                        // read viewModel.discoverPageViewModel
                        viewModelDiscoverPageViewModel = viewModel.getDiscoverPageViewModel();
                        // read viewModel.aboutPageViewModel
                        viewModelAboutPageViewModel = viewModel.getAboutPageViewModel();
                        // read viewModel.bottomSheetBehavior
                        viewModelBottomSheetBehavior = viewModel.getBottomSheetBehavior();
                    }
            }
            // Each following mask is 0x180 plus one slot bit, for example 0x181 for
            // discoverPageGlow. A value is therefore re-read when its own observable fires or when
            // the view model changes.
            if (((dirtyFlags & 0x181L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.discoverPageGlow
                        viewModelDiscoverPageGlow = viewModel.getDiscoverPageGlow();
                    }
                    // Registers slot 0 on the current observable, moving the listener off any
                    // earlier one. With a null view model the observable is null and the slot ends
                    // up unregistered.
                    updateRegistration(0, viewModelDiscoverPageGlow);


                    if (viewModelDiscoverPageGlow != null) {
                        // read viewModel.discoverPageGlow.get()
                        javaLangObjectGlow = (com.britetix.moments.ui.home.discoverpage.DiscoverGlowManager.Glow) viewModelDiscoverPageGlow.get();
                    }
            }
            if (((dirtyFlags & 0x182L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.sheetVisible
                        viewModelSheetVisible = viewModel.getSheetVisible();
                    }
                    // Slot 1 tracks sheetVisible. Its visibility value is shared by the frame and
                    // the sheet further down.
                    updateRegistration(1, viewModelSheetVisible);


                    if (viewModelSheetVisible != null) {
                        // read viewModel.sheetVisible.get()
                        viewModelSheetVisibleGet = viewModelSheetVisible.get();
                    }


                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelSheetVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.sheetVisible.get() ? View.VISIBLE : View.GONE
                    viewModelSheetVisibleViewVISIBLEViewGONE = ((viewModelSheetVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null image string yields INVISIBLE, which keeps the image's space in the sheet,
            // unlike the GONE used when the whole sheet is hidden.
            if (((dirtyFlags & 0x184L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.sheetDeviceImage
                        viewModelSheetDeviceImage = viewModel.getSheetDeviceImage();
                    }
                    updateRegistration(2, viewModelSheetDeviceImage);


                    if (viewModelSheetDeviceImage != null) {
                        // read viewModel.sheetDeviceImage.get()
                        viewModelSheetDeviceImageGet = (java.lang.String) viewModelSheetDeviceImage.get();
                    }


                    // read viewModel.sheetDeviceImage.get() != null
                    viewModelSheetDeviceImageGetJavaLangObjectNull = (viewModelSheetDeviceImageGet) != (null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelSheetDeviceImageGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.sheetDeviceImage.get() != null ? View.VISIBLE : View.INVISIBLE
                    viewModelSheetDeviceImageGetViewVISIBLEViewINVISIBLE = ((viewModelSheetDeviceImageGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Page index 0 to 3 picks the moments, discover, about or video container. Exactly one
            // becomes VISIBLE and the rest GONE (2 shows only aboutPageContainer). An index
            // outside 0 to 3 leaves all four GONE, while the raw index still goes to the bottom
            // navigation bar.
            if (((dirtyFlags & 0x188L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.selectedPage
                        viewModelSelectedPage = viewModel.getSelectedPage();
                    }
                    updateRegistration(3, viewModelSelectedPage);


                    if (viewModelSelectedPage != null) {
                        // read viewModel.selectedPage.get()
                        viewModelSelectedPageGet = viewModelSelectedPage.get();
                    }


                    viewModelSelectedPageInt3 = (viewModelSelectedPageGet) == (3);
                    viewModelSelectedPageInt2 = (viewModelSelectedPageGet) == (2);
                    viewModelSelectedPageInt1 = (viewModelSelectedPageGet) == (1);
                    viewModelSelectedPageInt0 = (viewModelSelectedPageGet) == (0);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelSelectedPageInt3) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelSelectedPageInt2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelSelectedPageInt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelSelectedPageInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.selectedPage.get() == 3 ? View.VISIBLE : View.GONE
                    viewModelVideoPageContainerVISIBLE = ((viewModelSelectedPageInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedPage.get() == 2 ? View.VISIBLE : View.GONE
                    viewModelAboutPageContainerVISIBLE = ((viewModelSelectedPageInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedPage.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelDiscoverPageContainerVISIBLE = ((viewModelSelectedPageInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedPage.get() == 0 ? View.VISIBLE : View.GONE
                    viewModelMomentsPageContainerVISIBLE = ((viewModelSelectedPageInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // videoEnabled feeds bindVideoTap and stays false when the view model or its field is
            // null.
            if (((dirtyFlags & 0x190L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.videoEnabled
                        viewModelVideoEnabled = viewModel.getVideoEnabled();
                    }
                    updateRegistration(4, viewModelVideoEnabled);


                    if (viewModelVideoEnabled != null) {
                        // read viewModel.videoEnabled.get()
                        viewModelVideoEnabledGet = viewModelVideoEnabled.get();
                    }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.sheetButtonText
                        viewModelSheetButtonText = viewModel.getSheetButtonText();
                    }
                    updateRegistration(5, viewModelSheetButtonText);


                    if (viewModelSheetButtonText != null) {
                        // read viewModel.sheetButtonText.get()
                        viewModelSheetButtonTextGet = (java.lang.String) viewModelSheetButtonText.get();
                    }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.sheetTitle
                        viewModelSheetTitle = viewModel.getSheetTitle();
                    }
                    updateRegistration(6, viewModelSheetTitle);


                    if (viewModelSheetTitle != null) {
                        // read viewModel.sheetTitle.get()
                        viewModelSheetTitleGet = (java.lang.String) viewModelSheetTitle.get();
                    }
            }
        }

        // The view-setting blocks test the same masks as the reads above, so each view is touched
        // only when the value it shows may have changed.
        if ((dirtyFlags & 0x188L) != 0) {

            this.aboutPageContainer.setVisibility(viewModelAboutPageContainerVISIBLE);
            this.discoverPageContainer.setVisibility(viewModelDiscoverPageContainerVISIBLE);
            com.britetix.moments.ui.bindings.BottomNavigationViewBindings.bindSelectedItemPosition(this.homeBottomNavigationView, viewModelSelectedPageGet
            );
            this.momentsPageContainer.setVisibility(viewModelMomentsPageContainerVISIBLE);
            this.videoPageContainer.setVisibility(viewModelVideoPageContainerVISIBLE);
        }
        // Each page container gets its own page view model, and the navigation bar gets the whole
        // view model. These calls also run with a null view model, passing nulls.
        if ((dirtyFlags & 0x180L) != 0) {

            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.aboutPageContainer, viewModelAboutPageViewModel);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.discoverPageContainer, viewModelDiscoverPageViewModel);
            com.britetix.moments.ui.bindings.BottomNavigationViewBindings.bindSetupWithViewModel(this.homeBottomNavigationView, viewModel);
            com.britetix.moments.ui.bindings.ConstraintLayoutBindings.bindBottomSheetBehavior(this.migrationBottomSheet, viewModelBottomSheetBehavior);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.momentsPageContainer, viewModelMomentsPageViewModel);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.videoPageContainer, viewModelVideoPageViewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // javaLangObjectGlow is null when the view model, its glow field or the field's value
            // is null.
            com.britetix.moments.ui.bindings.BottomNavigationViewBindings.bindPulsateDiscoverPageIcon(this.homeBottomNavigationView, javaLangObjectGlow);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.britetix.moments.ui.bindings.BottomNavigationViewBindings.bindVideoTap(this.homeBottomNavigationView, viewModelVideoEnabledGet);
        }
        // The listeners never change, so they are attached only on a full invalidation, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The frame and the sheet share one visibility value so they appear and disappear
            // together.
            this.mboundView5.setVisibility(viewModelSheetVisibleViewVISIBLEViewGONE);
            this.migrationBottomSheet.setVisibility(viewModelSheetVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView7.setVisibility(viewModelSheetDeviceImageGetViewVISIBLEViewINVISIBLE);
            // The image string is passed on even when null, after visibility has already been set
            // to INVISIBLE for that case.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.mboundView7, viewModelSheetDeviceImageGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // A null title, from a missing view model or an unset field, is handed to setText as
            // it is. The button text below is handled the same way.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelSheetTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelSheetButtonTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads mViewModel once into a local. The null check and the call then use the same object
        // even if setViewModel runs on another thread in between.
        com.britetix.moments.ui.home.HomeViewModel viewModel = mViewModel;



        // sourceId 1 is mCallback2 on mboundView5, and 2 is mCallback3 on mboundView9. Any other
        // id does nothing, and with no view model a click is ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.hideBottomSheet(false);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick();
                }
                break;
            }
        }
    }
}
