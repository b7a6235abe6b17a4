/*
 * Keeps a locked-state layout in step with an FwuCheckedBaseViewModel. The layout has a root
 * LinearLayout and a TextView whose text is one formatted string resource. Setting the view model,
 * or a change in any of its four observable string fields, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits; if any is set, it rereads all four
 * fields and rebuilds the whole text. The setter, the field callbacks and the rebind all share the
 * bits, so each read or write of them holds the binding's own lock.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public class ViewFwuLockedBindingImpl extends ViewFwuLockedBinding  {

    /**
     * Both lookup tables stay null, so mapBindings collects only the tagged views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewFwuLockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 2 views, with 0 the root LinearLayout and 1 the
        // TextView, which the private constructor casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewFwuLockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the registrations 0 to 3 that
        // executeBindings makes for the four string fields.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting with a full invalidate makes the first pass set the text even before any view
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces every pending bit, including the all-ones start value, with
                // 0x20 alone, which lies inside the 0x3f mask, so the whole text is rebuilt.
                mDirtyFlags = 0x20L;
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
        // Only variable id 3 is taken; any other id changes nothing and returns false.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 alone passes the 0x3f test, so the next pass reads the new model's fields
            // and moves the listener registrations to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 language code, 1 version, 2
        // headset name, 3 language. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirmwareLanguageCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeadsetName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirmwareLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareLanguageCode(androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareLanguageCode, int fieldId) {
        // Only fieldId 0, the id reported when the observable's whole value changes, sets the bit;
        // other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetName(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadsetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareLanguage(androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits and get a later rebind of their own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirmwareLanguageCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirmwareVersion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeadsetName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirmwareLanguage = null;
        java.lang.String viewModelFirmwareLanguageCodeGet = null;
        java.lang.String viewModelFirmwareVersionGet = null;
        java.lang.String viewModelHeadsetNameGet = null;
        java.lang.String viewModelFirmwareLanguageGet = null;

        java.lang.String androidStringFwuInfoLockedText = null;
        // Every bit is in the 0x3f mask, so any change rebuilds the full text. For example, a new
        // headset name sets only 0x4; 0x4 & 0x3f is nonzero, so all four fields are read again.
        if ((dirtyFlags & 0x3fL) != 0) {



                // With no view model the four fields stay null, so the registrations below drop
                // their listeners and the string is formatted with null arguments.
                if (viewModel != null) {
                    // read viewModel.firmwareLanguageCode
                    viewModelFirmwareLanguageCode = viewModel.getFirmwareLanguageCode();
                    // read viewModel.firmwareVersion
                    viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                    // read viewModel.headsetName
                    viewModelHeadsetName = viewModel.getHeadsetName();
                    // read viewModel.firmwareLanguage
                    viewModelFirmwareLanguage = viewModel.getFirmwareLanguage();
                }
                // Registering on every pass moves each listener onto a replaced model or field
                // object, so later changes arrive through onFieldChange under these slot numbers.
                updateRegistration(0, viewModelFirmwareLanguageCode);
                updateRegistration(1, viewModelFirmwareVersion);
                updateRegistration(2, viewModelHeadsetName);
                updateRegistration(3, viewModelFirmwareLanguage);


                if (viewModelFirmwareLanguageCode != null) {
                    // read viewModel.firmwareLanguageCode.get()
                    viewModelFirmwareLanguageCodeGet = viewModelFirmwareLanguageCode.get();
                }
                if (viewModelFirmwareVersion != null) {
                    // read viewModel.firmwareVersion.get()
                    viewModelFirmwareVersionGet = viewModelFirmwareVersion.get();
                }
                if (viewModelHeadsetName != null) {
                    // read viewModel.headsetName.get()
                    viewModelHeadsetNameGet = viewModelHeadsetName.get();
                }
                if (viewModelFirmwareLanguage != null) {
                    // read viewModel.firmwareLanguage.get()
                    viewModelFirmwareLanguageGet = viewModelFirmwareLanguage.get();
                }

                // Arguments are passed as headset name, firmware version, language code, then
                // language, so the placeholders in fwu_info_locked_text follow this order.
                androidStringFwuInfoLockedText = mboundView1.getResources().getString(R.string.fwu_info_locked_text, viewModelHeadsetNameGet, viewModelFirmwareVersionGet, viewModelFirmwareLanguageCodeGet, viewModelFirmwareLanguageGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringFwuInfoLockedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firmwareLanguageCode
        flag 1 (0x2L): viewModel.firmwareVersion
        flag 2 (0x4L): viewModel.headsetName
        flag 3 (0x8L): viewModel.firmwareLanguage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
