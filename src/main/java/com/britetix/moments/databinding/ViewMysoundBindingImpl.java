/*
 * Keeps the views of a sound-setup screen in step with a MySoundViewModel and sends the screen's
 * two clicks back to it. Each observable the model exposes owns one bit in mDirtyFlags, and
 * setting the model or calling invalidateAll sets a bit of its own. When an observable changes,
 * onFieldChange sets that observable's bit and the base class schedules executeBindings.
 * executeBindings takes and clears the flags under the lock, re-reads only the observables whose
 * masks match, registers listeners on them and pushes the values to the views. Clicks arrive
 * through _internalCallbackOnClick, keyed by the source id given to each listener in the
 * constructor.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ViewMysoundBindingImpl extends ViewMysoundBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views found
     * only by id, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback13 is built with source id 1 for the toolbar navigation icon, and mCallback14 with
     * source id 2 for mboundView2. Both stay fixed for the binding's lifetime and are attached
     * only in the 0x40 block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings fills a 4-slot array indexed by tag number: 0 is the constraint layout root, 1
     * the toolbar, 2 the image view and 3 the content frame, as the casts below show.
     */
    public ViewMysoundBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMysoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable slots, and it matches registration ids 0 to 4
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        // The binding tags are cleared once the views are mapped, and setRootTag then ties this
        // binding to the root view.
        this.content.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mysoundConstraintLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll runs, because the first binding pass
        // attaches them.
        mCallback14 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Without this call no flag that any block tests would be set, so the views would never
        // get their first values or their listeners.
        invalidateAll();
    }

    /**
     * This assigns 0x40 rather than ORing it in, which also replaces the all-ones value that the
     * field starts with. 0x40 is part of every mask in executeBindings, so the next pass rebinds
     * every view and attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * This returns true whenever any bit is still set. It reads under the same lock that
     * executeBindings uses to clear the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4, the view model, is accepted. Any other id returns false so the caller
     * knows this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mysound.MySoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears in masks 0x61, 0x6e and 0x70, so a new model makes every observable group
     * be re-read and re-registered. The listener-only 0x40 block does not run again.
     */
    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.mysound.MySoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was given to updateRegistration, so slot 2, for example, is
     * currentView. A true result tells the base class the change matters and leads to a rebind. An
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCloseButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowBackAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentView((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelShowFadeInAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that an ObservableBoolean reports, sets bit 0x1. Any
     * other field id is ignored. The other four handlers below follow the same pattern with their
     * own bit.
     */
    private boolean onChangeViewModelShowCloseButton(androidx.databinding.ObservableBoolean ViewModelShowCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackAnimation(androidx.databinding.ObservableBoolean ViewModelShowBackAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentView(androidx.databinding.ObservableField ViewModelCurrentView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFadeInAnimation(androidx.databinding.ObservableBoolean ViewModelShowFadeInAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change that lands while the views are
     * being updated sets fresh bits and schedules another pass instead of being lost. Example: if
     * only showBackButton fired, dirtyFlags is 0x10. That matches 0x70 alone, so only the toolbar
     * icon is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowCloseButton = null;
        androidx.databinding.ObservableBoolean viewModelShowBackAnimation = null;
        int viewModelShowCloseButtonViewVISIBLEViewGONE = 0;
        boolean viewModelShowCloseButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowFadeInAnimation = null;
        com.britetix.moments.ui.mysound.MySoundViewModel viewModel = mViewModel;
        boolean viewModelShowBackAnimationJavaLangBooleanFalseViewModelShowFadeInAnimationJavaLangBooleanFalse = false;
        boolean viewModelShowFadeInAnimationJavaLangBooleanFalse = false;
        com.britetix.moments.ui.util.viewmodels.ViewModel viewModelCurrentViewGet = null;
        boolean viewModelShowBackButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;
        androidx.databinding.ObservableField viewModelCurrentView = null;

        // 0x7f covers bits 0 to 6, so the reads below are skipped when no tracked value has
        // changed.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is invalidate-all (0x40), new model (0x20) and showCloseButton (0x1).
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCloseButton
                        viewModelShowCloseButton = viewModel.getShowCloseButton();
                    }
                    // If the model is null, a null is registered here, which drops the listener on
                    // the old model's observable, and the close button then defaults to GONE.
                    updateRegistration(0, viewModelShowCloseButton);


                    if (viewModelShowCloseButton != null) {
                        // read viewModel.showCloseButton.get()
                        viewModelShowCloseButtonGet = viewModelShowCloseButton.get();
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModelShowCloseButtonGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read (viewModel.showCloseButton) ? (View.VISIBLE) : (View.GONE)
                    viewModelShowCloseButtonViewVISIBLEViewGONE = (viewModelShowCloseButtonGet ? android.view.View.VISIBLE : android.view.View.GONE);
                }


                // 0x6e joins showBackAnimation, currentView and showFadeInAnimation with 0x40 and
                // 0x20. A change to any one of them re-reads all three, because the frame adapter
                // needs all three values in a single call.
                if ((dirtyFlags & 0x6eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBackAnimation
                        viewModelShowBackAnimation = viewModel.getShowBackAnimation();
                        // read viewModel.currentView
                        viewModelCurrentView = viewModel.getCurrentView();
                        // read viewModel.showFadeInAnimation
                        viewModelShowFadeInAnimation = viewModel.getShowFadeInAnimation();
                    }
                    updateRegistration(1, viewModelShowBackAnimation);
                    updateRegistration(2, viewModelCurrentView);
                    updateRegistration(3, viewModelShowFadeInAnimation);


                    if (viewModelShowBackAnimation != null) {
                        // read viewModel.showBackAnimation.get()
                        viewModelShowBackAnimationJavaLangBooleanFalseViewModelShowFadeInAnimationJavaLangBooleanFalse = viewModelShowBackAnimation.get();
                    }
                    if (viewModelCurrentView != null) {
                        // read viewModel.currentView.get()
                        viewModelCurrentViewGet = (com.britetix.moments.ui.util.viewmodels.ViewModel) viewModelCurrentView.get();
                    }
                    if (viewModelShowFadeInAnimation != null) {
                        // read viewModel.showFadeInAnimation.get()
                        viewModelShowFadeInAnimationJavaLangBooleanFalse = viewModelShowFadeInAnimation.get();
                    }
                }


                // 0x70 joins showBackButton with invalidate-all and new model. When there is no
                // model the back icon is bound with false.
                if ((dirtyFlags & 0x70L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.showBackButton
                            viewModelShowBackButton = viewModel.getShowBackButton();
                        }
                        updateRegistration(4, viewModelShowBackButton);


                        if (viewModelShowBackButton != null) {
                            // read viewModel.showBackButton.get()
                            viewModelShowBackButtonGet = viewModelShowBackButton.get();
                        }
                }
        }
        // Example: a currentView change sets 0x4, 0x4 & 0x6e is nonzero, and the content frame
        // gets the new page together with the current animation flags.
        if ((dirtyFlags & 0x6eL) != 0) {

            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModelWithAnimation(this.content, viewModelCurrentViewGet, viewModelShowBackAnimationJavaLangBooleanFalseViewModelShowFadeInAnimationJavaLangBooleanFalse, viewModelShowFadeInAnimationJavaLangBooleanFalse);
        }
        // Only invalidateAll sets 0x40, so the listeners are attached on the first pass and after
        // each full invalidation, not on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback14);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback13);
        }
        // The visibility was resolved above as VISIBLE when showCloseButton is true and GONE
        // otherwise, including when there is no model.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setVisibility(viewModelShowCloseButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The toolbar adapter receives the up_arrow drawable together with the showBackButton
            // value.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconVisible(this.toolbar, com.britetix.moments.R.drawable.up_arrow, viewModelShowBackButtonGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.britetix.moments.ui.mysound.MySoundViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids come from the constructor: 1 is the toolbar navigation icon and calls
        // closeScreen, 2 is mboundView2 and calls onSkipClicked.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // When no model is set, the click does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSkipClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCloseButton
        flag 1 (0x2L): viewModel.showBackAnimation
        flag 2 (0x4L): viewModel.currentView
        flag 3 (0x8L): viewModel.showFadeInAnimation
        flag 4 (0x10L): viewModel.showBackButton
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showCloseButton ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showCloseButton ? View.VISIBLE : View.GONE
    flag mapping end*/
}
