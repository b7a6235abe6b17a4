/*
 * Keeps the technical info screen in step with a TechnicalInfoViewModel. The constructor maps the
 * 23 layout views and schedules a first pass. setViewModel and the five observable listeners then
 * set dirty bits, and executeBindings snapshots those bits, rereads only the view model values
 * they cover and pushes them into the views. Plain getters such as names, serial numbers and sku
 * are reread only when the view model is replaced or everything is invalidated, while each of the
 * five observables is re-registered and reread on its own bit. Toolbar navigation clicks and long
 * clicks on the info block are routed to the view model current at event time.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.bindings.ViewBindings;
import com.britetix.moments.ui.home.discoverpage.StringWrapper;
import com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel;
import com.britetix.moments.ui.util.ExtensionsKtKt;

import androidx.databinding.DataBindingComponent;
import unnamed.CardBindings;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds TechnicalInfoViewModel to the technical info screen. Dirty bits: 0x1 outDatedFirmware, 0x2
 * textForSerialNumber, 0x4 britetixSoundPlusVersionText, 0x8 showSku, 0x10 regulatoryItemViewModel,
 * 0x20 viewModel replaced, 0x40 full invalidation. Bits 0x80 to 0x4000 exist only in the local
 * copy inside executeBindings, where they record which branch of a condition was taken.
 */
