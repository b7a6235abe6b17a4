package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.ffanc.pages.FFANCWelcomeToANCViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewFfAncWelcomeToAncBindingImpl extends ViewFfAncWelcomeToAncBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array; slots 0 and 1 (root layout and button) are
     * filled by the mapping itself, as the casts in the private constructor show.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ffANCWelcomeToANCScrollView, 2);
        sViewsWithIds.put(R.id.ancImageView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.description1TextView, 5);
        sViewsWithIds.put(R.id.description2TextView, 6);
    }

    private final View.OnClickListener mCallback261;
    /**
     * Starts at -1 (all bits set) so hasPendingBindings reports true even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ViewFfAncWelcomeToAncBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6 that the private constructor
        // casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewFfAncWelcomeToAncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (ConstraintLayout) bindings[0], (ScrollView) bindings[2], (MaterialButton) bindings[1], (TextView) bindings[4]);
        // The tags used to find these views while mapping are cleared so they do not stay on the
        // views.
        this.ffANCWelcomeToANCLayout.setTag(null);
        this.imReadyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback261 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 0x2 is left; that bit makes the next
            // executeBindings attach the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due; there are no included layouts whose
            // bindings also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4==variableId) {
            setViewModel((FFANCWelcomeToANCViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FFANCWelcomeToANCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model, but executeBindings only tests 0x2, so a new model
            // changes no view and clicks reach it through mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable is registered and no
        // change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2 and the listener is set; after only
        // setViewModel they are 0x1 and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imReadyButton.setOnClickListener(mCallback261);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FFANCWelcomeToANCViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model yet, a tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onImReadyButtonClicked();
        }
    }
}
