/*
 * Concrete binding for the Alexa pre-selection screen that routes taps on its two buttons to the
 * view model. The constructor maps the inflated tree into a five-slot array, clears the binding
 * tags and calls invalidateAll, which marks a full rebind. executeBindings then attaches two
 * OnClickListener callbacks, tagged 1 and 2, to buttonNo and buttonYes. Those callbacks land in
 * _internalCallbackOnClick, which reads mViewModel at tap time, so replacing the model needs no
 * rewiring. Dirty bits in mDirtyFlags, guarded by the instance lock, tell executeBindings what to
 * refresh.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.settings.voiceassistant.PreSelectAlexaViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewPreselectAlexaBindingImpl extends ViewPreselectAlexaBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions: toolbar and header fill slots 3 and 4.
     * Slots 0 to 2 (the root, buttonNo and buttonYes) are found through their binding tags, as the
     * casts in the private constructor show.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.header, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback265;
    /**
     * Built with source id 2 and attached to buttonYes; mCallback265 carries id 1 and goes on
     * buttonNo.
     */
    @Nullable
    private final View.OnClickListener mCallback266;

    public ViewPreselectAlexaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, which the private constructor casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPreselectAlexaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[3]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.buttonNo.setTag(null);
        this.buttonYes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback265 = new OnClickListener(this, 1);
        mCallback266 = new OnClickListener(this, 2);
        // This runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with just the full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, since 0x2 alone already makes
                // executeBindings do all of its work.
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
        // Variable id 4 is the only one this layout accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (4 == variableId) {
            setViewModel((PreSelectAlexaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PreSelectAlexaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings acts only on 0x2, so this bit by itself changes no views. The new
            // model takes effect when a click handler next reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set while the bindings run stay in
            // mDirtyFlags for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass attaches both
        // listeners. A later setViewModel leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonNo.setOnClickListener(mCallback265);
            this.buttonYes.setOnClickListener(mCallback266);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PreSelectAlexaViewModel viewModel = mViewModel;
        // A tap that arrives before any model is set, or after it was set to null, does nothing.
        if (!(viewModel != null)) return;
        switch(sourceId) {
            // Id 1 belongs to buttonNo's callback and id 2 to buttonYes's, as assigned in the
            // constructor.
            case 1: {
                if (!(viewModel != null)) break;
                viewModel.onNoClicked();
                break;
                }
            case 2: {
                if (!(viewModel != null)) break;
                viewModel.onYesClicked();
                break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: full rebind (invalidateAll)
    */
}
