/*
 * Shows the firmware banner from a FirmwareStatusViewModel: the banner container is toggled by
 * whether firmwareText holds a value, and its TextView shows that text. setViewModel and changes
 * to the firmwareText observable set bits in mDirtyFlags and request a rebind. executeBindings
 * reads the text, registers the observable as local field 0 and writes both views. A banner click
 * is forwarded to onBannerClicked on the view model set at that moment. Dirty bits: 0x1 is
 * firmwareText changed, 0x2 is a new view model, 0x4 is a full rebind, and 0x8 and 0x10 are set
 * only inside executeBindings.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewFirmwareStatusBindingImpl extends ViewFirmwareStatusBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views beyond the tagged ones, so slots 0 and 1 are the whole bindings array.
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /**
     * Source id 1 is the only one, so the click handler has no switch.
     */
    private final android.view.View.OnClickListener mCallback146;

    /**
     * Replaced with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewFirmwareStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewFirmwareStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: firmwareText.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback146 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 4 is the viewModel variable id; other ids return false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirmwareText((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFirmwareText(ObservableField ViewModelFirmwareText, int fieldId) {
        // Only a whole-field change, fieldId 0, marks the text dirty.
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
        java.lang.String viewModelFirmwareText = null;
        long dirtyFlags = 0;
        ObservableField ViewModelFirmwareText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareTextNOTJavaLangObjectNull = false;
        synchronized (this) {
            // Taking and clearing the bits together lets a text change during this pass schedule
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareTextJavaLangObjectNull = false;
        java.lang.String viewModelFirmwareTextEmptyStringViewModelFirmwareText = null;
        com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the text; with no view model or no firmwareText, the text
        // is null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.firmwareText
                    ViewModelFirmwareText = viewModel.getFirmwareText();
                }
                // Moves local field 0 to the current firmwareText so later set() calls reach
                // onFieldChange.
                updateRegistration(0, ViewModelFirmwareText);


                if (ViewModelFirmwareText != null) {
                    // read ViewModel.firmwareText.get()
                    viewModelFirmwareText = (java.lang.String) ViewModelFirmwareText.get();
                }


                // read ViewModel.firmwareText != null
                androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareTextNOTJavaLangObjectNull = (viewModelFirmwareText) != (null);

                // read ViewModel.firmwareText == null
                androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareTextJavaLangObjectNull = (viewModelFirmwareText) == (null);

            // Records the null branch in the local flags: 0x10 for a null text, 0x8 otherwise.
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareTextJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // (ViewModel.firmwareText) == (null) ? "" : ViewModel.firmwareText
                viewModelFirmwareTextEmptyStringViewModelFirmwareText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareTextJavaLangObjectNull) ? ("") : (viewModelFirmwareText));
        }
        // Example: with a null text, bindVisible gets false and setText gets the empty string;
        // with a non-null string s, bindVisible gets true and setText gets s, so the TextView is
        // never given null.
        if ((dirtyFlags & 0x7L) != 0) {
            FrameLayoutBindings.bindVisible(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelFirmwareTextNOTJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelFirmwareTextEmptyStringViewModelFirmwareText);
        }
        // The click listener is attached only on a full rebind, since it reads mViewModel when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback146);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks made while no view model is set are ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onBannerClicked();
        }
    }
}
