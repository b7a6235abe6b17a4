/*
 * Fills the headset highlights row by loading the view model's image string through
 * ImageViewBindings.bindImageFromURL and setting the header string resource on the TextView. The
 * constructor maps three tagged views, clears their tags and invalidates. setViewModel stores the
 * model and sets bit 0x1, invalidateAll sets 0x2, and executeBindings reads both values once
 * whenever either bit is set. No observable is registered, so changes inside the view model show
 * only after setViewModel or invalidateAll is called again.
 */
package com.britetix.moments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class ItemMycontrolsHeadsetHighlightsBindingImpl extends ItemMycontrolsHeadsetHighlightsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMycontrolsHeadsetHighlightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the image and 2 is the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMycontrolsHeadsetHighlightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags used to locate the views are cleared once they are mapped.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.items.MyControlsHeadsetHighlightsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.mycontrols.items.MyControlsHeadsetHighlightsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays null without a view model, and that null is still passed to bindImageFromURL, as
        // is the header default of 0.
        java.lang.String viewModelImage = null;
        int viewModelHeader = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.mycontrols.items.MyControlsHeadsetHighlightsItemViewModel viewModel = mViewModel;

        // Either bit triggers a full read: after setViewModel the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so both image and header are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.image, viewModelImage);
            // The header is used as a string resource id through the int overload of setText.
            this.text.setText(viewModelHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
