/*
 * Keeps the turn-on panel's image and button wired to a FindMyBritetixEnableViewModel.
 * setViewModel and changes to the view model's pinImage observable only set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads pinImage, registers it as local field 0 and
 * hands its drawable to the ImageView. The button's click listener is built once and forwards to
 * enabledFmjClicked on whatever view model is set when the click happens.
 */
package com.britetix.moments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Binds FindMyBritetixEnableViewModel. Dirty bits: 0x1 is pinImage changed, 0x2 is a new view model,
 * and 0x4 is a full rebind.
 */
public class ViewFindMyBritetixEnableBindingImpl extends ViewFindMyBritetixEnableBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // fmj_off_header has an id but no binding, so it is placed in slot 3, after the tagged
        // views in slots 0 to 2.
        sViewsWithIds.put(R.id.fmj_off_header, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.view.View.OnClickListener mCallback109;

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewFindMyBritetixEnableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewFindMyBritetixEnableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: pinImage.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (TextView) bindings[3]
        );
        this.fmjBtnTurnOnFmj.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback109 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough for a full bind, since both masks in executeBindings, 0x7 and
            // 0x4, include it.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the viewModel variable id; any other id returns false and is left unset.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPinImage((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPinImage(ObservableField ViewModelPinImage, int fieldId) {
        // fieldId 0 is a change of the whole field, as from set(); only that marks pinImage dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a pinImage change during this pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField ViewModelPinImage = null;
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable ViewModelPinImageAndroidxDatabindingViewDataBindingSafeUnbox = null;

        // 0x7 covers all three bits: a new image, a new view model or a full rebind each re-read
        // pinImage.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.pinImage
                    ViewModelPinImage = viewModel.getPinImage();
                }
                // Keeps local field 0 pointed at the current view model's pinImage, so its updates
                // come back through onFieldChange.
                updateRegistration(0, ViewModelPinImage);


                // With no view model or no pinImage, a null drawable is passed on to ImageViewBindingAdapter.setImageDrawable.
                if (ViewModelPinImage != null) {
                    // read ViewModel.pinImage.get()
                    ViewModelPinImageAndroidxDatabindingViewDataBindingSafeUnbox = (android.graphics.drawable.Drawable) ViewModelPinImage.get();
                }
        }
        // The listener is attached only on a full rebind, because it reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fmjBtnTurnOnFmj.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, ViewModelPinImageAndroidxDatabindingViewDataBindingSafeUnbox);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixEnableViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.enabledFmjClicked();
        }
    }
}
