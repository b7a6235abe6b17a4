/*
 * Shows an EqualizerHeaderViewModel's hertz value in the layout's single TextView through
 * TextViewBindings.bindHertzText. There are only two dirty bits: 0x1 when a model is set and 0x2
 * on invalidateAll. No observables are registered, so the text refreshes only when setViewModel or
 * invalidateAll runs, never when the model's state changes by itself.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ViewEqualizerHeaderBindingImpl extends ViewEqualizerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView hertzView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewEqualizerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested, and with no included layouts and no id map, the only entry, index
        // 0, is the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewEqualizerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
        );
        this.hertzView = (android.widget.TextView) bindings[0];
        this.hertzView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which together with 0x1 forms the 0x3 mask that executeBindings
                // checks.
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
        // Variable id 4 sets the model; any other id is refused and returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.equalizer.EqualizerHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.equalizer.EqualizerHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting a model, even null, marks bit 0x1 and requests a rebind, so the hertz text
            // is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is registered, so every field notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.equalizer.EqualizerHeaderViewModel viewModel = mViewModel;
        // Stays 0 when the model is null, so a null model still calls bindHertzText, with 0.
        long viewModelHertzGet = 0;

        // 0x3 matches either a new model or a full invalidate; the read and the write share this
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {



                    // read viewModel.getHertz()
                    viewModelHertzGet = viewModel.getHertz();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindHertzText(this.hertzView, viewModelHertzGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
