/*
 * Binds a DiscoverCardViewModel to a small card layout. The view model supplies the title,
 * description and icon, a navigation icon shown or hidden by showRightArrow, and an observable
 * loading flag that switches between an arrow image and a progress bar. setViewModel,
 * invalidateAll and the loading observer each record what changed as bits in mDirtyFlags while
 * holding the object's lock. executeBindings then takes and clears those bits and writes only the
 * affected values to the views. Card clicks go through a callback object back into
 * _internalCallbackOnClick, which forwards them to the view model's onClick.
 */
package com.britetix.moments.databinding;

import android.view.View;

public class ItemDiscoverCardSmallBindingImpl extends ItemDiscoverCardSmallBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.ImageView arrowView;
    private final android.widget.ProgressBar progressBar;

    public ItemDiscoverCardSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views from the root into an array indexed by binding position.
        // The private constructor casts indices 0 through 6, so this count must cover the highest
        // index it uses.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverCardSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It reserves one observable slot, index 0, which
        // executeBindings later fills with the view model's loading ObservableBoolean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.descriptionTextView.setTag(null);
        this.icon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[5];
        this.arrowView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.navigationIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCardClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // This call must come after every view field is assigned, because the pass it schedules
        // touches cardView, arrowView and progressBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone covers everything. Both the 0x7 and
                // 0x4 masks in executeBindings include it, so a full pass rereads every property
                // and reattaches the click listener.
                mDirtyFlags = 0x4L;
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
        // 4 is the id of the viewModel variable. Any other id changes nothing and returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread title, description, icon and showRightArrow (mask
            // 0x6). It also makes the pass re-register the loading observable (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        // requestRebind queues a later executeBindings pass instead of writing to the views at
        // once, so several setters in a row lead to a single pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observable slot: the loading ObservableBoolean registered
            // by updateRegistration(0, ...).
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Field id 0 stands for any change to the observable, which for an ObservableBoolean is
        // its value. Setting only 0x1 means the next pass redoes the arrow and progress bar
        // visibility but not the texts. Returning true asks for that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowRightArrow = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int viewModelLoadingBooleanViewVISIBLEViewGONE = 0;
        int viewModelLoadingBooleanViewGONEViewVISIBLE = 0;
        int viewModelShowRightArrowViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        boolean viewModelShowRightArrowBoolean = false;
        android.graphics.drawable.Drawable viewModelIcon = null;

        // Mask 0x7 means the loading value changed (0x1), the view model changed (0x2) or
        // everything was invalidated (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.isLoading()
                viewModelLoading = viewModel != null ? viewModel.isLoading() : null;
                // Moves the observer in slot 0 to the current loading observable, or drops it when
                // the view model is null. Without this, loading changes after a view model swap
                // would never reach onChangeViewModelLoading.
                updateRegistration(0, viewModelLoading);


                if((dirtyFlags & 0x7L) != 0) {
                    // With no view model or no observable, viewModelLoadingGet stays false, so the
                    // arrow is shown and the progress bar is gone.
                    if(viewModelLoading != null) {
                        // read viewModel.isLoading().get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelLoadingGet) {
                                // These higher bits record which branch was taken. No later mask
                                // in this method tests them.
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                        viewModelLoadingBooleanViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isLoading().get() ? View.GONE : View.VISIBLE
                        viewModelLoadingBooleanViewGONEViewVISIBLE = ((viewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            // Mask 0x6 skips rereading the texts and icon when only the loading value changed,
            // that is when dirtyFlags is 0x1.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.showRightArrow
                    viewModelShowRightArrow = viewModel.getShowRightArrow();
                }

                // read ViewDataBinding.safeUnbox(viewModel.showRightArrow)
                viewModelShowRightArrowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRightArrow);
                // safeUnbox turns a null showRightArrow into false. For example, a null view model
                // leaves the navigation icon GONE.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShowRightArrowBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read ViewDataBinding.safeUnbox(viewModel.showRightArrow) ? View.VISIBLE : View.GONE
                viewModelShowRightArrowViewVISIBLEViewGONE = ((viewModelShowRightArrowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only when the view model changed or everything was invalidated, so a loading-only
        // pass leaves the texts and icon as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescription);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            this.navigationIcon.setVisibility(viewModelShowRightArrowViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // The listener is attached only on a full invalidation. It reads mViewModel when clicked,
        // so swapping the view model does not require attaching it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(mCardClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two visibilities are always opposite. Loading true gives arrowView GONE and
            // progressBar VISIBLE; loading false gives the reverse.
            this.arrowView.setVisibility(viewModelLoadingBooleanViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadingBooleanViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field at click time, so the click goes to whatever view model is current.
        com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCardClickCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3, 7 (0x8L, 0x80L): viewModel.loading.get() is false
        flags 4, 8 (0x10L, 0x100L): viewModel.loading.get() is true
        flag 5 (0x20L): viewModel.showRightArrow is false
        flag 6 (0x40L): viewModel.showRightArrow is true
    flag mapping end*/
}
