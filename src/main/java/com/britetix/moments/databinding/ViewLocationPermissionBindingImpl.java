/*
 * Binds the location-permission page layout to a LocationPermissionViewModel, so that a tap on the
 * allow button reaches the view model. The constructor maps the inflated view tree into a
 * seven-slot array and hands the typed views to the parent. It then creates one click callback and
 * calls invalidateAll, so the first binding pass attaches that callback. setViewModel stores the
 * model and requests a rebind, and executeBindings takes the pending dirty bits under the lock.
 * The click callback reads mViewModel at click time, so replacing the model never requires the
 * listener to be reattached.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.videosetup.pages.LocationPermissionViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewLocationPermissionBindingImpl extends ViewLocationPermissionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain layout ids to their slot in the bindings array. Slots 0 and 1 (the root
        // layout and the allow button) are not listed here; they are found through their tags,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPermissionScrollview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.desc1TextView, 4);
        sViewsWithIds.put(R.id.desc2TextView, 5);
        sViewsWithIds.put(R.id.desc3TextView, 6);
    }
    /**
     * Click listener with source id 1; it forwards every click to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback56;

    public ViewLocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of slots, indices 0 to 6, which matches the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewLocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[2]
            );
        this.allowButton.setTag(null);
        this.videoPermissionLayout.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first executeBindings pass never
        // attaches a null listener.
        mCallback56 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and it is the bit executeBindings tests before attaching
                // the click listener; the listener does not depend on the model.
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
            // 4 is the viewModel variable id for this layout; any other id returns false so the
            // caller knows the variable is not part of it.
            if (4 == variableId) {
                setViewModel((LocationPermissionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(LocationPermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 causes a rebind pass, but executeBindings only acts on 0x2, so a new model
            // changes no views; clicks pick up the new model directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has no observed fields (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during the pass are kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.allowButton.setOnClickListener(mCallback56);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        LocationPermissionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any model is set is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onAllowButtonClicked();
        }
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