public class ViewTechnicalInfoBindingImpl extends ViewTechnicalInfoBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry ids but no binding expressions, mapped to slots 17 to 22 of the bindings
     * array; slots 0 to 16 hold the tagged views that this binding writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.aboutHeadsetDeviceHeaderTextView, 18);
        sViewsWithIds.put(R.id.nameLabelTextView, 19);
        sViewsWithIds.put(R.id.productIdLabelTextView, 20);
        sViewsWithIds.put(R.id.aboutBritetixSoundPlusHeaderTextView, 21);
        sViewsWithIds.put(R.id.britetixSoundPlusVersionLabelTextView, 22);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Toolbar navigation listener with source id 1. It never changes for the life of the binding,
     * so it is attached only on full invalidation, and it looks up mViewModel on each click.
     */
    private final android.view.View.OnClickListener mCallback139;
    // listeners
    private OnLongClickListenerImpl mViewModelInfoLongClickedAndroidViewViewOnLongClickListener;

    /**
     * mapBindings walks the root and fills a 23-slot array, placing tagged views by their tag
     * index and id-only views through sViewsWithIds, before the private constructor takes the
     * array.
     */
    public ViewTechnicalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewTechnicalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 gives one listener slot per observable the view model exposes, numbered 0
        // to 4 as in onFieldChange; the mapped views are handed to the base class fields by array
        // index.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.cradleLabelTextView.setTag(null);
        this.cradleValueTextView.setTag(null);
        this.firmwareVersionLabelTextView.setTag(null);
        this.firmwareVersionValueTextView.setTag(null);
        this.britetixSoundPlusVersionValueTextView.setTag(null);
        this.leftSerialNumberLabelTextView.setTag(null);
        this.leftSerialNumberValueTextView.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nameValueTextView.setTag(null);
        this.productIdValueTextView.setTag(null);
        this.regulatoryCertificationLayout.setTag(null);
        this.rightSerialNumberLabelTextView.setTag(null);
        this.rightSerialNumberValueTextView.setTag(null);
        this.skuLabelTextView.setTag(null);
        this.skuValueTextView.setTag(null);
        this.technicalInfoLayout.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so lookups from the view find it.
        setRootTag(root);
        // listeners
        mCallback139 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback139 is created, because the first pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings,
                // so every block runs and other pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by an observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only id handled; any other id returns false so the caller knows
        // nothing was bound.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 makes the next pass reread every plain getter and re-register all five
            // observables against the new model. A null model leaves the views at their defaults:
            // null texts, cradle and sku rows GONE, and the up-to-date firmware branch with a 16dp
            // margin.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 outDatedFirmware, 1
        // textForSerialNumber, 2 britetixSoundPlusVersionText, 3 showSku, 4 regulatoryItemViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOutDatedFirmware((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTextForSerialNumber((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelBritetixSoundPlusVersionText((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelShowSku((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRegulatoryItemViewModel((com.britetix.moments.ui.util.observables.SmartObservableField<java.lang.Object>) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableBoolean or ObservableField reports when its value
     * changes, sets a bit and returns true so the base class schedules a pass; any other id
     * returns false. Bit 0x1 reruns the firmware block: label visibility, top margin and the
     * choice of firmware text.
     */
    private boolean onChangeViewModelOutDatedFirmware(androidx.databinding.ObservableBoolean ViewModelOutDatedFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the 0x62 blocks, which set the right serial number label text.
     */
    private boolean onChangeViewModelTextForSerialNumber(ObservableField ViewModelTextForSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rereads and reapplies only the sound-plus version text.
     */
    private boolean onChangeViewModelBritetixSoundPlusVersionText(ObservableField ViewModelBritetixSoundPlusVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes the shared visibility of both sku views.
     */
    private boolean onChangeViewModelShowSku(androidx.databinding.ObservableBoolean ViewModelShowSku, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rebinds regulatoryCertificationLayout with the field's current value and the view
     * model's item binding.
     */
    private boolean onChangeViewModelRegulatoryItemViewModel(com.britetix.moments.ui.util.observables.SmartObservableField<java.lang.Object> ViewModelRegulatoryItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below tests a mask containing 0x20 and 0x40. Replacing the view model or
     * invalidating everything therefore reruns all of them, while an observable bit reruns only
     * its own block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        TechnicalInfoViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or an observable is null: null
        // text, false flags and zero ints.
        java.lang.String viewModelBritetixSoundPlusVersionTextGet = null;
        boolean viewModelOutDatedFirmwareGet = false;
        java.lang.String viewModelOutDatedFirmwareTextGet = null;
        java.lang.Object viewModelRegulatoryItemViewModelGet = null;
        ObservableField viewModelRegulatoryItemViewModel = null;
        java.lang.String viewModelUpToDataFirmwareTextGet = null;
        StringWrapper viewModelTextForSerialNumberGet = null;
        ObservableBoolean viewModelOutDatedFirmware = null;
        java.lang.String viewModelCradleSerialNumber = null;
        android.view.View.OnLongClickListener viewModelInfoLongClickedAndroidViewViewOnLongClickListenerAndroidViewViewOnLongClickListener = null;
        java.lang.String viewModelRightSerialNumber = null;
        java.lang.String viewModelHeadsetName = null;
        ObservableField viewModelBritetixSoundPlusVersionText = null;
        ObservableField viewModelTextForSerialNumber = null;
        int cradleSerialNumberVisibility = 0;
        ObservableBoolean viewModelShowSku = null;
        boolean viewModelShowSkuGet = false;
        int skuVisibility = 0;
        int viewModelOutDatedFirmwareTopMargin = 0;
        java.lang.String viewModelProductId = null;
        java.lang.String viewModelCustomName = null;
        ItemBinding viewModelItemBinding = null;
        java.lang.String viewModelLeftSerialNumber = null;
        boolean viewModelCradleSerialNumberNotNull = false;
        boolean viewModelLeftSerialNumberIsNull = false;
        boolean viewModelLeftSerialNumberNotNull = false;
        java.lang.String viewModelSku = null;

        // The outer mask is wider than the inner 0x60 test, so a lone observable bit enters here
        // and then skips the plain-getter block.
        if (((dirtyFlags & 0x7fL) != 0)) {


            // Plain getters are not observable, so they are reread only on 0x20 or 0x40; a change
            // inside the model reaches these views only through one of those.
            if (((dirtyFlags & 0x60L) != 0)) {
                    // With a null model every value here stays null, so the cradle row turns GONE
                    // and the listener local stays null. In that case mboundView2 gets no
                    // long-click listener. Otherwise one listener instance is created once and
                    // retargeted with setValue on each replacement.
                    if (viewModel != null) {
                        // read viewModel.rightSerialNumber
                        viewModelRightSerialNumber = viewModel.getRightSerialNumber();
                        // read viewModel.cradleSerialNumber
                        viewModelCradleSerialNumber = viewModel.getCradleSerialNumber();
                        // read viewModel.customName
                        viewModelCustomName = viewModel.getCustomName();
                        // read viewModel.leftSerialNumber
                        viewModelLeftSerialNumber = viewModel.getLeftSerialNumber();
                        // read viewModel.headsetName
                        viewModelHeadsetName = viewModel.getHeadsetName();
                        // read viewModel.productId
                        viewModelProductId = viewModel.getProductId();
                        // read viewModel.sku
                        viewModelSku = viewModel.getSku();


                        // read viewModel::infoLongClicked
                        viewModelInfoLongClickedAndroidViewViewOnLongClickListenerAndroidViewViewOnLongClickListener = (((mViewModelInfoLongClickedAndroidViewViewOnLongClickListener == null) ? (mViewModelInfoLongClickedAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mViewModelInfoLongClickedAndroidViewViewOnLongClickListener).setValue(viewModel));
                    }


                // read viewModel.cradleSerialNumber != null
                viewModelCradleSerialNumberNotNull = (viewModelCradleSerialNumber) != (null);
                // read viewModel.leftSerialNumber == null
                viewModelLeftSerialNumberIsNull = (viewModelLeftSerialNumber) == (null);
                // read viewModel.leftSerialNumber != null
                viewModelLeftSerialNumberNotNull = (viewModelLeftSerialNumber) != (null);
            if((dirtyFlags & 0x60L) != 0) {
                if(viewModelCradleSerialNumberNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.cradleSerialNumber != null ? View.VISIBLE : View.GONE
                cradleSerialNumberVisibility = ((viewModelCradleSerialNumberNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

        }

        // Runs for a firmware flag change (0x1) or a new model, and also records the branch bits
        // that pick which firmware text to read.
        if (((dirtyFlags & 0x61L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.outDatedFirmware
                    viewModelOutDatedFirmware = viewModel.getOutDatedFirmware();
                }
                // Registers slot 0 on the model's current ObservableBoolean so its later changes
                // set 0x1; passing null drops the registration left from a previous model.
                updateRegistration(0, viewModelOutDatedFirmware);


                // A null observable reads as false, which is the up-to-date branch.
                if (viewModelOutDatedFirmware != null) {
                    // read viewModel.outDatedFirmware.get()
                    viewModelOutDatedFirmwareGet = viewModelOutDatedFirmware.get();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelOutDatedFirmwareGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.outDatedFirmware.get() ? 0dp : 16dp
                viewModelOutDatedFirmwareTopMargin = ((viewModelOutDatedFirmwareGet) ? (ExtensionsKtKt.dpToPx(0)) : (ExtensionsKtKt.dpToPx(16)));
            // 0x1000 marks the outdated branch and 0x800 the up-to-date branch, so only the text
            // the ternary below uses is read. For example, outDatedFirmware true sets 0x1000,
            // getOutDatedFirmwareText is called, and the up-to-date text stays null.
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelOutDatedFirmwareGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Runs on a regulatory field change (0x10) or a new model; itemBinding is reread here too
        // because both feed the same call at the end.
        if (((dirtyFlags & 0x70L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.regulatoryItemViewModel
                    viewModelRegulatoryItemViewModel = viewModel.getRegulatoryItemViewModel();
                }
                // The slot 4 listener makes a new value in this field set 0x10.
                updateRegistration(4, viewModelRegulatoryItemViewModel);


                if (viewModelRegulatoryItemViewModel != null) {
                    // read viewModel.regulatoryItemViewModel.get()
                    viewModelRegulatoryItemViewModelGet = viewModelRegulatoryItemViewModel.get();
                }
        }

        if (((dirtyFlags & 0x62L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.textForSerialNumber
                    viewModelTextForSerialNumber = viewModel.getTextForSerialNumber();
                }
                // Slot 1. The field's value is cast to StringWrapper, so any other type stored
                // there throws ClassCastException.
                updateRegistration(1, viewModelTextForSerialNumber);


                if (viewModelTextForSerialNumber != null) {
                    // read viewModel.textForSerialNumber.get()
                    viewModelTextForSerialNumberGet = (StringWrapper) viewModelTextForSerialNumber.get();
                }
        }

        if (((dirtyFlags & 0x64L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.britetixSoundPlusVersionText
                    viewModelBritetixSoundPlusVersionText = viewModel.getBritetixSoundPlusVersionText();
                }
                // Slot 2. The value must be a String or null.
                updateRegistration(2, viewModelBritetixSoundPlusVersionText);


                if (viewModelBritetixSoundPlusVersionText != null) {
                    // read viewModel.britetixSoundPlusVersionText.get()
                    viewModelBritetixSoundPlusVersionTextGet = (java.lang.String) viewModelBritetixSoundPlusVersionText.get();
                }
        }

        if (((dirtyFlags & 0x68L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.showSku
                    viewModelShowSku = viewModel.getShowSku();
                }
                // Slot 3, reread when showSku changes (0x8) or the model is replaced.
                updateRegistration(3, viewModelShowSku);


                // A null field reads as false, which hides both sku views.
                if (viewModelShowSku != null) {
                    // read viewModel.showSku.get()
                    viewModelShowSkuGet = viewModelShowSku.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelShowSkuGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.showSku.get() ? View.VISIBLE : View.GONE
                skuVisibility = ((viewModelShowSkuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Reached only when the firmware block took the outdated branch in this pass.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.outDatedFirmwareText
                    viewModelOutDatedFirmwareTextGet = viewModel.getOutDatedFirmwareText();
                }
        }

        // Reached only on the up-to-date branch, which also covers a null model or a null flag.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.upToDataFirmwareText
                    viewModelUpToDataFirmwareTextGet = viewModel.getUpToDataFirmwareText();
                }
        }
        java.lang.String firmwareVersionText = null;
        // Uses the same 0x61 mask as the firmware block, so the branch bits are always fresh when
        // this runs; without that bit the firmware views are left untouched below.
        if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.outDatedFirmware.get() ? viewModel.outDatedFirmwareText : viewModel.upToDataFirmwareText
            firmwareVersionText = viewModelOutDatedFirmwareGet ? viewModelOutDatedFirmwareTextGet : viewModelUpToDataFirmwareTextGet;
        }

        // Cradle label and value share one visibility: VISIBLE when the cradle serial is non-null,
        // GONE otherwise. The left serial label gets the is-null flag and the value gets the
        // not-null flag, through two different ViewBindings adapters.
        if ((dirtyFlags & 0x60L) != 0) {

            this.cradleLabelTextView.setVisibility(cradleSerialNumberVisibility);
            TextViewBindingAdapter.setText(this.cradleValueTextView, viewModelCradleSerialNumber);
            this.cradleValueTextView.setVisibility(cradleSerialNumberVisibility);
            ViewBindings.setVisibilityOff(this.leftSerialNumberLabelTextView, viewModelLeftSerialNumberIsNull);
            TextViewBindingAdapter.setText(this.leftSerialNumberValueTextView, viewModelLeftSerialNumber);
            ViewBindings.setVisibility(this.leftSerialNumberValueTextView, viewModelLeftSerialNumberNotNull);
            // The true argument keeps mboundView2 long-clickable even when the listener passed is
            // null.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLongClick(this.mboundView2, viewModelInfoLongClickedAndroidViewViewOnLongClickListenerAndroidViewViewOnLongClickListener, true);
            TextViewBindingAdapter.setText(this.nameValueTextView, viewModelCustomName);
            TextViewBindingAdapter.setText(this.productIdValueTextView, viewModelProductId);
            TextViewBindingAdapter.setText(this.rightSerialNumberValueTextView, viewModelRightSerialNumber);
            TextViewBindingAdapter.setText(this.skuValueTextView, viewModelSku);
            // The title comes from headsetName, while customName fills nameValueTextView.
            this.toolbar.setTitle(viewModelHeadsetName);
        }
        // Outdated firmware shows the label and gives the value a dpToPx(0) top margin; up to date
        // passes dpToPx(16).
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindings.setVisibility(this.firmwareVersionLabelTextView, viewModelOutDatedFirmwareGet);
            CardBindings.setTopMargin(this.firmwareVersionValueTextView, viewModelOutDatedFirmwareTopMargin);
            TextViewBindingAdapter.setText(this.firmwareVersionValueTextView, firmwareVersionText);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.britetixSoundPlusVersionValueTextView, viewModelBritetixSoundPlusVersionTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            FrameLayoutBindings.bindItemViewModel(this.regulatoryCertificationLayout, viewModelRegulatoryItemViewModelGet, viewModelItemBinding);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The right serial label text comes from textForSerialNumber, so it can change without
            // the serial number changing.
            TextViewBindings.bindText(this.rightSerialNumberLabelTextView, viewModelTextForSerialNumberGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // VISIBLE when showSku is true, GONE otherwise, for both sku views alike.
            this.skuLabelTextView.setVisibility(skuVisibility);
            this.skuValueTextView.setVisibility(skuVisibility);
        }
        // Attached only on full invalidation. The listener calls back into this binding rather
        // than holding a model, so replacing the model needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {

            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.mCallback139);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel viewModel = mViewModel;

        // The model is read at click time, so a click with no model set does nothing; sourceId is
        // not checked because this binding creates only callback 1.
        if (viewModel != null) {
            viewModel.onBackClicked();
        }
    }
    // Listener Stub Implementations
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        /**
         * Retargeted by executeBindings on each model replacement; the binding keeps this one
         * instance in its listener field.
         */
        private com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel value;
        public OnLongClickListenerImpl setValue(com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel value) {
            this.value = value;
            // A null model yields null, so the caller attaches no listener at all.
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) { 
            // The model's return value becomes the long-click result and decides whether the event
            // is consumed.
            return this.value.infoLongClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
