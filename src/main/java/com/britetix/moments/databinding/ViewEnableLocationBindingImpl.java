/*
 * Binds the location enable layout to an EnableLocationViewModel, which here only receives clicks
 * from the turn-on-location button. No view content depends on the model, so nothing is observed,
 * and executeBindings attaches the single click listener only after a full invalidation.
 * setViewModel sets bit 0x1 and requests a rebind, but a pass with only that bit changes no view.
 * The click handler reads mViewModel when the click happens, so a model set after binding still
 * gets the clicks.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;

public class ViewEnableLocationBindingImpl extends ViewEnableLocationBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view, title and description have no binding expressions, so they are found by
        // id into slots 2 to 4; slot 0 is the root layout and slot 1 the button.
        sViewsWithIds.put(R.id.enableLocationScrollview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.desc1TextView, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ViewEnableLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewEnableLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables are reserved because no view value comes from an observable.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Only the root layout and the button carried binding tags, so only they are cleared.
        this.enableLocationLayout.setTag(null);
        this.turnOnLocationButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback57 is assigned, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, while setViewModel sets 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 4, the id setViewModel passes to notifyPropertyChanged; other ids return
        // false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.videosetup.pages.EnableLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.videosetup.pages.EnableLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation attaches the listener; a pass triggered by setViewModel alone
        // writes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.turnOnLocationButton.setOnClickListener(mCallback57);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the layout has a single callback; a click with no view
        // model set does nothing.
        com.britetix.moments.ui.videosetup.pages.EnableLocationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTurnOnLocationButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
