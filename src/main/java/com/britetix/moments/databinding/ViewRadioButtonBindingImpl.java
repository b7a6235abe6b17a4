/*
 * Binds one radio button to an auto sleep timer option. The label comes from the model's text, the
 * checked state from an observable flag, and a click passes the option's value to the model's
 * selection function. setViewModel, onFieldChange and invalidateAll only set bits in mDirtyFlags
 * and request a rebind. executeBindings then applies just the updates those bits cover.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import kotlin.Unit;

public class ViewRadioButtonBindingImpl extends ViewRadioButtonBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; the single slot, bindings[0], holds the radio button.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View.OnClickListener clickCallback;
    @NonNull
    private final RadioButton radioButton;

    /**
     * Bits are 0x1 for a checked-flag change, 0x2 for a replaced view model and 0x4 for a full
     * rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRadioButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewRadioButtonBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.radioButton = (RadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside all three masks used in executeBindings, so this requests every
                // view update, including the listener and font setup.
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
        // Only id 4, the view model, is accepted; other ids report false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.settings.headsetassistance.AutoSleepTimerOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.settings.headsetassistance.AutoSleepTimerOptionViewModel ViewModel) {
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
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (fieldId 0) of the checked flag marks the view dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        androidx.databinding.ObservableBoolean ViewModelChecked = null;
        boolean ViewModelCheckedGet = false;
        java.lang.String viewModelText = null;
        com.britetix.moments.ui.settings.headsetassistance.AutoSleepTimerOptionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // text is read as a plain value and is not observed. It is re-read only when the model
            // is replaced or everything is invalidated (0x2 or 0x4), never on a checked-flag
            // change alone.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
            }
                // read viewModel.checked
                ViewModelChecked = null;
            if (viewModel != null) {
                // read viewModel.checked
                ViewModelChecked = viewModel.getChecked();
            }
            updateRegistration(0, ViewModelChecked);


            if (ViewModelChecked != null) {
                // read viewModel.checked.get()
                ViewModelCheckedGet = ViewModelChecked.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs whenever any bit is set; with no model or no flag, the button is set unchecked.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, ViewModelCheckedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener and custom font are applied only on a full rebind, since neither
            // depends on the model.
            this.radioButton.setOnClickListener(clickCallback);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.radioButton, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model, the text is set to null.
            TextViewBindingAdapter.setText(this.radioButton, viewModelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.getValueSelected()
        Function1 viewModelValueSelected = null;
        // viewModel.getValueSelected() != null
        boolean viewModelValueSelectedJavaLangObjectNull = false;
        // viewModel.getOptionValue()
        int viewModelOptionValue = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.settings.headsetassistance.AutoSleepTimerOptionViewModel viewModel = mViewModel;
        // viewModel.getValueSelected().invoke(viewModel.getOptionValue())
        Unit viewModelValueSelectedInvokeViewModelGetOptionValue = null;



        // Each step is null-guarded, so without a model or a selection function the click does
        // nothing; otherwise the function receives the value from getOptionValue().
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelValueSelected = viewModel.getValueSelected();

            viewModelValueSelectedJavaLangObjectNull = (viewModelValueSelected) != (null);
            if (viewModelValueSelectedJavaLangObjectNull) {




                viewModelOptionValue = viewModel.getOptionValue();

                viewModelValueSelectedInvokeViewModelGetOptionValue = (Unit) viewModelValueSelected.invoke(viewModelOptionValue);
            }
        }
    }
}
