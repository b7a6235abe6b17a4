/*
 * Connects an UnsupportedDeviceDetailsViewModel to its screen. The model's text, title and button
 * text go into three views whenever the model is replaced or everything is invalidated. The
 * toolbar navigation icon and the material button call back into whatever model is set when they
 * are clicked. No observables are registered, so later changes inside the model reach the views
 * only through another setViewModel or invalidateAll. Dirty bit 0x1 means a new model and 0x2
 * means full invalidation.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.ToolbarBindings;
import com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewUnsupportedDeviceDetailsBindingImpl extends ViewUnsupportedDeviceDetailsBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All five bound views are found through their tags, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView1;
    private final androidx.appcompat.widget.Toolbar mboundView2;
    private final android.widget.TextView mboundView3;
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback252;
    /**
     * Callback id 1 is the toolbar navigation icon and id 2 the button; _internalCallbackOnClick
     * dispatches on these ids.
     */
    private final android.view.View.OnClickListener mCallback251;

    public ViewUnsupportedDeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four bound views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewUnsupportedDeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observables, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.unsupportedDeviceDetailsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback252 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback251 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Sets 0x2, so the first pass both fills the texts and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since both masks tested in executeBindings contain it.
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
        // Variable id 4 is the only id handled; others return false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 rereads the three texts but does not reattach listeners, which resolve
            // mViewModel per click anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running mid-pass sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnsupportedDeviceDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelText = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButtonText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three texts stay null and the views are cleared.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelText);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelButtonText);
        }
        // Listeners are attached only on full invalidation, because they read the model at click
        // time and need no update when it is replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            ToolbarBindings.bindOnNavigationIconClicked(this.mboundView2, this.mCallback251);
            this.mboundView4.setOnClickListener(mCallback252);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                // viewModel
                com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read when the click happens, so a button click with no model set is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onButtonClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // Navigation icon clicks call finishActivity on the current model, if any.
                    viewModel.finishActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
