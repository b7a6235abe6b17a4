/*
 * Connects a DiscoverCardViewModel to the discover card views through a bit mask of dirty flags.
 * setViewModel and the observed loading flag set bits and schedule a rebind. executeBindings then
 * copies and clears the mask and updates only the views whose bits are set. While loading, a
 * progress bar replaces an image. A null button text hides the action button and a companion view,
 * and showRightArrow shows the navigation icon and makes the whole card clickable. Both click
 * callbacks end in the model's onClick, using whatever model is set at click time.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDiscoverCardBindingImpl extends ItemDiscoverCardBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    /**
     * This is the action button's listener. Its id 2 comes back as sourceId 2 in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    /**
     * This is the card's own listener, with id 1. It is attached only through setOnClick in
     * executeBindings, which enables it just while showRightArrow is true.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback210;

    public ItemDiscoverCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the 9 tagged views into an array indexed by tag
        // number. The indexes used in the private constructor must match the layout's tags, with
        // index 0 being the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable is tracked: the loading ObservableBoolean
        // at local field id 0, registered by updateRegistration(0, ...) and handled by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the views' binding tags after mapping frees them. setRootTag then marks the
        // root so this binding can later be found from the root view.
        this.actionButton.setTag(null);
        this.descriptionTextView.setTag(null);
        this.discoverCardView.setTag(null);
        this.icon.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.navigationIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback211 = new OnClickListener(this, 2);
        mCallback210 = new OnClickListener(this, 1);
        // Ending with invalidateAll makes the first executeBindings run every branch, including
        // the one-time action button listener setup behind bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned 0x4 instead of OR-ing it in, because every branch in
                // executeBindings tests a mask that contains 0x4 (0x7, 0x6 or 0x4). That single
                // bit therefore refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This includes the all-ones starting value
            // of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel) variable);
        }
        else {
            // Any other variable id is rejected with false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the 0x7 and 0x6 branches re-read the new model. It leaves the 0x4-only
            // listener setup alone, because the listeners already read mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(4) tells observers of this binding that the viewModel variable
        // changed. requestRebind then schedules executeBindings instead of running it here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading observable registered in executeBindings. Other ids
                // report no change.
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so a loading change reruns just the loading branch and
                    // its two visibility updates. Text, icon and button bindings need 0x2 or 0x4
                    // and are skipped.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.Boolean viewModelShowRightArrowBoxed = null;
        boolean viewModelShowRightArrow = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int loadingBooleanViewVISIBLEViewGONE = 0;
        int viewModelVisibilityNavigationIcon = 0;
        com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIcon = null;
        java.lang.String viewModelButtonText = null;
        java.lang.String viewModelTitle = null;
        boolean loadingBoolean = false;
        int loadingBooleanViewGONEViewVISIBLE = 0;
        com.britetix.moments.ui.home.discoverpage.ButtonStyle viewModelButtonStyle = null;
        int viewModelButtonTextNullViewGONEViewVISIBLE = 0;

        // This branch runs for a loading change (0x1), a new model (0x2) or full invalidation
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
                // Re-registering slot 0 on each pass points the listener at the current model's
                // loading observable. With a null model, null is passed instead, so an observable
                // from a replaced model stops triggering rebinds.
                updateRegistration(0, viewModelLoading);


                // With no model or no observable, loadingBoolean stays false, so the image shows
                // and the progress bar hides.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    loadingBoolean = viewModelLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }


                // read viewModel.loading ? View.VISIBLE : View.GONE
                loadingBooleanViewVISIBLEViewGONE = ((loadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loading ? View.GONE : View.VISIBLE
                loadingBooleanViewGONEViewVISIBLE = ((loadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a new model or full invalidation reaches these reads; a loading change alone skips
        // them, and a null model leaves every value null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                    // read viewModel.showRightArrow
                    viewModelShowRightArrowBoxed = viewModel.getShowRightArrow();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.buttonStyle
                    viewModelButtonStyle = viewModel.getButtonStyle();
                }


                // a null showRightArrow counts as false
                viewModelShowRightArrow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRightArrowBoxed);
                // read viewModel.buttonText == null
                boolean viewModelButtonTextNull = (viewModelButtonText) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelButtonTextNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowRightArrow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.buttonText == null ? View.GONE : View.VISIBLE
                viewModelButtonTextNullViewGONEViewVISIBLE = ((viewModelButtonTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.showRightArrow ? View.VISIBLE : View.GONE
                viewModelVisibilityNavigationIcon = ((viewModelShowRightArrow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, loading true gives mboundView5 GONE and the progress bar mboundView6
            // VISIBLE, while false reverses the two.
            this.mboundView5.setVisibility(loadingBooleanViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(loadingBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation. It still works after the model
            // is swapped, because the click handler reads mViewModel when called.
            this.actionButton.setOnClickListener(mCallback211);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, buttonText "Book" leaves the button and mboundView7 VISIBLE, while a
            // null buttonText (including when there is no model) sets both GONE.
            this.actionButton.setVisibility(viewModelButtonTextNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.actionButton, viewModelButtonText);
            // ButtonBindings.bindButtonStyle is called even when the style is null, as it is when
            // no model is set.
            com.britetix.moments.ui.bindings.ButtonBindings.bindButtonStyle(this.actionButton, viewModelButtonStyle);
            TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescription);
            // the card is clickable only while the right arrow is shown
            ViewBindingAdapter.setOnClick(this.discoverCardView, mCallback210, viewModelShowRightArrow);
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            // mboundView7 follows the button's visibility, so it disappears together with the
            // button when buttonText is null.
            this.mboundView7.setVisibility(viewModelButtonTextNullViewGONEViewVISIBLE);
            // The arrow frame is visible only when showRightArrow is true. A null value counts as
            // false, so the arrow is hidden.
            this.navigationIcon.setVisibility(viewModelVisibilityNavigationIcon);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the card and
        // 2 for the action button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A card click that arrives before a model is set, or after it is set to null,
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The action button path mirrors the card path, so both views call the same
                // onClick on the model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3, 7 (0x8L, 0x80L): viewModel.loading is false
        flags 4, 8 (0x10L, 0x100L): viewModel.loading is true
        flag 5 (0x20L): viewModel.showRightArrow is false
        flag 6 (0x40L): viewModel.showRightArrow is true
        flag 9 (0x200L): viewModel.buttonText != null
        flag 10 (0x400L): viewModel.buttonText == null
    flag mapping end*/
}
