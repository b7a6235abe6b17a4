/*
 * Binds a layout's views to a FFANCHasBeenPersonalisedViewModel. It copies the view model's
 * observable description string into the description TextView and sends clicks on doneBtn to the
 * view model's onDone. Replacing the view model, or a change in its description field, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits under the
 * lock and updates only the views they cover. The click listener is attached only when the 0x4 bit
 * from invalidateAll is pending.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewFfAncHasBeenPersonalisedBindingImpl extends ViewFfAncHasBeenPersonalisedBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids that have no binding expression to fixed slots 3 to 5 of the bindings array;
     * slots 0 to 2 hold the root, description and doneBtn views that the constructor casts by
     * index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ffANCScrollView, 3);
        sViewsWithIds.put(R.id.imageview, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback167;

    public ViewFfAncHasBeenPersonalisedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: three views with expressions (slots 0 to 2) plus
        // the three ids in sViewsWithIds (slots 3 to 5).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFfAncHasBeenPersonalisedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: slot 0 is the view model's description,
        // registered in executeBindings and reported back to onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.description.setTag(null);
        this.doneBtn.setTag(null);
        this.ffANCHasBeenPersonalisedLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback167 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Starts the first pass with the description text and the click listener both pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; this is enough because 0x4 lies inside the 0x7 mask
                // that recomputes the text, and 0x4 alone also reattaches the listener.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.britetix.moments.ui.ffanc.pages.FFANCHasBeenPersonalisedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.ffanc.pages.FFANCHasBeenPersonalisedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread description from the new model and
            // move the slot 0 registration to its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField ViewModelDescription, int fieldId) {
        // Only a fieldId of 0 sets 0x1 and returns true, which lets the base class schedule a
        // rebind; other fieldIds are ignored.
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
        // Snapshot and clear under the lock, so a change that arrives while views are updated sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGet = null;
        ObservableField<String> viewModelDescription = null;
        com.britetix.moments.ui.ffanc.pages.FFANCHasBeenPersonalisedViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is non-zero, so description
        // is reread even though its own bit 0x1 is clear.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Runs even when viewModelDescription is null, so a field from a previous view
                // model stops triggering rebinds.
                updateRegistration(0, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null field leaves viewModelDescriptionGet null, so the text
            // is set to null.
            TextViewBindingAdapter.setText(this.description, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full invalidate; replacing the view model does not rewire the button,
            // because the click handler reads mViewModel at click time.
            this.doneBtn.setOnClickListener(mCallback167);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a click before setViewModel, or after it was set to
        // null, does nothing.
        com.britetix.moments.ui.ffanc.pages.FFANCHasBeenPersonalisedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDone();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
