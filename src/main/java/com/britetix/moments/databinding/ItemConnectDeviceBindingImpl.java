/*
 * Binds a ConnectDeviceItemViewModel to a device row, showing the headset name, an image loaded
 * from the guideIcon URL and a navigation arrow shown when showArrow is true. Unlike plain model
 * values, guideIcon is an ObservableField, and it is watched in local slot 0, so setting it marks
 * bit 0x1 and triggers a rebind that reloads only the image. Bit 0x2 marks a new model and bit 0x4
 * marks full invalidation, which also attaches the click listener that calls onConnectClicked.
 * executeBindings tests these bits to update only the views that the pending changes affect.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.connectoverview.items.ConnectDeviceItemViewModel;

import androidx.databinding.DataBindingComponent;

public class ItemConnectDeviceBindingImpl extends ItemConnectDeviceBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no expression, so it is reached by id at slot 5, which fills the base
        // class verticalGuideline.
        sViewsWithIds.put(R.id.verticalGuideline, 5);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback148;

    /**
     * -1L is overwritten by the constructor's invalidateAll before any pass.
     */
    private long mDirtyFlags = -1L;

    public ItemConnectDeviceBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and slot 0 is used for the guideIcon observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // initialize
        this.deviceName.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.navigationIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is 0x4 here because bits 0x1 and 0x2 are taken by the
                // observable and the model.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((ConnectDeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ConnectDeviceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x2, which in executeBindings re-registers guideIcon and reapplies
            // the name, the arrow and the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 always holds the guideIcon field registered in executeBindings, so the
                // cast matches what was registered.
                return onChangeViewModelGuideIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelGuideIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelGuideIcon, int fieldId) {
        // fieldId 0 is the all-properties id that an ObservableField reports when its value is
        // set; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind for the 0x1 bit just set.
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ConnectDeviceItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is read once so the null check and the call use the same model; with no model
        // the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onConnectClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset in one locked step; observable changes during the pass
            // set new bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.guideIcon
        androidx.databinding.ObservableField<java.lang.String> viewModelGuideIcon = null;
        // viewModel.showArrow
        boolean viewModelShowArrow = false;
        // viewModel.showArrow ? View.VISIBLE : View.GONE
        int viewModelShowArrowViewVISIBLEViewGONE = 0;
        // viewModel.guideIcon.get()
        java.lang.String viewModelGuideIconGet = null;
        // viewModel
        ConnectDeviceItemViewModel viewModel = mViewModel;
        // viewModel.guideIcon != null
        boolean viewModelGuideIconJavaLangObjectNull2 = false;
        // viewModel.headsetName
        java.lang.Integer viewModelHeadsetName = null;
        // unbox (viewModel.headsetName)
        int viewModelHeadsetNameInt = 0;

        // 0x7 means any change at all; guideIcon is read for each, because a new model may bring a
        // different observable.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.guideIcon
                    viewModelGuideIcon = viewModel.getGuideIcon();
            }
            // Moves the slot 0 watch to this model's guideIcon and drops the old one; with a null
            // field nothing is watched.
            updateRegistration(0, viewModelGuideIcon);


                // read viewModel.guideIcon != null
                viewModelGuideIconJavaLangObjectNull2 = (viewModelGuideIcon) != (null);
                // A null model or null field leaves the URL null, which is still passed on to
                // bindImageFromURL below.
                if (viewModelGuideIconJavaLangObjectNull2) {


                        // read viewModel.guideIcon.get()
                        viewModelGuideIconGet = viewModelGuideIcon.get();
                }
            // The name and arrow depend only on the model itself, so a pure guideIcon change (only
            // 0x1) skips them. For example, flags 0x1 update the image alone, while 0x2 update all
            // three views.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headsetName
                        viewModelHeadsetName = viewModel.getHeadsetName();
                        // read viewModel.showArrow
                        viewModelShowArrow = viewModel.getShowArrow();
                }
                // After this, safeUnbox turns a null headsetName into 0, and showArrow false gives
                // GONE for the arrow.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShowArrow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read unbox (viewModel.headsetName)
                    viewModelHeadsetNameInt = ViewDataBinding.safeUnbox(viewModelHeadsetName);


                    // read viewModel.showArrow ? View.VISIBLE : View.GONE
                    viewModelShowArrowViewVISIBLEViewGONE = ((viewModelShowArrow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The unboxed int is passed to the project's bindText adapter for the device name
            // view.
            TextViewBindings.bindText(this.deviceName, viewModelHeadsetNameInt);
            this.navigationIcon.setVisibility(viewModelShowArrowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for every bit, including a pure guideIcon change.
            ImageViewBindings.bindImageFromURL(this.image, viewModelGuideIconGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on full invalidation, and each tap reads the current
            // model.
            this.mboundView1.setOnClickListener(mCallback148);
        }
    }
}
