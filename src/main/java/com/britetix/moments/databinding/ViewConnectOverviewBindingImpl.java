/*
 * Connects the connect-overview layout to a ConnectOverviewViewModel: it maps the inflated views
 * into fields, watches three observable values on the view model, and pushes their values and four
 * plain view-model properties into the views. Pending work is kept as bits in mDirtyFlags. Each
 * observable's change callback, setViewModel and invalidateAll set their own bit and ask for a
 * rebind. executeBindings then reads and clears the bits under the same lock and refreshes only
 * the views tied to them. Clicks go through four listener objects made in the constructor, each
 * carrying a source id that _internalCallbackOnClick uses to choose the view-model method.
 */
package com.britetix.moments.databinding;

import com.britetix.moments.R;

public class ViewConnectOverviewBindingImpl extends ViewConnectOverviewBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null, so there are no included layouts; sViewsWithIds puts views found by
     * resource id into binding slots 7 to 15, while slots 0 to 6 hold the views that carry
     * bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideRightBg, 7);
        sViewsWithIds.put(R.id.guideLeftBg, 8);
        sViewsWithIds.put(R.id.guideVerticalSplitBg, 9);
        sViewsWithIds.put(R.id.headsetImage, 10);
        sViewsWithIds.put(R.id.guideRight, 11);
        sViewsWithIds.put(R.id.guideLeft, 12);
        sViewsWithIds.put(R.id.guideVerticalSplit, 13);
        sViewsWithIds.put(R.id.background, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
    }

    /**
     * Bits: 0x1 showBottomSheet changed, 0x2 bottomSheetPeekHeight changed, 0x4
     * showUnsupportedDevicesList changed, 0x8 view model replaced, 0x10 full refresh. It starts as
     * all ones, but the constructor's invalidateAll overwrites it with 0x10 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mboundView3 receives the sheet view model; mboundView4 is a second click target for the
     * device-not-in-list action and shares that button's visibility.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView3;
    @androidx.annotation.NonNull
    private final android.view.View mboundView4;
    /**
     * Each listener forwards to _internalCallbackOnClick with its source id: mCallback9 is id 1,
     * mCallback10 id 2, mCallback11 id 3 and mCallback12 id 4.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback11;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback12;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback10;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks root and fills a 16-entry array, one slot per mapped view, which the
     * private constructor unpacks.
     */
    public ViewConnectOverviewBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewConnectOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 3 observable slots match the registration ids 0, 1 and 2 used in executeBindings; each
        // cast must agree with the view type in that slot, or it throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[6]
            );
        // The tags used to find bound views are cleared once those views are stored in fields.
        this.bottomSheet.setTag(null);
        this.connectOverviewLayout.setTag(null);
        this.deviceNotInListBtn.setTag(null);
        this.emulatorButton.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view, so the data-binding runtime can find it again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.britetix.moments.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with only the full-refresh bit set, so every view is
        // filled once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR because 0x10 lies inside every mask
                // tested in executeBindings, so it already forces every block to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a change callback that has not
            // yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false and changes nothing. A value
        // of the wrong type for id 4 throws ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside the masks 0x18, 0x19, 0x1a and 0x1c, so a new view model refreshes
            // every dependent view and re-registers on its observables.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 4 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBottomSheet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBottomSheetPeekHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowUnsupportedDevicesList((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBottomSheet(androidx.databinding.ObservableBoolean ViewModelShowBottomSheet, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false, sets no bit and asks for
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSheetPeekHeight(androidx.databinding.ObservableInt ViewModelBottomSheetPeekHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUnsupportedDevicesList(androidx.databinding.ObservableBoolean ViewModelShowUnsupportedDevicesList, int fieldId) {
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
        // The bits are copied and cleared inside the lock, so a change that arrives during the
        // rest of the method sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what the views receive when the view model or an
        // observable is null.
        androidx.databinding.ObservableBoolean showUnsupportedDevicesListValue = null;
        boolean showBottomSheetValue = false;
        boolean viewModelShowDebugMenu = false;
        com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBottomSheetPeekHeightInt0 = 0;
        androidx.databinding.ObservableInt viewModelBottomSheetPeekHeight = null;
        androidx.databinding.ObservableBoolean viewModelShowBottomSheet = null;
        boolean showUnsupportedDevicesListValueInt2 = false;
        boolean viewModelAllowBackPress = false;
        com.britetix.moments.ui.connectoverview.PairingGuideBottomSheetViewModel viewModelSheetViewModel = null;
        com.google.android.material.bottomsheet.BottomSheetBehavior<androidx.constraintlayout.widget.ConstraintLayout> viewModelBottomSheetBehavior = null;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1. Example: a peek-height change alone leaves dirtyFlags at
            // 0x2, and 0x2 & 0x19 is 0, so this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBottomSheet
                        viewModelShowBottomSheet = viewModel.getShowBottomSheet();
                    }
                // Registers on slot 0 even with a null value; null drops the observer left from an
                // earlier view model.
                updateRegistration(0, viewModelShowBottomSheet);


                if (viewModelShowBottomSheet != null) {
                    // read viewModel.showBottomSheet.get()
                    showBottomSheetValue = viewModelShowBottomSheet.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomSheetPeekHeight
                        viewModelBottomSheetPeekHeight = viewModel.getBottomSheetPeekHeight();
                    }
                updateRegistration(1, viewModelBottomSheetPeekHeight);


                // Without an observable, the peek height passed on stays 0.
                if (viewModelBottomSheetPeekHeight != null) {
                    // read viewModel.bottomSheetPeekHeight.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBottomSheetPeekHeightInt0 = viewModelBottomSheetPeekHeight.get();
                }
            }
            // 0x18 holds no observable bit: these four getters are read again only on a full
            // refresh or when a new view model is set, so later changes to them do not reach the
            // views by themselves.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDebugMenu
                        viewModelShowDebugMenu = viewModel.getShowDebugMenu();
                        // read viewModel.sheetViewModel
                        viewModelSheetViewModel = viewModel.getSheetViewModel();
                        // read viewModel.allowBackPress
                        viewModelAllowBackPress = viewModel.getAllowBackPress();
                        // read viewModel.bottomSheetBehavior
                        viewModelBottomSheetBehavior = viewModel.getBottomSheetBehavior();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, which pairs showUnsupportedDevicesList with registration
            // slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUnsupportedDevicesList
                        showUnsupportedDevicesListValue = viewModel.getShowUnsupportedDevicesList();
                    }
                updateRegistration(2, showUnsupportedDevicesListValue);


                if (showUnsupportedDevicesListValue != null) {
                    // read viewModel.showUnsupportedDevicesList.get()
                    showUnsupportedDevicesListValueInt2 = showUnsupportedDevicesListValue.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Views are written only after all values are read; when every bit is set, bottomSheet
            // gets its behavior first, then its peek height, then its animated visibility.
            com.britetix.moments.ui.bindings.ConstraintLayoutBindings.bindBottomSheetBehavior(this.bottomSheet, viewModelBottomSheetBehavior);
            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.emulatorButton, viewModelShowDebugMenu);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView3, viewModelSheetViewModel);
            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.toolbar, viewModelAllowBackPress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.britetix.moments.ui.bindings.ConstraintLayoutBindings.bindBottomSheetPeekHeight(this.bottomSheet, androidxDatabindingViewDataBindingSafeUnboxViewModelBottomSheetPeekHeightInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // showBottomSheetValue is false when there is no view model or observable, so the
            // sheet is then bound as hidden.
            com.britetix.moments.ui.bindings.ConstraintLayoutBindings.bindAnimatedVisibility(this.bottomSheet, showBottomSheetValue, 200);
        }
        // Listeners are attached only on a full refresh because they do not depend on the view
        // model; they look up mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.deviceNotInListBtn.setOnClickListener(mCallback11);
            this.emulatorButton.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback12);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The button and mboundView4 share one flag, so they show and hide together.
            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.deviceNotInListBtn, showUnsupportedDevicesListValueInt2);
            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.mboundView4, showUnsupportedDevicesListValueInt2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once and calls it only when it is non-null, so
        // a click before setViewModel, or after it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEmulatedDeviceClicked();
                }
                break;
            }
            // Ids 3 and 2, from deviceNotInListBtn and mboundView4, both call
            // onDeviceNotInListClicked.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeviceNotInListClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeviceNotInListClicked();
                }
                break;
            }
            // Id 4 comes from the toolbar's navigation icon.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeScreen();
                }
                break;
            }
        }
    }
}
