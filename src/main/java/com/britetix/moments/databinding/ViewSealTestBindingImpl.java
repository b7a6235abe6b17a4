/*
 * Binds a screen made of a toolbar, a close image and a content frame to a SealTestViewModel, and
 * sends their clicks back to it. Setting the view model, or a change in one of its four
 * observables (close button, current view, back animation, back button), ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask they hit. Observable changes arrive through onFieldChange,
 * which works because executeBindings registers each observable under slots 0 to 3. Clicks come in
 * through _internalCallbackOnClick, keyed by the source id each listener was built with.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Implements the click listener interface so that both listeners created in the constructor call
 * back into _internalCallbackOnClick with their own source id.
 */
public class ViewSealTestBindingImpl extends ViewSealTestBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every one of the four views is found by its
        // tag and mapBindings gets null tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ImageView closeImageView;
    /**
     * Built with source id 1 and attached to the toolbar navigation icon, so its clicks reach
     * onBackClicked.
     */
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Built with source id 2 and attached to the close image, so its clicks reach onSkipClicked.
     */
    private final android.view.View.OnClickListener skipClickListener;

    public ViewSealTestBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the inflated tree and returns four views in the order the private
        // constructor casts them: 0 is the root layout, 1 the toolbar, 2 the close image and 3 the
        // content frame.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSealTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable slots, matching the registration ids 0 to
        // 3 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        // The tags were only needed to locate views during mapBindings, so they are cleared here,
        // and setRootTag then ties the root view to this binding.
        this.content.setTag(null);
        this.closeImageView = (ImageView) bindings[2];
        this.closeImageView.setTag(null);
        this.sealTestLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        skipClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x20 and schedules the first pass, so every
        // branch of executeBindings runs once, including the listener wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside each of the masks 0x31, 0x36 and 0x38, and it is also the only
                // trigger for setting click listeners, so a full invalidation refreshes
                // everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits queued while a previous pass was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false so the caller knows nothing
        // was set, and a value of the wrong type makes the cast throw.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.sealtest.SealTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.britetix.moments.ui.sealtest.SealTestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all three masks, so the next pass re-reads and re-registers every
            // observable of the new model. Listeners, which depend on 0x20 alone, are left as they
            // are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for that observable, so each case
        // marks the bit for exactly that observable. Unknown slots return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCloseButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentView((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelShowBackAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCloseButton(androidx.databinding.ObservableBoolean ViewModelShowCloseButton, int fieldId) {
        // fieldId 0 signals that the whole observable value changed. Other field ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentView(androidx.databinding.ObservableField ViewModelCurrentView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackAnimation(androidx.databinding.ObservableBoolean ViewModelShowBackAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.sealtest.SealTestViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowCloseButton = null;
        boolean viewModelShowCloseButtonGet = false;
        androidx.databinding.ObservableField viewModelCurrentView = null;
        boolean viewModelShowBackAnimationGet = false;
        boolean viewModelShowBackButtonGet = false;
        com.britetix.moments.ui.util.viewmodels.ViewModel viewModelCurrentViewGet = null;
        androidx.databinding.ObservableBoolean viewModelShowBackAnimation = null;
        int viewModelShowCloseButtonViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;

        // 0x3f covers bits 0 to 5. Bits 6 and 7 are only ever set on the local copy further down.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only showCloseButton flips to true, onFieldChange sets 0x1. 0x1 & 0x31
            // is nonzero, so the value is read and the image becomes VISIBLE, while masks 0x36 and
            // 0x38 miss and the content frame and toolbar are untouched.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.getShowCloseButton() : null
                    viewModelShowCloseButton = ((viewModel) != null) ? viewModel.getShowCloseButton() : null;
                    // Registering under slot 0 moves the listener onto the current observable, so
                    // a new view model's field replaces the old one's. With a null view model,
                    // null is registered and the value stays false, hiding the button.
                    updateRegistration(0, viewModelShowCloseButton);


                    if (viewModelShowCloseButton != null) {
                        // read viewModel.showCloseButton.get()
                        viewModelShowCloseButtonGet = viewModelShowCloseButton.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowCloseButtonGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showCloseButton.get() ? VISIBLE : GONE
                    viewModelShowCloseButtonViewVISIBLEViewGONE = ((viewModelShowCloseButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Current view and back animation share one mask because both feed the single
            // content-frame call below, so a change to either one re-reads both.
            if ((dirtyFlags & 0x36L) != 0) {


                    // read viewModel != null ? viewModel.getCurrentView() : null
                    viewModelCurrentView = ((viewModel) != null) ? viewModel.getCurrentView() : null;
                    // read viewModel != null ? viewModel.getShowBackAnimation() : null
                    viewModelShowBackAnimation = ((viewModel) != null) ? viewModel.getShowBackAnimation() : null;
                    updateRegistration(1, viewModelCurrentView);
                    updateRegistration(2, viewModelShowBackAnimation);


                    if (viewModelCurrentView != null) {
                        // read viewModel.currentView.get()
                        viewModelCurrentViewGet = (com.britetix.moments.ui.util.viewmodels.ViewModel) viewModelCurrentView.get();
                    }
                    if (viewModelShowBackAnimation != null) {
                        // read viewModel.showBackAnimation.get()
                        viewModelShowBackAnimationGet = viewModelShowBackAnimation.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null ? viewModel.getShowBackButton() : null
                    viewModelShowBackButton = ((viewModel) != null) ? viewModel.getShowBackButton() : null;
                    updateRegistration(3, viewModelShowBackButton);


                    if (viewModelShowBackButton != null) {
                        // read viewModel.showBackButton.get()
                        viewModelShowBackButtonGet = viewModelShowBackButton.get();
                    }
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Receives null and false when the view model or its fields are null. The last
            // argument is always false here.
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModelWithAnimation(this.content, viewModelCurrentViewGet, viewModelShowBackAnimationGet, false);
        }
        // Only a full invalidation reaches this branch, so listeners are set on the first pass and
        // not again when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.closeImageView.setOnClickListener(this.skipClickListener);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.backClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.closeImageView.setVisibility(viewModelShowCloseButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The back-button flag goes through the toolbar helper rather than setVisibility, and
            // it is false when no view model is set.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconVisible(this.toolbar, 0, viewModelShowBackButtonGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the toolbar
        // navigation icon, 2 for the close image.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.sealtest.SealTestViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local so the null check and the call use the same
                // object. With no view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.sealtest.SealTestViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same single read as the back case, so a view model swapped in on another thread
                // cannot slip between the check and onSkipClicked.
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
        flag 1 (0x2L): viewModel.currentView
        flag 2 (0x4L): viewModel.showBackAnimation
        flag 3 (0x8L): viewModel.showBackButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showCloseButton?VISIBLE:GONE
        flag 7 (0x80L): viewModel.showCloseButton?VISIBLE:GONE
    flag mapping end*/
}
