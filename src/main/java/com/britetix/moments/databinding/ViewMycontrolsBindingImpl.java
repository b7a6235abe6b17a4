/*
 * Binds a MyControlsViewModel to a screen made of a toolbar, a skip image, a list, a progress bar,
 * an error view, a done button and two bottom-sheet frames. Seven observable booleans and the item
 * list on the view model each get a local field id from 0 to 7 and a dirty bit from 0x1 to 0x80. A
 * change to one of them sets its bit, setViewModel sets 0x100, and invalidateAll sets 0x200; each
 * path then requests a rebind. executeBindings takes and clears the bits under the lock, reads
 * only the values whose bits are set, and pushes visibility, the adapter and the sheet view models
 * to the views. Clicks come back through _internalCallbackOnClick by source id and reach the view
 * model only when one is set.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.BR;
import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;

public class ViewMycontrolsBindingImpl extends ViewMycontrolsBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, for views found by id rather than by binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 11 is handed to the superclass as its constraintLayout field.
        sViewsWithIds.put(R.id.constraintLayout, 11);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundView field is the bindings slot with the same number and is kept only so
     * executeBindings can update that view.
     */
    private final android.widget.FrameLayout mboundView10;
    private final android.widget.ImageView mboundView2;
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    private final android.widget.ProgressBar mboundView6;
    private final android.widget.FrameLayout mboundView7;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    private final android.widget.FrameLayout mboundView9;
    /**
     * Created once in the constructor and reused for every bind pass; each one carries a source id
     * rather than its own logic.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;

    public ViewMycontrolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array (slots 0 to 11) from binding tags
        // and from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewMycontrolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, matching ids 0 to 7 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        // Clearing each tag after mapping removes the markers that mapBindings used to find the
        // view.
        this.doneButton.setTag(null);
        this.loadingErrorComposeView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback16 = new com.britetix.moments.generated.callback.OnClickListener(this, 4);
        // Source ids do not follow the field names: mCallback16 is 4 (mboundView7,
        // hideBottomSheet), mCallback14 is 2 (skip image, onSkip), mCallback17 is 3 (done button,
        // onDone) and mCallback15 is 1 (toolbar navigation icon, onBackClicked).
        mCallback14 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // The first pass needs bit 0x200 set, otherwise the click listeners would never be
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: every mask tested in executeBindings includes
                // 0x200, so this one bit makes every read and apply block run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.MyControlsViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.mycontrols.MyControlsViewModel ViewModel) {
        // Every read block's mask includes 0x100, so a new view model has all its fields re-read
        // and all its observables re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its viewModel property (id 4) changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes; returning true marks the binding dirty. Ids
        // map as 0 loading, 1 showLockedBottomSheet, 2 showSkipVisible, 3 loadingFailed, 4
        // showDoneVisible, 5 sheetVisible, 6 items and 7 showBackButton.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowLockedBottomSheet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowSkipVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingFailed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowDoneVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSheetVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
            case 7 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown id changes no flag, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all, so each set lands here and sets
        // bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both sheet-frame visibility calls, which take this value and its negation.
     */
    private boolean onChangeViewModelShowLockedBottomSheet(androidx.databinding.ObservableBoolean ViewModelShowLockedBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the skip image's visibility.
     */
    private boolean onChangeViewModelShowSkipVisible(androidx.databinding.ObservableBoolean ViewModelShowSkipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the error view and the list, which always take opposite visibility.
     */
    private boolean onChangeViewModelLoadingFailed(androidx.databinding.ObservableBoolean ViewModelLoadingFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the done button's visibility.
     */
    private boolean onChangeViewModelShowDoneVisible(androidx.databinding.ObservableBoolean ViewModelShowDoneVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the visibility of mboundView7, the view whose click hides the bottom sheet.
     */
    private boolean onChangeViewModelSheetVisible(androidx.databinding.ObservableBoolean ViewModelSheetVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the list adapter block re-read items and itemBinding and hand them to the
     * RecyclerView again.
     */
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the toolbar's navigation icon.
     */
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags inside the lock means a change arriving mid-pass sets
        // fresh bits and brings another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelShowLockedBottomSheet = null;
        boolean viewModelShowLockedBottomSheetGetBoolean0 = false;
        boolean ViewModelShowLockedBottomSheet = false;
        androidx.databinding.ObservableBoolean viewModelShowSkipVisible = null;
        boolean viewModelShowSkipVisibleGetBoolean0 = false;
        int viewModelShowSkipVisibleViewVISIBLEViewGONE = 0;
        int viewModelLoadingFailedViewGONEViewVISIBLEViewVISIBLERecyclerViewVISIBLEViewGONE = 0;
        int viewModelLoadingFailedBoolean = 0;
        androidx.databinding.ObservableBoolean viewModelLoadingFailed = null;
        androidx.databinding.ObservableBoolean viewModelShowDoneVisible = null;
        boolean viewModelShowDoneVisibleGetBoolean0 = false;
        int viewModelShowDoneVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingFailedBoolean0 = false;
        androidx.databinding.ObservableBoolean viewModelSheetVisible = null;
        boolean viewModelSheetVisibleGetBoolean0 = false;
        int viewModelSheetVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingBooleanInt4 = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding ViewModelItemsItemBinding = null;
        // The view model is read once into a local, so a concurrent setViewModel cannot mix two
        // models in one pass; when it is null, every value keeps its default (false, null, or 0).
        com.britetix.moments.ui.mycontrols.MyControlsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;
        com.britetix.moments.ui.mycontrols.MyControlsLockedBottomSheetViewModel viewModelSheetLockedViewModel = null;
        com.google.android.material.bottomsheet.BottomSheetBehavior<androidx.constraintlayout.widget.ConstraintLayout> viewModelBottomSheetBehavior = null;
        boolean viewModelShowBackButtonGetBoolean = false;
        com.britetix.moments.ui.home.discoverpage.SingleStringWrapper viewModelTitle = null;
        com.britetix.moments.ui.mycontrols.MyControlsBottomSheetViewModel viewModelSheetViewModel = null;

        // 0x3ff covers bits 0x1 through 0x200; with none of them set, nothing is read.
        if ((dirtyFlags & 0x3ffL) != 0) {
                // 0x301 is the loading bit plus the view-model and invalidate bits. For example,
                // loading.set(true) sets 0x1, this block runs, and the progress bar becomes
                // VISIBLE.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Moves the field-0 observer onto the current loading object, so later
                        // sets come back through onFieldChange case 0; a null model passes null
                        // here.
                        updateRegistration(0, viewModelLoading);


                        // With no observable, the flag stays false, so the progress bar ends up
                        // GONE.
                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingBooleanInt4 = viewModelLoading.get();
                        }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelLoadingBooleanInt4) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewVISIBLEGONE = ((viewModelLoadingBooleanInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // These four values are plain getters with no observer, so they refresh only on a
                // new view model or on invalidateAll.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sheetLockedViewModel
                            viewModelSheetLockedViewModel = viewModel.getSheetLockedViewModel();
                            // read viewModel.sheetViewModel
                            viewModelSheetViewModel = viewModel.getSheetViewModel();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.bottomSheetBehavior
                            viewModelBottomSheetBehavior = viewModel.getBottomSheetBehavior();
                        }
                }
                // itemBinding is read together with items, so a change to the list alone (bit
                // 0x40) also re-reads the item binding.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            ViewModelItemsItemBinding = viewModel.getItemBinding();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        updateRegistration(6, viewModelItems);
                }
                // The value and its negation feed the two sheet frames: for true, mboundView10 is
                // shown and mboundView9 hidden, and for false the reverse.
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLockedBottomSheet
                            viewModelShowLockedBottomSheet = viewModel.getShowLockedBottomSheet();
                        }
                        updateRegistration(1, viewModelShowLockedBottomSheet);


                        if (viewModelShowLockedBottomSheet != null) {
                            // read viewModel.showLockedBottomSheet.get()
                            viewModelShowLockedBottomSheetGetBoolean0 = viewModelShowLockedBottomSheet.get();
                        }


                    // read !viewModel.showLockedBottomSheet.get()
                    ViewModelShowLockedBottomSheet = !viewModelShowLockedBottomSheetGetBoolean0;
                }
                // Skip-image visibility is VISIBLE for true and GONE for false, including when
                // there is no view model.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showSkipVisible
                            viewModelShowSkipVisible = viewModel.getShowSkipVisible();
                        }
                        updateRegistration(2, viewModelShowSkipVisible);


                        if (viewModelShowSkipVisible != null) {
                            // read viewModel.showSkipVisible.get()
                            viewModelShowSkipVisibleGetBoolean0 = viewModelShowSkipVisible.get();
                        }
                    if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelShowSkipVisibleGetBoolean0) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.showSkipVisible.get() ? View.VISIBLE : View.GONE
                    viewModelShowSkipVisibleViewVISIBLEViewGONE = ((viewModelShowSkipVisibleGetBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // One flag yields two opposite visibilities: for true, the error view is VISIBLE
                // and the list GONE; for false, the error view is GONE and the list VISIBLE.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingFailed
                            viewModelLoadingFailed = viewModel.getLoadingFailed();
                        }
                        updateRegistration(3, viewModelLoadingFailed);


                        if (viewModelLoadingFailed != null) {
                            // read viewModel.loadingFailed.get()
                            viewModelLoadingFailedBoolean0 = viewModelLoadingFailed.get();
                        }
                    if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelLoadingFailedBoolean0) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModel.loadingFailed.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingFailedBoolean = ((viewModelLoadingFailedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loadingFailed.get() ? View.GONE : View.VISIBLE
                    viewModelLoadingFailedViewGONEViewVISIBLEViewVISIBLERecyclerViewVISIBLEViewGONE = ((viewModelLoadingFailedBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The done button is VISIBLE only while showDoneVisible is true.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDoneVisible
                            viewModelShowDoneVisible = viewModel.getShowDoneVisible();
                        }
                        updateRegistration(4, viewModelShowDoneVisible);


                        if (viewModelShowDoneVisible != null) {
                            // read viewModel.showDoneVisible.get()
                            viewModelShowDoneVisibleGetBoolean0 = viewModelShowDoneVisible.get();
                        }
                    if((dirtyFlags & 0x310L) != 0) {
                        if(viewModelShowDoneVisibleGetBoolean0) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read viewModel.showDoneVisible.get() ? View.VISIBLE : View.GONE
                    viewModelShowDoneVisibleViewVISIBLEViewGONE = ((viewModelShowDoneVisibleGetBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // mboundView7 is VISIBLE only while sheetVisible is true.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sheetVisible
                            viewModelSheetVisible = viewModel.getSheetVisible();
                        }
                        updateRegistration(5, viewModelSheetVisible);


                        if (viewModelSheetVisible != null) {
                            // read viewModel.sheetVisible.get()
                            viewModelSheetVisibleGetBoolean0 = viewModelSheetVisible.get();
                        }
                    if((dirtyFlags & 0x320L) != 0) {
                        if(viewModelSheetVisibleGetBoolean0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.sheetVisible.get() ? View.VISIBLE : View.GONE
                    viewModelSheetVisibleViewVISIBLEViewGONE = ((viewModelSheetVisibleGetBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Only the boolean is kept; it is passed to the toolbar binding along with the
                // up-arrow drawable.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showBackButton
                            viewModelShowBackButton = viewModel.getShowBackButton();
                        }
                        updateRegistration(7, viewModelShowBackButton);


                        if (viewModelShowBackButton != null) {
                            // read viewModel.showBackButton.get()
                            viewModelShowBackButtonGetBoolean = viewModelShowBackButton.get();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are set only on the invalidateAll pass; they read mViewModel at click
            // time, so a later setViewModel needs no new listeners.
            this.doneButton.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView7.setOnClickListener(mCallback16);
            // The toolbar's navigation-icon click goes through CenteredTitleToolbarBindings with
            // source id 1.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback15);
        }
        // Each apply block uses the same mask as the read block that computed its value, so a view
        // is never set from an unread default while its data is set.
        if ((dirtyFlags & 0x310L) != 0) {

            this.doneButton.setVisibility(viewModelShowDoneVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.loadingErrorComposeView.setVisibility(viewModelLoadingFailedBoolean);
            this.mboundView5.setVisibility(viewModelLoadingFailedViewGONEViewVISIBLEViewVISIBLERecyclerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The two frames get different sheet view models: mboundView10 the locked one and
            // mboundView9 the regular one, while mboundView8 receives the bottom-sheet behavior.
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView10, viewModelSheetLockedViewModel);
            com.britetix.moments.ui.bindings.ConstraintLayoutBindings.bindBottomSheetBehavior(this.mboundView8, viewModelBottomSheetBehavior);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView9, viewModelSheetViewModel);
            // The title is bound through ToolbarBindings as the wrapper object, not as plain text.
            com.britetix.moments.ui.bindings.ToolbarBindings.bindOnTitle(this.toolbar, viewModelTitle);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindVisible(this.mboundView10, viewModelShowLockedBottomSheetGetBoolean0);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindVisible(this.mboundView9, ViewModelShowLockedBottomSheet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView2.setVisibility(viewModelShowSkipVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The four trailing nulls pass no value for the adapter's remaining options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, ViewModelItemsItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView6.setVisibility(viewModelLoadingViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView7.setVisibility(viewModelSheetVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The up_arrow icon is bound with the showBackButton flag, which is false when there
            // is no view model.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconVisible(this.toolbar, R.drawable.up_arrow, viewModelShowBackButtonGetBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the source id given to each listener in the constructor; an id with no case
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.mycontrols.MyControlsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1 is the toolbar navigation icon.
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.mycontrols.MyControlsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2 is the skip image, mboundView2.
                    viewModel.onSkip();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.mycontrols.MyControlsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 3 is the done button.
                    viewModel.onDone();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.mycontrols.MyControlsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 4 is mboundView7, whose visibility follows sheetVisible.
                    viewModel.hideBottomSheet();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
