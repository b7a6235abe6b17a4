/*
 * Binds a DiscoverCardViewModel to the urgent card. The view model supplies the icon and title,
 * plus a button whose text, style and visibility it controls; the button is hidden when buttonText
 * is null. No observable is registered, so the views change only after setViewModel or
 * invalidateAll set bits in mDirtyFlags and executeBindings runs. Button clicks reach
 * _internalCallbackOnClick through a callback object, which forwards them to the view model's
 * onClick when one is set.
 */
package com.britetix.moments.databinding;

import android.view.View;

public class ItemDiscoverCardUrgentBindingImpl extends ItemDiscoverCardUrgentBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.Button button;

    public ItemDiscoverCardUrgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are collected, at indices 0 through 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverCardUrgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means nothing is observed. A view model property that changes after
        // binding shows only after another setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.button = (android.widget.Button) bindings[3];
        this.button.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mButtonClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It falls inside both the 0x3 and 0x2 masks, so
                // a full pass sets the views and attaches the listener.
                mDirtyFlags = 0x2L;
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
        // 4 is the viewModel variable id, the same one the small card uses.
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
            // Bit 0x1 makes the next pass reread every property. The button listener is left
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change is ever handled and this returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonText = null;
        com.britetix.moments.ui.home.discoverpage.ButtonStyle viewModelButtonStyle = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        boolean viewModelButtonTextNull = false;
        com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel viewModel = mViewModel;
        int viewModelButtonTextNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTitle = null;

        // Mask 0x3 means the view model changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value stays null, so the button is GONE and the
                // icon and texts receive null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.buttonStyle
                    viewModelButtonStyle = viewModel.getButtonStyle();
                }


                // read (viewModel.buttonText) == (null)
                viewModelButtonTextNull = (viewModelButtonText) == (null);
            // 0x4 and 0x8 only record which branch was taken; no later mask tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelButtonTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (viewModel.buttonText) == (null) ? View.GONE : View.VISIBLE
            viewModelButtonTextNullViewGONEViewVISIBLE = ((viewModelButtonTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, buttonText "Buy" gives a VISIBLE button and null gives GONE.
        // bindButtonStyle is still called in either case.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelButtonText);
            this.button.setVisibility(viewModelButtonTextNullViewGONEViewVISIBLE);
            com.britetix.moments.ui.bindings.ButtonBindings.bindButtonStyle(this.button, viewModelButtonStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // The listener is attached only on a full invalidation. Because it reads mViewModel at
        // click time, replacing the view model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mButtonClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks with no view model set are ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mButtonClickCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): (viewModel.buttonText) != (null)
        flag 3 (0x8L): (viewModel.buttonText) == (null)
    flag mapping end*/
}
