/*
 * Keeps the quick access switch, the permission hint and the visibility of the whole section in
 * step with QuickAccessToCallSettingsViewModel, and writes switch toggles back to it. Three
 * observables sit in local field slots 0 to 2: showPermissionText,
 * quickAccessToCallSettingsEnabled and fromChina. A change in one of them, or a new view model,
 * sets its bit in mDirtyFlags. The next executeBindings updates only the views whose mask meets
 * the changed bits. A user toggle goes two ways: the inverse listener sets
 * quickAccessToCallSettingsEnabled, and OnCheckedChangeListenerImpl forwards the event to the view
 * model's handler.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ViewQuickAccessToCallSettingsBindingImpl extends ViewQuickAccessToCallSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title text (slot 3) and infoText1 (slot 4) are listed here. The constructor's casts
     * show that slot 1 is the switch and slot 2 is infoText2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quickAccessToCallSettingsTextView, 3);
        sViewsWithIds.put(R.id.infoText1, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelQuickAccessToCallSettingsSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * One instance is created lazily and reused. setValue points it at the current view model, so
     * a swap does not allocate a new listener.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel value) {
            this.value = value;
            // A null view model gives a null listener, so executeBindings installs no forwarding
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
            this.value.quickAccessToCallSettingsSwitchCheckedChanged(button, isChecked);
        }
    }
    // Writes the switch state back to viewModel.quickAccessToCallSettingsEnabled
    private InverseBindingListener quickAccessToCallSettingsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called through the wrapper that CompoundButtonBindingAdapter.setListeners installs,
            // with the switch already in its new checked state.
            boolean quickAccessToCallSettingsSwitchIsChecked = quickAccessToCallSettingsSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.quickAccessToCallSettingsEnabled
            com.britetix.moments.ui.util.observables.SmartObservableBoolean viewModelQuickAccessToCallSettingsEnabled = null;
            // viewModel
            com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel viewModel = mViewModel;

            // If there is no view model, or its observable is null, the toggle is not written
            // anywhere.
            if ((viewModel != null)) {
                // read viewModel.quickAccessToCallSettingsEnabled
                viewModelQuickAccessToCallSettingsEnabled = viewModel.getQuickAccessToCallSettingsEnabled();


                if (viewModelQuickAccessToCallSettingsEnabled != null) {
                    viewModelQuickAccessToCallSettingsEnabled.set(quickAccessToCallSettingsSwitchIsChecked);
                }
            }
        }
    };

    public ViewQuickAccessToCallSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus slots 1 to 4 described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewQuickAccessToCallSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observable. Note the argument order: infoText1 comes from
        // slot 4, infoText2 from 2, the switch from 1 and the title from 3.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.infoText2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quickAccessToCallSettingsSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every mask (0x18, 0x19, 0x1a, 0x1c) contains it, so
                // invalidateAll refreshes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is also in every mask, so a new view model re-reads all three
            // observables and reinstalls the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls: 0 is showPermissionText, 1 is
        // quickAccessToCallSettingsEnabled and 2 is fromChina.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPermissionText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelQuickAccessToCallSettingsEnabled((com.britetix.moments.ui.util.observables.SmartObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFromChina((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the two below accept only fieldId 0. Each sets its own bit: 0x1, 0x2 or
     * 0x4.
     */
    private boolean onChangeViewModelShowPermissionText(androidx.databinding.ObservableBoolean ViewModelShowPermissionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuickAccessToCallSettingsEnabled(com.britetix.moments.ui.util.observables.SmartObservableBoolean ViewModelQuickAccessToCallSettingsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromChina(androidx.databinding.ObservableBoolean ViewModelFromChina, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so changes made during this pass set
            // new bits and schedule another pass.
            mDirtyFlags = 0;
        }
        int viewModelShowPermissionTextViewGONEViewVISIBLE = 0;
        boolean viewModelShowPermissionTextGet = false;
        OnCheckedChangeListenerImpl viewModelQuickAccessToCallSettingsSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel viewModel = mViewModel;
        boolean viewModelQuickAccessToCallSettingsEnabledGet = false;
        boolean viewModelFromChinaGet = false;
        androidx.databinding.ObservableBoolean viewModelShowPermissionText = null;
        com.britetix.moments.ui.util.observables.SmartObservableBoolean viewModelQuickAccessToCallSettingsEnabled = null;
        androidx.databinding.ObservableBoolean viewModelFromChina = null;
        int viewModelFromChinaViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 covers only the view model and invalidate bits. The listener does not depend on
            // any observable value, so a toggle never reinstalls it.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::quickAccessToCallSettingsSwitchCheckedChanged
                        viewModelQuickAccessToCallSettingsSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelQuickAccessToCallSettingsSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelQuickAccessToCallSettingsSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelQuickAccessToCallSettingsSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    }
            }

            // 0x19 means showPermissionText changed, the view model changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showPermissionText
                        viewModelShowPermissionText = viewModel.getShowPermissionText();
                    }
                // Moves slot 0's observation to the current observable. A null observable leaves
                // the slot unobserved and the value false.
                updateRegistration(0, viewModelShowPermissionText);


                if (viewModelShowPermissionText != null) {
                    // read viewModel.showPermissionText.get()
                    viewModelShowPermissionTextGet = viewModelShowPermissionText.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowPermissionTextGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showPermissionText.get() ? View.GONE : View.VISIBLE
                    viewModelShowPermissionTextViewGONEViewVISIBLE = ((viewModelShowPermissionTextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Example: a user toggle sets the observable, which notifies slot 1 and sets 0x2. The
            // masks give 0x2 & 0x1a = 0x2, but 0x2 & 0x18, 0x2 & 0x19 and 0x2 & 0x1c are all 0, so
            // only setChecked runs.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.quickAccessToCallSettingsEnabled
                        viewModelQuickAccessToCallSettingsEnabled = viewModel.getQuickAccessToCallSettingsEnabled();
                    }
                updateRegistration(1, viewModelQuickAccessToCallSettingsEnabled);


                if (viewModelQuickAccessToCallSettingsEnabled != null) {


                        // read viewModel.quickAccessToCallSettingsEnabled.get()
                        viewModelQuickAccessToCallSettingsEnabledGet = viewModelQuickAccessToCallSettingsEnabled.get();
                }
            }
            // 0x1c means fromChina changed, the view model changed, or everything was invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.fromChina
                        viewModelFromChina = viewModel.getFromChina();
                    }
                updateRegistration(2, viewModelFromChina);


                if (viewModelFromChina != null) {
                    // read viewModel.fromChina.get()
                    viewModelFromChinaGet = viewModelFromChina.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelFromChinaGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.fromChina.get() ? View.GONE : View.VISIBLE
                    viewModelFromChinaViewGONEViewVISIBLE = ((viewModelFromChinaGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // CompoundButtonBindingAdapter.setChecked does nothing when the switch already has
            // that state. This stops a loop between the switch and the inverse listener.
            CompoundButtonBindingAdapter.setChecked(this.quickAccessToCallSettingsSwitch, viewModelQuickAccessToCallSettingsEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // setListeners installs a wrapper that calls the given listener, if it is non-null,
            // and then the inverse listener. With a null view model only the write-back remains.
            CompoundButtonBindingAdapter.setListeners(this.quickAccessToCallSettingsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelQuickAccessToCallSettingsSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, quickAccessToCallSettingsSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // showPermissionText true hides infoText2; false shows it.
            this.infoText2.setVisibility(viewModelShowPermissionTextViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // fromChina true hides the whole root layout; false shows it.
            this.mboundView0.setVisibility(viewModelFromChinaViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPermissionText
        flag 1 (0x2L): viewModel.quickAccessToCallSettingsEnabled
        flag 2 (0x4L): viewModel.fromChina
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.fromChina.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.fromChina.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.showPermissionText.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.showPermissionText.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
