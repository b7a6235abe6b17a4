/*
 * Binds a CustomerSupportViewModel to the customer support layout by recording changes in a bit
 * mask and applying only the affected views on the next pass. setViewModel and the five observable
 * listeners set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the mask, re-reads the matching model values, re-points its listeners at the observables it
 * read, and pushes the values into the views. Three click callbacks, created once in the
 * constructor, route taps through _internalCallbackOnClick to whatever model is bound at click
 * time. The methods read and write mDirtyFlags only under the binding's own lock.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportViewModel;
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel;

import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so each of the three click callbacks can call back into this
 * binding with its source id.
 */
public class ViewCustomerSupportBindingImpl extends ViewCustomerSupportBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 9–15 of the bindings array
     * so mapBindings can find them by id. The views bound by expressions fill slots 0–8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageGuideLeft, 9);
        sViewsWithIds.put(R.id.pageGuideRight, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.aboutPageRecyclerLayout, 12);
        sViewsWithIds.put(R.id.privacyLayout, 13);
        sViewsWithIds.put(R.id.gdprArrow, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
    }
    // views
    @NonNull
    private final MaterialButton mboundView5;
    /**
     * Held privately because the base class exposes no field for them: mboundView5 gets a
     * visibility and a click listener, and this frame gets the sheet view model.
     */
    @NonNull
    private final FrameLayout mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * The callbacks are created once in the constructor, each with its source id (1, 2 or 3), and
     * are never replaced.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewCustomerSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array, indices 0 to 15. The
        // private constructor below casts each slot to the view type of its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewCustomerSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves listener slots 0–4 for the observables registered in executeBindings.
        // Each cast takes the array index that belongs to that view.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (ConstraintLayout) bindings[13]
            , (NestedScrollView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (CenteredTitleToolbar) bindings[6]
            );
        // The views have been located by mapBindings, so the tag of each mapped view is reset to
        // null.
        this.aboutPageRecyclerView.setTag(null);
        this.bodyText.setTag(null);
        this.bottomSheet.setTag(null);
        this.customerSupportLayout.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.smartSoundDescriptionButton.setTag(null);
        this.technicalInfoText.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Forces a complete first pass and replaces the all-ones start value of mDirtyFlags with
        // flag 6 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is part of every mask tested in executeBindings. This single bit
                // therefore runs every view update, including the one-time click-listener wiring
                // that no other bit triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including right after construction, before the first
        // executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable, the same id setViewModel announces. Any other id returns
        // false, telling the caller this layout has no such variable. A value that is not a
        // CustomerSupportViewModel fails the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((CustomerSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CustomerSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every executeBindings mask except 0x40. A new model therefore re-reads
            // all its values but leaves the click listeners alone, and they look up mViewModel at
            // click time anyway.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding learn that the variable changed, and requestRebind then asks
        // for executeBindings to run.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // showBottomSheet, 1 bottomSheetPeekHeight, 2 supportText, 3 sheetViewModel and 4 items.
        // Returning true tells the base class a rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBottomSheet((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBottomSheetPeekHeight((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSupportText((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSheetViewModel((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelItems((DiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBottomSheet(ObservableBoolean ViewModelShowBottomSheet, int fieldId) {
        // Only fieldId 0, the id sent when the whole observable changes, marks the flag, and any
        // other property id is ignored. The four handlers below follow the same pattern, each with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSheetPeekHeight(ObservableInt ViewModelBottomSheetPeekHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupportText(ObservableField ViewModelSupportText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSheetViewModel(ObservableField ViewModelSheetViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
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
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults (null, 0, false). A skipped block or a null model leaves them
        // at those defaults, and each is used only by the apply block guarded by the same mask.
        ObservableBoolean viewModelShowBottomSheet = null;
        int viewBindingsContactAndTechnicalInfoVisibility = 0;
        ObservableInt viewModelBottomSheetPeekHeight = null;
        String viewModelSupportTextGet = null;
        LifecycleViewModel viewModelSheetViewModelGet = null;
        int viewModelBottomSheetPeekHeightGet = 0;
        boolean viewModelShowBottomSheetGet = false;
        ObservableField viewModelSupportText = null;
        BottomSheetBehavior<ConstraintLayout> viewModelBottomSheetBehavior = null;
        ObservableField viewModelSheetViewModel = null;
        DiffObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;
        // Read once so the whole pass works with one model even if setViewModel runs meanwhile.
        CustomerSupportViewModel viewModel = mViewModel;

        // Runs when showBottomSheet changed, the model changed or everything is invalid, because
        // 0x61 = 0x1 | 0x20 | 0x40.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showBottomSheet
                    viewModelShowBottomSheet = viewModel.getShowBottomSheet();
                }
                // Points listener slot 0 at the observable just read. With a null model this
                // passes null and drops the old listener, so a replaced model's observable no
                // longer triggers rebinds.
                updateRegistration(0, viewModelShowBottomSheet);


                if (viewModelShowBottomSheet != null) {
                    // read viewModel.showBottomSheet.get()
                    viewModelShowBottomSheetGet = viewModelShowBottomSheet.get();
                }
        }
        // Example: after only bottomSheetPeekHeight changes, dirtyFlags is 0x2. 0x2 & 0x62 is
        // nonzero, while 0x61, 0x64, 0x60, 0x68, 0x70 and 0x40 all give 0, so only the peek height
        // is read and applied.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bottomSheetPeekHeight
                    viewModelBottomSheetPeekHeight = viewModel.getBottomSheetPeekHeight();
                }
                updateRegistration(1, viewModelBottomSheetPeekHeight);


                if (viewModelBottomSheetPeekHeight != null) {
                    // read viewModel.bottomSheetPeekHeight.get()
                    viewModelBottomSheetPeekHeightGet = viewModelBottomSheetPeekHeight.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.supportText
                    viewModelSupportText = viewModel.getSupportText();
                }
                updateRegistration(2, viewModelSupportText);


                if (viewModelSupportText != null) {
                    // read viewModel.supportText.get()
                    viewModelSupportTextGet = (String) viewModelSupportText.get();
                }
        }
        // contactAndTechnicalInfoVisibility and getBottomSheetBehavior are plain calls with no
        // listener. Their results are refreshed only when the model is set or everything is
        // invalidated, since 0x60 = 0x20 | 0x40.
        if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contactAndTechnicalInfoVisibility()
                    viewBindingsContactAndTechnicalInfoVisibility = viewModel.contactAndTechnicalInfoVisibility();
                    // read viewModel.getBottomSheetBehavior()
                    viewModelBottomSheetBehavior = viewModel.getBottomSheetBehavior();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sheetViewModel
                    viewModelSheetViewModel = viewModel.getSheetViewModel();
                }
                // Slot 3 watches the holder field, so putting a different sheet view model into it
                // sets 0x8 and re-binds only the frame.
                updateRegistration(3, viewModelSheetViewModel);


                if (viewModelSheetViewModel != null) {
                    // read viewModel.sheetViewModel.get()
                    viewModelSheetViewModelGet = (LifecycleViewModel) viewModelSheetViewModel.get();
                }
        }
        // itemBinding is read together with items, but only the list is registered in slot 4. A
        // list change therefore re-sends both to the adapter.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(4, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.aboutPageRecyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null support text, including the null-model case, goes to setText as null.
            TextViewBindingAdapter.setText(this.bodyText, viewModelSupportTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            ConstraintLayoutBindings.bindBottomSheetBehavior(this.bottomSheet, viewModelBottomSheetBehavior);
            // One value drives both views. With a null model it stays 0, which is View.VISIBLE, so
            // both views remain shown.
            this.mboundView5.setVisibility(viewBindingsContactAndTechnicalInfoVisibility);
            this.technicalInfoText.setVisibility(viewBindingsContactAndTechnicalInfoVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ConstraintLayoutBindings.bindBottomSheetPeekHeight(this.bottomSheet, viewModelBottomSheetPeekHeightGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no model bound, showBottomSheet stays false and false is what reaches
            // bindAnimatedVisibility.
            ConstraintLayoutBindings.bindAnimatedVisibility(this.bottomSheet, viewModelShowBottomSheetGet, 200);
        }
        // Only flag 6 reaches this block, so the three listeners are attached on the first pass or
        // after invalidateAll, and they stay in place when the model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView5.setOnClickListener(mCallback2);
            this.smartSoundDescriptionButton.setOnClickListener(mCallback1);
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback3);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The frame receives the sheet's own view model, or null when either the bound model
            // or its sheetViewModel holder is null.
            FrameLayoutBindings.bindViewModel(this.mboundView8, viewModelSheetViewModelGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. 1 is
        // smartSoundDescriptionButton, which calls gdprClicked; 2 is mboundView5, which calls
        // contactSupportClicked; 3 is the toolbar navigation icon, which calls closeScreen.
        // Unknown ids do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CustomerSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap while no model is bound does nothing. The same check guards the other two
                // cases.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.gdprClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CustomerSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.contactSupportClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                CustomerSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeScreen();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBottomSheet
        flag 1 (0x2L): viewModel.bottomSheetPeekHeight
        flag 2 (0x4L): viewModel.supportText
        flag 3 (0x8L): viewModel.sheetViewModel
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
