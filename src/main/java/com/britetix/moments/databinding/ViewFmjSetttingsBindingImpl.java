/*
 * Binds the view_fmj_setttings layout. The observable fmjEnabled flag sets both the switch's
 * checked state and one text view's visibility, and the switch's change events go to the view
 * model's onSettingSwitchCheckedChanged. Two click listeners call closeScreen from the toolbar's
 * navigation icon and onHowItWorksClicked from a relative layout. In mDirtyFlags, 0x1 means the
 * flag's value changed, 0x2 means the model was replaced and 0x4 means a full invalidate.
 * executeBindings takes and clears that mask under the lock, then binds each group only when its
 * bits are set: 0x7 for the flag-driven state, 0x6 for the change listener and 0x4 alone for the
 * click listeners.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewFmjSetttingsBindingImpl extends ViewFmjSetttingsBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headline, 5);
        sViewsWithIds.put(R.id.settings_switch, 6);
        sViewsWithIds.put(R.id.fmj_setting_text, 7);
        // These four views have ids but no binding expressions, so they take slots 5 to 8 after
        // the bound slots 0 to 4. That is why the array size passed to mapBindings is 9.
        sViewsWithIds.put(R.id.arrowImage, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // variables
    private OnCheckedChangeListenerImpl mViewModelOnSettingSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // listeners
    private final View.OnClickListener mCallback34;
    /**
     * Source ids 2 and 1 choose the branch in _internalCallbackOnClick. Both listeners are created
     * once and attached only during a full-invalidate pass.
     */
    private final View.OnClickListener mCallback33;

    public ViewFmjSetttingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewFmjSetttingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives observer slot 0 to fmjEnabled. Each view is cast from its
        // binding slot in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.settingSwitch.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 2);
        mCallback33 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone is enough, because every mask test in executeBindings includes
                // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 sets a variable, the same id that setViewModel announces. Other ids return
        // false with no effect.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFmjEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFmjEnabled(androidx.databinding.ObservableBoolean ViewModelFmjEnabled, int fieldId) {
        // A notification that is not for the whole object is ignored and returns false, so no
        // rebind is scheduled.
        if (fieldId == com.britetix.moments.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFmjEnabled = false;
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelFmjEnabled1 = null;
        OnCheckedChangeListenerImpl viewModelOnSettingSwitchCheckedChangedListener = null;
        int viewModelFmjEnabledBooleanViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listener wrapper needs refreshing only when the model was replaced or on a full
            // invalidate, not when just the flag changed.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSettingSwitchCheckedChanged
                    if (mViewModelOnSettingSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        // The wrapper is created once and reused for every later model. Each new
                        // model only repoints it.
                        mViewModelOnSettingSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    // Inside the null check, setValue always gets a model and so returns the
                    // wrapper itself. With a null model this local stays null, and setListeners
                    // below clears the switch's listener.
                    viewModelOnSettingSwitchCheckedChangedListener = mViewModelOnSettingSwitchCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                }
            }

                if (viewModel != null) {
                    // read viewModel.fmjEnabled
                    viewModelFmjEnabled1 = viewModel.getFmjEnabled();
                }
                // Called even for a null field, so the observer on a previous model's flag is
                // dropped.
                updateRegistration(0, viewModelFmjEnabled1);


                if (viewModelFmjEnabled1 != null) {
                    // read viewModel.fmjEnabled.get()
                    viewModelFmjEnabled = viewModelFmjEnabled1.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFmjEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModelFmjEnabled ? View.GONE : View.VISIBLE
                viewModelFmjEnabledBooleanViewGONEViewVISIBLE = ((viewModelFmjEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing model or field leaves the flag false. Example: fmjEnabled true hides this
            // text with GONE and checks the switch; false, or no model, shows it with VISIBLE and
            // unchecks the switch.
            this.mboundView3.setVisibility(viewModelFmjEnabledBooleanViewGONEViewVISIBLE);
            CompoundButtonBindingAdapter.setChecked(this.settingSwitch, viewModelFmjEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback34);
            // The listener passed to the toolbar helper reaches closeScreen through source id 1.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback33);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener clears the switch's checked-change listener. The null second
            // argument means no inverse-binding listener is installed.
            CompoundButtonBindingAdapter.setListeners(this.settingSwitch, viewModelOnSettingSwitchCheckedChangedListener, null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsViewModel value;
        /**
         * Returns this only for a non-null model, so the result can go straight to the switch, and
         * a null model yields no listener.
         */
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // Forwards the button and its new checked state unchanged to the model stored by the
            // last setValue.
            this.value.onSettingSwitchCheckedChanged(buttonView, isChecked); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Reads mViewModel at click time, so a listener attached once still reaches
                // whichever model is current. With no model the click does nothing.
                FindMyBritetixSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                FindMyBritetixSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onHowItWorksClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fmjEnabled
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
