/*
 * Keeps a device technical-info screen in step with its view model. Seven observable fields are
 * registered as local fields 0 to 6. A change to any of them, a new view model or a full
 * invalidation only sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads and re-registers just the observables whose masks
 * match, then writes the text views, the hardware-version label's visibility, the toolbar title
 * and the toolbar's back listener. A back tap arrives through the generated click callback and is
 * passed to whichever view model is current at that moment.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the video technical-info layout to its VideoTechnicalInfoViewModel. Dirty bits: 0x1
 * skuIdText, 0x2 serialNumberText, 0x4 britetixSoundPlusVersionText, 0x8 showHardwareVersion, 0x10
 * productIdText, 0x20 deviceNameText, 0x40 firmwareVersionText, 0x80 view model replaced, 0x100
 * full invalidation.
 */
public class ViewVideoTechnicalInfoBindingImpl extends ViewVideoTechnicalInfoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound data, placed in slots 9 to 17 of the bindings array.
     * Slots 0 to 8 hold the root, the toolbar and the views that receive bound values, so together
     * they fill the 18 slots requested in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.aboutPythonDeviceHeaderTextView, 10);
        sViewsWithIds.put(R.id.nameLabelTextView, 11);
        sViewsWithIds.put(R.id.firmwareVersionLabelTextView, 12);
        sViewsWithIds.put(R.id.productIdLabelTextView, 13);
        sViewsWithIds.put(R.id.serialNumberLabelTextView, 14);
        sViewsWithIds.put(R.id.skuIdLabelTextView, 15);
        sViewsWithIds.put(R.id.aboutBritetixSoundPlusHeaderTextView, 16);
        sViewsWithIds.put(R.id.britetixSoundPlusVersionLabelTextView, 17);
    }
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewVideoTechnicalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array, one slot for each view index 0 to 17 cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewVideoTechnicalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching ids 0 to 6 in onFieldChange and the
        // indices passed to updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        // Clears the tags the layout put on bound views so mapBindings could find them, which
        // leaves those tags free for other use.
        this.firmwareVersionValueTextView.setTag(null);
        this.hardwareVersionLabelTextView.setTag(null);
        this.britetixSoundPlusVersionValueTextView.setTag(null);
        this.nameValueTextView.setTag(null);
        this.productIdValueTextView.setTag(null);
        this.serialNumberValueTextView.setTag(null);
        this.skuIdValueTextView.setTag(null);
        this.technicalInfoLayout.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        // invalidate for executePendingBindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every mask tested in executeBindings: for example, 0x100 &
                // 0x181 and 0x100 & 0x1c0 are both non-zero. The next pass therefore re-reads
                // everything and also attaches the back listener, which only 0x100 triggers.
                // Assigning rather than OR-ing drops other bits, which this pass covers anyway.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; the views change on the next pending-bindings pass, not
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the binding-variable id of viewModel. Any other id returns false so the caller
        // knows this layout has no such variable.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.videopage.technicalinfo.VideoTechnicalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.videopage.technicalinfo.VideoTechnicalInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every view-model mask (0x181, 0x182, 0x180 up to 0x1c0) but not of
            // the 0x100-only back listener. A new view model therefore re-reads all seven
            // observables and the product name, while the listener stays attached.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 4 changed; the views themselves are
        // refreshed later by the requested rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so each case
        // must keep the same number as its registration. An unknown id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSkuIdText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSerialNumberText((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelBritetixSoundPlusVersionText((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelShowHardwareVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelProductIdText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceNameText((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelFirmwareVersionText((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSkuIdText(ObservableField ViewModelSkuIdText, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableField.set reports a
        // new value; other ids are ignored. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialNumberText(ObservableField ViewModelSerialNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBritetixSoundPlusVersionText(ObservableField ViewModelBritetixSoundPlusVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHardwareVersion(androidx.databinding.ObservableBoolean ViewModelShowHardwareVersion, int fieldId) {
        // An ObservableBoolean also reports a flip with field id 0. Bit 0x8 reruns both the read
        // and the visibility write for the hardware label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductIdText(ObservableField ViewModelProductIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNameText(ObservableField ViewModelDeviceNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareVersionText(ObservableField ViewModelFirmwareVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and schedules another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField viewModelSkuIdText = null;
        com.britetix.moments.ui.home.videopage.technicalinfo.VideoTechnicalInfoViewModel viewModel = mViewModel;
        // 0 equals View.VISIBLE, but the value is only used under mask 0x188, and that branch
        // always overwrites it with VISIBLE or GONE.
        int viewModelShowHardwareVersionViewHidden = 0;
        java.lang.String viewModelBritetixSoundPlusVersionTextString = null;
        java.lang.String viewModelSerialNumberTextString = null;
        java.lang.String viewModelFirmwareVersionTextString = null;
        java.lang.String viewModelProductName = null;
        ObservableField viewModelSerialNumberText = null;
        ObservableField viewModelBritetixSoundPlusVersionText = null;
        ObservableField viewModelProductIdText = null;
        androidx.databinding.ObservableBoolean viewModelShowHardwareVersion = null;
        java.lang.String deviceNameBindGet = null;
        java.lang.String productIdBindGet = null;
        ObservableField viewModelDeviceNameText = null;
        ObservableField viewModelFirmwareVersionText = null;
        boolean viewModelShowHardwareVersionGet = false;
        java.lang.String viewModelSkuIdTextString = null;

        // 0x1ff is the union of bits 0x1 through 0x100, so all reads are skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked mask: 0x181 = 0x100 | 0x80 | 0x1. The SKU text is re-read on full
            // invalidation, a view-model swap or its own field change, but not when, for example,
            // only the serial number (0x2) changed.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read ViewModel.skuIdText
                    viewModelSkuIdText = null;
                if (viewModel != null) {
                    viewModelSkuIdText = viewModel.getSkuIdText();
                }
                // Moves the field-0 listener onto the observable the current view model returns
                // and off the previous one. With no view model, null is passed, which just drops
                // the old registration.
                updateRegistration(0, viewModelSkuIdText);


                // A null observable leaves the string null, and the matching setText later empties
                // the text view.
                if (viewModelSkuIdText != null) {
                    // read ViewModel.skuIdText.get()
                    viewModelSkuIdTextString = (java.lang.String) viewModelSkuIdText.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read ViewModel.serialNumberText
                    viewModelSerialNumberText = null;
                if (viewModel != null) {
                    viewModelSerialNumberText = viewModel.getSerialNumberText();
                }
                updateRegistration(1, viewModelSerialNumberText);


                if (viewModelSerialNumberText != null) {
                    // read ViewModel.serialNumberText.get()
                    viewModelSerialNumberTextString = (java.lang.String) viewModelSerialNumberText.get();
                }
            }
            // The product name is a plain getter, not an observable, so nothing is registered for
            // it. It refreshes only when the view model is replaced or everything is invalidated,
            // which is mask 0x180.
            if ((dirtyFlags & 0x180L) != 0) {
                    // read ViewModel.productName
                    viewModelProductName = null;
                if (viewModel != null) {
                    viewModelProductName = viewModel.getProductName();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read ViewModel.britetixSoundPlusVersionText
                    viewModelBritetixSoundPlusVersionText = null;
                if (viewModel != null) {
                    viewModelBritetixSoundPlusVersionText = viewModel.getBritetixSoundPlusVersionText();
                }
                updateRegistration(2, viewModelBritetixSoundPlusVersionText);


                if (viewModelBritetixSoundPlusVersionText != null) {
                    // read ViewModel.britetixSoundPlusVersionText.get()
                    viewModelBritetixSoundPlusVersionTextString = (java.lang.String) viewModelBritetixSoundPlusVersionText.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read ViewModel.showHardwareVersion
                    viewModelShowHardwareVersion = null;
                if (viewModel != null) {
                    viewModelShowHardwareVersion = viewModel.getShowHardwareVersion();
                }
                updateRegistration(3, viewModelShowHardwareVersion);


                if (viewModelShowHardwareVersion != null) {
                    // read ViewModel.showHardwareVersion.get()
                    viewModelShowHardwareVersionGet = viewModelShowHardwareVersion.get();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if(viewModelShowHardwareVersionGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // hide the hardware version label unless it should be shown
                    viewModelShowHardwareVersionViewHidden = ((viewModelShowHardwareVersionGet) ? (View.VISIBLE) : (View.GONE));
            }
            // This and the later masks follow the same pattern: 0x100 | 0x80 plus the field's own
            // bit, here 0x10 for the product id.
            if ((dirtyFlags & 0x190L) != 0) {
                    // read ViewModel.productIdText
                    viewModelProductIdText = null;
                if (viewModel != null) {
                    viewModelProductIdText = viewModel.getProductIdText();
                }
                updateRegistration(4, viewModelProductIdText);


                if (viewModelProductIdText != null) {
                    // read ViewModel.productIdText.get()
                    productIdBindGet = (java.lang.String) viewModelProductIdText.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read ViewModel.deviceNameText
                    viewModelDeviceNameText = null;
                if (viewModel != null) {
                    viewModelDeviceNameText = viewModel.getDeviceNameText();
                }
                updateRegistration(5, viewModelDeviceNameText);


                if (viewModelDeviceNameText != null) {
                    // read ViewModel.deviceNameText.get()
                    deviceNameBindGet = (java.lang.String) viewModelDeviceNameText.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read ViewModel.firmwareVersionText
                    viewModelFirmwareVersionText = null;
                if (viewModel != null) {
                    viewModelFirmwareVersionText = viewModel.getFirmwareVersionText();
                }
                updateRegistration(6, viewModelFirmwareVersionText);


                if (viewModelFirmwareVersionText != null) {
                    // read ViewModel.firmwareVersionText.get()
                    viewModelFirmwareVersionTextString = (java.lang.String) viewModelFirmwareVersionText.get();
                }
            }
        }
        // Writes run after all reads and use the same masks, so each view is touched only when its
        // source was re-read in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.firmwareVersionValueTextView, viewModelFirmwareVersionTextString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The label is gone when there is no view model or the flag is false.
            this.hardwareVersionLabelTextView.setVisibility(viewModelShowHardwareVersionViewHidden);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.britetixSoundPlusVersionValueTextView, viewModelBritetixSoundPlusVersionTextString);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.nameValueTextView, deviceNameBindGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.productIdValueTextView, productIdBindGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.serialNumberValueTextView, viewModelSerialNumberTextString);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.skuIdValueTextView, viewModelSkuIdTextString);
        }
        // Only a full invalidation attaches the back listener. The listener object never changes
        // and reads mViewModel at tap time, so view-model swaps skip this step.
        if ((dirtyFlags & 0x100L) != 0) {

            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, backClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The title comes from the non-observable product name; with no view model it is set
            // to null.
            this.toolbar.setTitle(viewModelProductName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.britetix.moments.ui.home.videopage.technicalinfo.VideoTechnicalInfoViewModel viewModel = mViewModel;

        // sourceId is not checked because 1 is the only id this binding creates. With no view
        // model the tap is dropped.
        if (viewModel != null) {
            viewModel.onBackClicked();
        }
    }
}
