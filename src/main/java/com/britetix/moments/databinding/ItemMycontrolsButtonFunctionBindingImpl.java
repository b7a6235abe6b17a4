/*
 * Keeps one function-button row in step with its view model: title, description, icon, and a lock
 * icon whose visibility follows showLockIcon. In this class only setViewModel and invalidateAll
 * set bits in mDirtyFlags. executeBindings copies and clears those bits under the lock before
 * refreshing views. Changes made inside the model after binding therefore show up only when the
 * model is set again or the binding is invalidated. Taps on the inner ConstraintLayout go to the
 * model's onClicked.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemMycontrolsButtonFunctionBindingImpl extends ItemMycontrolsButtonFunctionBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: viewModel, bit 1: click listener
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * One click callback with source id 1, attached to mboundView1 only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback102;

    public ItemMycontrolsButtonFunctionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six tagged views of the layout are gathered into an array indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMycontrolsButtonFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has a registration to route; indices 2, 5,
        // 4 and 3 become image, lockedImageView, text and title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.lockedImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Replaces the starting -1 with bit 1, so the first pass fills the views and attaches the
        // click listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone forces a full refresh because it lies inside both the 0x3 and 0x2
                // masks.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable accepted; any other id returns false and leaves the binding as
        // it was.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.items.MyControlsButtonFunctionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.mycontrols.items.MyControlsButtonFunctionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 passes the 0x3 mask only, so a new model updates the views without reattaching
            // the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the setters' lock, so a model set during this pass
            // marks bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelLockIcon = 0;
        java.lang.String viewModelDescription = null;
        int viewModelIcon = 0;
        boolean viewModelShowLockIcon = false;
        com.britetix.moments.ui.mycontrols.items.MyControlsButtonFunctionItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, title and description stay null, both icons 0 and
                // showLockIcon false, and these defaults are still written into the views below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.showLockIcon
                    viewModelShowLockIcon = viewModel.getShowLockIcon();
                    // read viewModel.lockIcon
                    viewModelLockIcon = viewModel.getLockIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindImage(this.image, viewModelIcon);
            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.lockedImageView, viewModelShowLockIcon);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImage(this.lockedImageView, viewModelLockIcon);
            // TextViewBindingAdapter.setText leaves a view alone when the new text equals what it
            // already shows.
            TextViewBindingAdapter.setText(this.text, viewModelDescription);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached on the first pass and on invalidateAll, not when only the model changes.
            this.mboundView1.setOnClickListener(mCallback102);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.mycontrols.items.MyControlsButtonFunctionItemViewModel viewModel = mViewModel;



        // The model is read when the tap happens; with none bound, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClicked();
        }
    }
}
