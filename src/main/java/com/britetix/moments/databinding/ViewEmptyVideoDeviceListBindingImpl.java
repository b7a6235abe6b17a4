/*
 * Binds the empty video device list layout to an EmptyVideoDeviceListViewModel. The view model's
 * preconditionsDenied flag sets the visibility of the continue button and the second text line,
 * and it picks the string shown in the first text line. The two buttons forward their clicks to
 * the view model. setViewModel, and any change to the observed ObservableBoolean, set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views they cover, attaching the click listeners only on a pass
 * that follows invalidateAll.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Receives clicks from both button callbacks in _internalCallbackOnClick, where the source id
 * given to each OnClickListener in the constructor selects the branch.
 */
public class ViewEmptyVideoDeviceListBindingImpl extends ViewEmptyVideoDeviceListBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view has no binding expression, so it is found by its resource id and stored
        // in slot 5 of the bindings array; slots 0 to 4 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.emptyVideoDeviceListScrollview, 5);
    }
    /**
     * Kept in final fields so the same listener instances are reattached on every full rebind;
     * mCallback157 carries source id 2 and goes on removeVideoTabButton, and mCallback156 carries
     * source id 1 and goes on continueButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;

    public ViewEmptyVideoDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array, indices 0 to 5, which the
        // private constructor then hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewEmptyVideoDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, the one updateRegistration(0, ...) uses for
        // preconditionsDenied; each cast must match the view at that index, e.g. slot 3 is the
        // MaterialButton and slot 0 the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read, so the bound views no longer carry them.
        this.continueButton.setTag(null);
        this.emptyVideoDeviceListLayout.setTag(null);
        this.removeVideoTabButton.setTag(null);
        this.text1TextView.setTag(null);
        this.text2TextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback156 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Must come after both callbacks are assigned, because the first executeBindings reads
        // them to attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: bit 0x4 alone stands for everything, since
                // executeBindings tests it for the listeners and also includes it in the 0x7 mask
                // for the view-model values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false without touching state.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.videopage.devicelist.EmptyVideoDeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.videopage.devicelist.EmptyVideoDeviceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next pass re-reads
            // preconditionsDenied from the new instance, or treats it as false when the model is
            // null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the preconditionsDenied observable registered in
                // executeBindings; no other slot exists, so other ids return false and trigger no
                // rebind.
                return onChangeViewModelPreconditionsDenied((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreconditionsDenied(androidx.databinding.ObservableBoolean ViewModelPreconditionsDenied, int fieldId) {
        // Only field id 0 dirties the binding, by setting bit 0x1; returning true tells the base
        // class a rebind is needed.
        if (fieldId == 0) {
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
            // Copying and clearing inside the lock means bits set by another thread while the
            // views are being written survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied = false;
        com.britetix.moments.ui.home.videopage.devicelist.EmptyVideoDeviceListViewModel viewModel = mViewModel;
        int viewModelPreconditionsDeniedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelPreconditionsDenied = null;
        java.lang.String text1TextViewAndroidStringVTheseNeedEnabledText1TextViewAndroidXDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDeniedAndroidStringVDevUnavailableHdr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied1 = false;

        // 0x7 covers the three change sources (observable 0x1, view model 0x2, full invalidation
        // 0x4); any one of them recomputes the visibility and the title text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.preconditionsDenied
                    viewModelPreconditionsDenied = viewModel.getPreconditionsDenied();
                }
                // Registration is renewed on every pass, so replacing the view model moves the
                // listener to the new ObservableBoolean, and passing null when there is no model
                // drops the old registration.
                updateRegistration(0, viewModelPreconditionsDenied);


                if (viewModelPreconditionsDenied != null) {
                    // read viewModel.preconditionsDenied.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied1 = viewModelPreconditionsDenied.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Bits 0x8 to 0x40 are set only in the local copy and record which branch the
                // value took.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied = androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied1;
            // Example: preconditionsDenied true gives VISIBLE and the v_these_need_enabled string;
            // false, a null observable or a null view model leaves the boolean false and gives
            // GONE with v_dev_unavailable_hdr.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.preconditionsDenied.get() ? View.VISIBLE : View.GONE
            viewModelPreconditionsDeniedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.preconditionsDenied.get() ? @string/v_these_need_enabled : @string/v_dev_unavailable_hdr
            text1TextViewAndroidStringVTheseNeedEnabledText1TextViewAndroidXDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDeniedAndroidStringVDevUnavailableHdr = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDenied) ? (text1TextView.getResources().getString(R.string.v_these_need_enabled)) : (text1TextView.getResources().getString(R.string.v_dev_unavailable_hdr)));
        }
        // Bit 0x4 comes only from invalidateAll, so the listeners are attached on the first pass
        // and after full invalidations, not on every view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.continueButton.setOnClickListener(mCallback156);
            this.removeVideoTabButton.setOnClickListener(mCallback157);
        }
        // The continue button and the second text share one visibility value, so they always
        // appear and disappear together.
        if ((dirtyFlags & 0x7L) != 0) {

            this.continueButton.setVisibility(viewModelPreconditionsDeniedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.text1TextView, text1TextViewAndroidStringVTheseNeedEnabledText1TextViewAndroidXDatabindingViewDataBindingSafeUnboxViewModelPreconditionsDeniedAndroidStringVDevUnavailableHdr);
            this.text2TextView.setVisibility(viewModelPreconditionsDeniedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 2 : {
                // The view model is read once into a local at click time; a click while none is
                // set is ignored.
                com.britetix.moments.ui.home.videopage.devicelist.EmptyVideoDeviceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRemoveVideoTabButtonClicked();
                }
                break;
            }
            case 1 : {
                com.britetix.moments.ui.home.videopage.devicelist.EmptyVideoDeviceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinueButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
