/*
 * Wires openMyControlsButton on the no-buttons-available layout to the view model's
 * onGoToMyControls. Nothing is observed here, with a local field count of 0, so onFieldChange
 * always returns false. executeBindings acts only on the 0x2 bit from invalidateAll, and then only
 * attaches the single click listener. Setting the view model sets 0x1, which updates no view. The
 * next pass just clears it, and each click reads whatever view model is current.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;

public class ViewFfAncNoButtonsAvailableBindingImpl extends ViewFfAncNoButtonsAvailableBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions take slots 2 to 5; slot 0 is the root layout and slot 1 is
        // openMyControlsButton, the only views with binding tags.
        sViewsWithIds.put(R.id.ffANCScrollView, 2);
        sViewsWithIds.put(R.id.imageview, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback220;

    public ViewFfAncNoButtonsAvailableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root and the button plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFfAncNoButtonsAvailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields: nothing in the view model is watched, so no field change can
        // trigger a rebind.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.ffANCNoButtonsAvailableLayout.setTag(null);
        this.openMyControlsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback220 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.ffanc.pages.FFANCNoButtonsAvailableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.ffanc.pages.FFANCNoButtonsAvailableViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view reads the model, so 0x1 only keeps hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is attached; a later
        // setViewModel leaves only 0x1, and that pass clears it without touching any view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.openMyControlsButton.setOnClickListener(mCallback220);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.britetix.moments.ui.ffanc.pages.FFANCNoButtonsAvailableViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model is read at click time; with none set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onGoToMyControls();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
