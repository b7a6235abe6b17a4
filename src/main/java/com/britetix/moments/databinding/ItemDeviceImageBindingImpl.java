/*
 * Concrete binding for item_device_image that pushes a DeviceImageViewModel into a FrameLayout
 * root holding one ImageView: the model's image becomes the view's drawable and the model's
 * onClick receives the view's clicks. Setting the model or invalidating sets bits in mDirtyFlags
 * and requests a rebind; executeBindings later takes and clears those bits under the object's
 * lock, then writes both view properties. One OnClickListenerImpl is created lazily and reused,
 * retargeted at the current model on each pass.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.britetix.moments.ui.moments.home.discoverpage.deviceimage.DeviceImageViewModel;

public class ItemDeviceImageBindingImpl extends ItemDeviceImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor extra ID-only views are mapped, so the binding slots hold
        // just the root and the image.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDeviceImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDeviceImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are written even if no model is ever set,
        // in which case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, because 0x2 alone already forces every binding in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((DeviceImageViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidation bit; the lock matches the one executeBindings uses
            // to read and clear the flags, and the rebind requested afterwards carries the new
            // model to the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a model set during binding raises
            // fresh bits and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        DeviceImageViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickListener = null;
        Drawable viewModelImage = null;

        // Mask 0x3 covers both 0x1 and 0x2, so either bit triggers the work. With a null model the
        // listener and image stay null, so the click listener is removed and the drawable cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    OnClickListenerImpl listener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        this.mViewModelOnClickAndroidViewViewOnClickListener = listener;
                    }
                    viewModelOnClickListener = listener.setValue(viewModel);
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelImage);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private DeviceImageViewModel value;

        // returns null when there is no view model to forward clicks to
        public OnClickListenerImpl setValue(DeviceImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // attaches what setValue returned for a non-null model.
            this.value.onClick(arg0);
        }
    }
}
