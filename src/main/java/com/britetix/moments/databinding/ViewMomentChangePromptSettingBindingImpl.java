/*
 * Binds a settings row's switch two ways to a MomentChangePromptSettingViewModel. From model to
 * view, viewModel.checked is observed as local field 0; its changes set bit 0x1, and
 * executeBindings then pushes the value into the switch. From view to model, the inverse listener
 * copies the switch state back into viewModel.checked, and the checked-change listener passes each
 * toggle to viewModel.switchClicked. Bit 0x2 marks a new model and 0x4 a full invalidation. The
 * listeners are reattached only on 0x2 or 0x4, while the checked value is refreshed on any of the
 * three bits.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.smartsound.settings.MomentChangePromptSettingViewModel;
import com.britetix.moments.ui.util.observables.SmartObservableBoolean;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;

public class ViewMomentChangePromptSettingBindingImpl extends ViewMomentChangePromptSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.text, 4);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Reused across passes and pointed at the current model, so setting a new model does not
     * allocate a new listener.
     */
    private OnCheckedChangeListenerImpl mViewModelSwitchClickedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Writes the switch state back to viewModel.checked
    private InverseBindingListener featureToggleCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean featureToggleisChecked = featureToggle.isChecked();
            // viewModel
            MomentChangePromptSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.checked
                SmartObservableBoolean viewModelChecked = viewModel.getChecked();
                // viewModel.checked != null
                boolean viewModelCheckedJavaLangObjectNull = (viewModelChecked) != (null);
                if (viewModelCheckedJavaLangObjectNull) {
                    viewModelChecked.set(featureToggleisChecked);
                }
            }
        }
    };

    public ViewMomentChangePromptSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root is 0, the switch 1, the title 2, the guideline 3 and the text 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMomentChangePromptSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, used for observing viewModel.checked.
        super(bindingComponent, root, 1
            , (MaterialSwitch) bindings[1]
            , (Guideline) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.featureToggle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within both the 0x7 and 0x6 masks, so the first pass sets the checked
                // state and also attaches the listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 4 is the viewModel variable id for this layout; any other id returns false.
            if (4 == variableId) {
                setViewModel((MomentChangePromptSettingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(MomentChangePromptSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns both branches in executeBindings, because the checked value and the
            // listener target both come from the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((SmartObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(SmartObservableBoolean ViewModelChecked
, int fieldId) {
        // fieldId 0 reports a change to the checked value; other ids return false and cause no
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MomentChangePromptSettingViewModel viewModel = mViewModel;
        ObservableBoolean viewModelChecked = null;
        boolean viewModelCheckedGet = false;
        OnCheckedChangeListenerImpl viewModelSwitchClickedAndroidWidgetCompoundButtonOnCheckedChangeListeni = null;

        // For example, a change to checked alone gives 0x1, which matches 0x7 but not 0x6, so only
        // setChecked runs again and the listeners are left in place.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                // Moves observation slot 0 to the current checked field, or drops it when the
                // field is null.
                updateRegistration(0, viewModelChecked);

                // With no checked field, the switch is shown unchecked.
                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
        }
        // With a null model the listener stays null, so setListeners removes the toggle callback
        // and only the inverse listener remains.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel::switchClicked
                    viewModelSwitchClickedAndroidWidgetCompoundButtonOnCheckedChangeListeni = (((mViewModelSwitchClickedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelSwitchClickedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelSwitchClickedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setChecked only changes the switch when the value differs, which stops the inverse
            // listener's write-back from bouncing back and forth.
            CompoundButtonBindingAdapter.setChecked(this.featureToggle, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Installs a single checked-change listener on the switch that calls switchClicked and
            // then the inverse listener that updates viewModel.checked.
            CompoundButtonBindingAdapter.setListeners(this.featureToggle, viewModelSwitchClickedAndroidWidgetCompoundButtonOnCheckedChangeListeni, featureToggleCheckedAttrChanged);
        }
    }

    /**
     * Wraps viewModel.switchClicked as a CompoundButton.OnCheckedChangeListener.
     */
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener{
        private MomentChangePromptSettingViewModel value;
        public OnCheckedChangeListenerImpl setValue(MomentChangePromptSettingViewModel value) {
            this.value = value;
            // Returning null for a null model tells the caller to install no listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Receives the switch and its new checked state; value is always set before the
            // listener is installed.
            this.value.switchClicked(arg0, arg1);
        }
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
