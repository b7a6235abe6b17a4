/*
 * Binds the view_fmj_location layout: the view model's observable pin drawable goes into the
 * image, and the button's clicks go to the view model's openPhoneSettings. Changes are tracked as
 * bits in mDirtyFlags, each followed by a rebind request: setViewModel sets 0x2, a change
 * notification from the watched pin-image field sets 0x1, and invalidateAll sets 0x4.
 * executeBindings then takes and clears the mask under the lock and applies only the parts whose
 * bits are set, re-registering the pin-image observer each time.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixLocationPermissionViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ViewFmjLocationBindingImpl extends ViewFmjLocationBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because there are no included layouts and no id-only views, so mapBindings
        // needs only the three bound slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    private final View.OnClickListener mCallback124;

    public ViewFmjLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFmjLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings uses for the
        // pin-image field.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        // Runs after mCallback124 (source id 1) is created, so the first pass binds everything,
        // including attaching that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the 0x4 bit alone passes every mask test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only id 4 is accepted, the same id that setViewModel announces. Any other id leaves the
        // binding unchanged and returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixLocationPermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixLocationPermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPinImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPinImage, int fieldId) {
        // Only a whole-object notification marks the image dirty. Other field ids return false and
        // schedule nothing.
        if (fieldId == com.britetix.moments.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPinImage = null;
        android.graphics.drawable.Drawable viewModelPinImageGet = null;
        // Copied once, so the whole pass works on a single model even if setViewModel replaces the
        // field during the pass.
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixLocationPermissionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pinImage
                    viewModelPinImage = viewModel.getPinImage();
                }
                // Runs even when the model or field is null. This drops any observer left on a
                // previous model's field, so that field's later changes stop marking this binding
                // dirty.
                updateRegistration(0, viewModelPinImage);


                if (viewModelPinImage != null) {
                    // read viewModel.pinImage.get()
                    viewModelPinImageGet = viewModelPinImage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or field gives a null drawable, which clears the image. Example:
            // setViewModel alone leaves mask 0x2, which passes the 0x7 test here but fails the 0x4
            // test below, so the listener is not reattached.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelPinImageGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback124);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        FindMyBritetixLocationPermissionViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openPhoneSettings();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinImage
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
