/*
 * Binds a headset-capabilities view model to six text views, a recycler list, a collapsing toolbar
 * and a toolbar. Each observable field of the view model sets one bit in mDirtyFlags through
 * onFieldChange. setViewModel sets bit 0x80 and invalidateAll sets bit 0x100, and both then
 * request a rebind. executeBindings takes and clears the bits, reads only the fields whose masks
 * match, re-registers listeners on those fields and pushes their values to the views. A click on
 * the toolbar's navigation icon goes through mCallback225 to _internalCallbackOnClick, which calls
 * closeScreen on the current view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CollapsingToolbarLayoutBindings;
import com.britetix.moments.ui.bindings.ToolbarBindings;

import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import com.britetix.moments.ui.bindings.RecyclerViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewHeadsetCapabilitiesBindingImpl extends ViewHeadsetCapabilitiesBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone, so
     * mapBindings reaches every view through its binding index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView1;
    /**
     * In executeBindings, mboundView1 to mboundView6 receive, in order, the headset name,
     * bluetooth name, product SKU, firmware version, latest firmware version and firmware-locked
     * text.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    /**
     * Filled from the view model's items list and item binding through the binding collection
     * adapter.
     */
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    /**
     * Its title fonts and the toolbar's navigation click are set only when bit 0x100 is set, that
     * is after invalidateAll.
     */
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView8;
    private final androidx.appcompat.widget.Toolbar mboundView9;
    // listeners
    private final View.OnClickListener mCallback225;

    /**
     * mapBindings walks the root and fills a 10-slot array: index 0 is the root layout and indexes
     * 1 to 9 are the bound views below.
     */
    public ViewHeadsetCapabilitiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewHeadsetCapabilitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, slots 0 to 6, that onFieldChange handles;
        // bindings[0] becomes headsetCapabilitiesLayout in the base class.
        super(bindingComponent, root, 7
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers from the views once mapBindings has used
        // them.
        this.headsetCapabilitiesLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.Toolbar) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // listeners
        mCallback225 = new OnClickListener(this, 1);
        // Marks every binding pending, so the first pass fills all views and registers all field
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update mask in executeBindings contains 0x100, so this single bit forces
                // all reads and writes, including the fonts and the click listener that depend on
                // no field.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable; any other id returns false to tell the caller the
        // variable was not handled.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.debug.headsetcapabilities.HeadsetCapabilitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.debug.headsetcapabilities.HeadsetCapabilitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every field mask, so a new view model refreshes all views and moves every
            // listener onto the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that the viewModel variable changed before the rebind
        // is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; for example,
        // slot 3 is headsetName and sets bit 0x8. A true result tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLatestFirmwareVersion((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelBluetoothName((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelFirmwareVersion((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelHeadsetName((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelProductSku((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelFirmwareLocked((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelItems((DiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLatestFirmwareVersion(androidx.databinding.ObservableField ViewModelLatestFirmwareVersion, int fieldId) {
        // fieldId 0 means the whole observable value changed; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBluetoothName(androidx.databinding.ObservableField ViewModelBluetoothName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareVersion(androidx.databinding.ObservableField ViewModelFirmwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetName(androidx.databinding.ObservableField ViewModelHeadsetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductSku(androidx.databinding.ObservableField ViewModelProductSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareLocked(androidx.databinding.ObservableField ViewModelFirmwareLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change sets only 0x40, so only the recycler adapter is rebound.
     */
    private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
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
        // Taking and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirmwareLockedGet = null;
        java.lang.String viewModelLatestFirmwareVersionGet = null;
        java.lang.String viewModelProductSkuGet = null;
        java.lang.String viewModelHeadsetNameGet = null;
        ItemBinding viewModelItemBindingInBindingComponent = null;
        androidx.databinding.ObservableField viewModelFirmwareLocked = null;
        androidx.databinding.ObservableField viewModelFirmwareVersion = null;
        androidx.databinding.ObservableField viewModelHeadsetName = null;
        androidx.databinding.ObservableField viewModelProductSku = null;
        androidx.databinding.ObservableField viewModelLatestFirmwareVersion = null;
        androidx.databinding.ObservableField viewModelBluetoothName = null;
        // Reads mViewModel once, so a concurrent setViewModel cannot swap the model partway
        // through the pass.
        com.britetix.moments.ui.debug.headsetcapabilities.HeadsetCapabilitiesViewModel viewModel = mViewModel;
        java.lang.String viewModelFirmwareVersionGet = null;
        java.lang.String viewModelBluetoothNameGet = null;
        DiffObservableList viewModelItems = null;

        // 0x1ff covers all nine flags; any set bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is latestFirmwareVersion (0x1), viewModel (0x80) and all (0x100). A change to
            // firmwareVersion alone sets only 0x4, so this block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.latestFirmwareVersion
                        viewModelLatestFirmwareVersion = viewModel.getLatestFirmwareVersion();
                    }
                    // This runs even when the field is null, which removes the listener from the
                    // previous field object; slot 0 routes later changes to
                    // onChangeViewModelLatestFirmwareVersion.
                    updateRegistration(0, viewModelLatestFirmwareVersion);


                    // A null field leaves the text null.
                    if (viewModelLatestFirmwareVersion != null) {
                        // read viewModel.latestFirmwareVersion.get()
                        viewModelLatestFirmwareVersionGet = (java.lang.String) viewModelLatestFirmwareVersion.get();
                    }
            }
            // 0x1c0 is items, viewModel and all. The item binding and the list are read together,
            // and both stay null when there is no view model.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItemBindingInBindingComponent = viewModel.getItemBinding();
                        viewModelItems = viewModel.getItems();
                    }
                    // Only the list is observed; the item binding is read again only on a new view
                    // model or a full invalidate.
                    updateRegistration(6, viewModelItems);
            }
            // 0x182 is bluetoothName (0x2) with the viewModel and all bits; it registers slot 1.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bluetoothName
                        viewModelBluetoothName = viewModel.getBluetoothName();
                    }
                    updateRegistration(1, viewModelBluetoothName);


                    if (viewModelBluetoothName != null) {
                        // read viewModel.bluetoothName.get()
                        viewModelBluetoothNameGet = (java.lang.String) viewModelBluetoothName.get();
                    }
            }
            // Same pattern for firmwareVersion (0x4, slot 2), headsetName (0x8, slot 3),
            // productSku (0x10, slot 4) and firmwareLocked (0x20, slot 5).
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firmwareVersion
                        viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                    }
                    updateRegistration(2, viewModelFirmwareVersion);


                    if (viewModelFirmwareVersion != null) {
                        // read viewModel.firmwareVersion.get()
                        viewModelFirmwareVersionGet = (java.lang.String) viewModelFirmwareVersion.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headsetName
                        viewModelHeadsetName = viewModel.getHeadsetName();
                    }
                    updateRegistration(3, viewModelHeadsetName);


                    if (viewModelHeadsetName != null) {
                        // read viewModel.headsetName.get()
                        viewModelHeadsetNameGet = (java.lang.String) viewModelHeadsetName.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productSku
                        viewModelProductSku = viewModel.getProductSku();
                    }
                    updateRegistration(4, viewModelProductSku);


                    if (viewModelProductSku != null) {
                        // read viewModel.productSku.get()
                        viewModelProductSkuGet = (java.lang.String) viewModelProductSku.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firmwareLocked
                        viewModelFirmwareLocked = viewModel.getFirmwareLocked();
                    }
                    updateRegistration(5, viewModelFirmwareLocked);


                    if (viewModelFirmwareLocked != null) {
                        // read viewModel.firmwareLocked.get()
                        viewModelFirmwareLockedGet = (java.lang.String) viewModelFirmwareLocked.get();
                    }
            }
        }
        // The write phase reuses the read masks, so a view is set only when its value was just
        // read. For example, dirty bits 0x8 update mboundView1 and nothing else.
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelHeadsetNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelBluetoothNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelProductSkuGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelFirmwareVersionGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelLatestFirmwareVersionGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelFirmwareLockedGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The four trailing nulls leave the adapter's optional settings at the library
            // defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelItemBindingInBindingComponent, viewModelItems, null, null, null, null);
        }
        // Set only on a full invalidate, because the fonts and the listener do not depend on the
        // view model.
        if ((dirtyFlags & 0x100L) != 0) {

            CollapsingToolbarLayoutBindings.bindCollapsedTitleFont(this.mboundView8, R.font.gn_elliot_web_regular);
            CollapsingToolbarLayoutBindings.bindExpandedTitleFont(this.mboundView8, R.font.gn_elliot_web_light);
            ToolbarBindings.bindOnNavigationIconClicked(this.mboundView9, mCallback225);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        com.britetix.moments.ui.debug.headsetcapabilities.HeadsetCapabilitiesViewModel viewModel = mViewModel;
        // viewModel != null


        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback225, with id 1, is the only callback. A click
        // that arrives before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.closeScreen();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.latestFirmwareVersion
        flag 1 (0x2L): viewModel.bluetoothName
        flag 2 (0x4L): viewModel.firmwareVersion
        flag 3 (0x8L): viewModel.headsetName
        flag 4 (0x10L): viewModel.productSku
        flag 5 (0x20L): viewModel.firmwareLocked
        flag 6 (0x40L): viewModel.items
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
