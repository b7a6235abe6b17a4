/*
 * Binds a MomentDirtyStatusViewModel to a layout whose root LinearLayout calls reapplyMoment on
 * the current view model when clicked. No observable fields are tracked, so mDirtyFlags uses only
 * two bits: 0x1 from setViewModel and 0x2 from invalidateAll. The click listener is made once in
 * the constructor and attached only on a full rebind. The handler reads mViewModel when the click
 * happens, so swapping the view model needs no new listener.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMomentDirtyStatusBindingImpl extends ViewMomentDirtyStatusBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // No views are looked up by id; only the root needs a slot.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout linearLayout;
    /**
     * Routes clicks, tagged with source id 1, back to _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final View.OnClickListener mCallback13;

    public ViewMomentDirtyStatusBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                1,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    @SuppressWarnings("RedundantCast")
    private ViewMomentDirtyStatusBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Zero observable slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.home.momentspage.firmwarestatus.MomentDirtyStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.home.momentspage.firmwarestatus.MomentDirtyStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 does not change any view in executeBindings; the new model is picked up when
            // the next click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every slot returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.moments.home.momentspage.firmwarestatus.MomentDirtyStatusViewModel viewModel = mViewModel;

        // Attached only on a full rebind, because the listener object never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.linearLayout.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.britetix.moments.ui.moments.home.momentspage.firmwarestatus.MomentDirtyStatusViewModel viewModel = mViewModel;
        // mViewModel is read once into a local, so the null check and the call use the same
        // reference; without a view model the click does nothing.
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reapplyMoment();
        }
    }
}
