/*
 * Keeps one device list row in step with a VideoDeviceListItemViewModel: a device image, a name
 * text, the visibility of a progress indicator, and a click on the whole row. Setting the view
 * model, or a change in one of its three observables, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the values whose bits
 * are set, re-registers for their observables and pushes the values to the views. A click on the
 * root layout goes through clickCallback to _internalCallbackOnClick, which forwards it to the
 * current view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;

public class ItemVideoDeviceBindingImpl extends ItemVideoDeviceBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // forwardArrowImageView is the only view found by id; it goes to index 4 of the bindings
        // array, which the constructor passes to the base class as its third view.
        sViewsWithIds.put(R.id.forwardArrowImageView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ItemVideoDeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, with the root and the item's views;
        // the private constructor hands them out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch at once, matching local field
        // ids 0 to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            );
        this.deviceImageView.setTag(null);
        this.deviceNameTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every dirty bit and narrows them to 0x10, so
        // the first executeBindings sets the click listener and refreshes all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is contained in every mask tested in
                // executeBindings, so any other pending bits are covered anyway.
                mDirtyFlags = 0x10L;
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
        // Id 4 is the only variable this layout accepts; any other id returns false and leaves the
        // binding unchanged.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in the masks for all three values but not in 0x10, so a new view model
            // refreshes name, image and progress without setting the click listener again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 name, 1 progress, 2
                // image; each handler sets only its own dirty bit.
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelProgressIndicator((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelImage((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField ViewModelDeviceName, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField and ObservableBoolean report
        // from set; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressIndicator(androidx.databinding.ObservableBoolean ViewModelProgressIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives while the views are being
            // updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGet = null;
        boolean viewModelProgressIndicatorGet = false;
        com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelImageGet = null;
        androidx.databinding.ObservableField viewModelDeviceName = null;
        androidx.databinding.ObservableBoolean viewModelProgressIndicator = null;
        androidx.databinding.ObservableField viewModelImage = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1, 0x8 and 0x10, so the name is re-read when it changed, when the view
            // model changed or on full invalidation; a lone progress change (0x2) skips this
            // block.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.getDeviceName() : null
                    viewModelDeviceName = (((viewModel) != null) ? viewModel.getDeviceName() : null);

                    // Moves slot 0 to the current observable; with no view model it becomes null,
                    // so the previous model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.get()
                    viewModelDeviceNameGet = (java.lang.String) viewModelDeviceName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.getProgressIndicator() : null
                    viewModelProgressIndicator = (((viewModel) != null) ? viewModel.getProgressIndicator() : null);

                    updateRegistration(1, viewModelProgressIndicator);


                if (viewModelProgressIndicator != null) {
                    // read viewModel.progressIndicator.get()
                    viewModelProgressIndicatorGet = viewModelProgressIndicator.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.getImage() : null
                    viewModelImage = (((viewModel) != null) ? viewModel.getImage() : null);

                    updateRegistration(2, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = (android.graphics.drawable.Drawable) viewModelImage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model or an empty image field, viewModelImageGet stays null and the
            // image is cleared.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceImageView, viewModelImageGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTextView, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.britetix.moments.ui.bindings.LinearProgressIndicatorBindings.bindVisible(this.progressIndicator, viewModelProgressIndicatorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read once into a local so the null check and the call use the same object
        // even if setViewModel runs meanwhile.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onListItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel.progressIndicator
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
