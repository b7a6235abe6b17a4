/*
 * Keeps a sleep-timer settings view in step with an AutoSleepTimerViewModel: the container's
 * visibility, the description text and the radio buttons follow three observable fields of the
 * model. Setting the model, or a change in one of those fields, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears the bits under a lock. It then re-reads
 * only the affected fields, re-registers their listeners and hands the values to the binding
 * helpers. invalidateAll, called at the end of construction, sets the full-rebind bit so the first
 * pass fills every view.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSleepTimerBindingImpl extends ViewSleepTimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout featureContainer;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.RadioGroup radioGroup;

    public ViewSleepTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array indexed 0 to 2; no
        // included layouts or id-only views are mapped, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ViewSleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, 0 description, 1 radioButtons and 2 featureSupported, matching
        // the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            );
        this.featureContainer = (android.widget.LinearLayout) bindings[0];
        this.featureContainer.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        this.descriptionView.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[2];
        this.radioGroup.setTag(null);
        setRootTag(root);
        // Runs last because the rebind it requests writes to the views assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone hits every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c), so all three views are rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted and goes to setViewModel; any other id returns
        // false so the caller knows it was not used.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.headsetassistance.AutoSleepTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.headsetassistance.AutoSleepTimerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask, so replacing or clearing the model refreshes all
            // three views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModelRadioButtons((androidx.databinding.ObservableField<java.util.List<com.britetix.moments.ui.util.viewmodels.ViewModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> ViewModelDescription, int fieldId) {
        // Only field id 0 is handled; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadioButtons(androidx.databinding.ObservableField<java.util.List<com.britetix.moments.ui.util.viewmodels.ViewModel>> ViewModelRadioButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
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
            // Copying and zeroing in one locked step means a change that arrives while views are
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.moments.home.discoverpage.StringWrapper viewModelDescription = null;
        com.britetix.moments.ui.moments.settings.headsetassistance.AutoSleepTimerViewModel viewModel = mViewModel;
        boolean viewModelFeatureSupported = false;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported1 = null;
        androidx.databinding.ObservableField<java.util.List<com.britetix.moments.ui.util.viewmodels.ViewModel>> viewModelRadioButtons1 = null;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> viewModelDescription1 = null;
        java.util.List<com.britetix.moments.ui.util.viewmodels.ViewModel> viewModelRadioButtons = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is description (0x1), new model (0x8) or full rebind (0x10); a lone description
            // change gives 0x1 & 0x19 = 0x1 while 0x1 & 0x1a and 0x1 & 0x1c are 0, so only the
            // text is re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription1 = viewModel.getDescription();
                }
                // Points slot 0 at the field the current model supplies, so later changes to it
                // reach onFieldChange.
                updateRegistration(0, viewModelDescription1);

                if (viewModelDescription1 != null) {
                    // read viewModel.description.get()
                    viewModelDescription = viewModelDescription1.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.radioButtons
                    viewModelRadioButtons1 = viewModel.getRadioButtons();
                }
                updateRegistration(1, viewModelRadioButtons1);

                if (viewModelRadioButtons1 != null) {
                    // read viewModel.radioButtons.get()
                    viewModelRadioButtons = viewModelRadioButtons1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.featureSupported
                    viewModelFeatureSupported1 = viewModel.getFeatureSupported();
                }
                updateRegistration(2, viewModelFeatureSupported1);

                // A null model or field leaves the flag false, which is what bindVisible then
                // receives.
                if (viewModelFeatureSupported1 != null) {
                    // read viewModel.featureSupported.get()
                    viewModelFeatureSupported = viewModelFeatureSupported1.get();
                }
            }
        }
        // Views are written with the same masks used for reading, so each view is touched only
        // when one of its inputs may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.britetix.moments.ui.moments.bindings.LinearLayoutBindings.bindVisible(this.featureContainer, viewModelFeatureSupported);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.descriptionView, viewModelDescription);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.britetix.moments.ui.moments.bindings.RadioGroupBindings.bindRadioButtons(this.radioGroup, viewModelRadioButtons);
        }
    }
    // dirty flag
    // bits: 0x1 description, 0x2 radioButtons, 0x4 featureSupported, 0x8 viewModel, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
