/*
 * Binds a GenericImageItemViewModel to a clickable image inside a FrameLayout. setViewModel sets
 * dirty bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and
 * clears those bits under the lock and passes the model's image string to
 * ImageViewBindings.bindImageFromURL; on a full invalidation it also attaches the click listener.
 * Clicks reach _internalCallbackOnClick, which calls onClicked on whichever model is set at that
 * moment.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.home.GenericImageItemViewModel;

import androidx.databinding.DataBindingComponent;

public class ItemGenericImageBindingImpl extends ItemGenericImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback149;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGenericImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the FrameLayout root and 1 for the ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGenericImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback149 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.home.GenericImageItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a model set mid-pass schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        com.britetix.moments.ui.home.GenericImageItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no model, viewModelImage stays null and that null goes to bindImageFromURL.
            if (viewModel != null) {
                // read viewModel.image
                viewModelImage = viewModel.getImage();
            }
        }
        // The listener is set only under bit 0x2; a model swap alone keeps it, since the callback
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback149);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either bit, so a new model or invalidateAll reloads the image from its URL
            // string.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.mboundView1, viewModelImage);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which both reloads the image and reattaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.GenericImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.GenericImageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Set after the field is stored, so the next pass reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
