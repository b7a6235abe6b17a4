/*
 * Concrete binding that makes three RadioButtons in a RadioGroup act as a selector for the view
 * model's Mode. Each button is checked when the observed mode equals ANC, HEARTHROUGH or
 * NO_ADJUSTMENT respectively, and each click calls onModeChanged with that button's mode. Clicks
 * reach this binding through three callback listeners carrying source ids 1 to 3, which
 * _internalCallbackOnClick dispatches to the current mViewModel. Changes only set bits in
 * mDirtyFlags; executeBindings consumes them and re-registers the mode observable as local field
 * 0. Fonts and click listeners are applied only on a full invalidation.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback Listener lets the three click wrappers call back into this binding
 * with their source id.
 */
public class WidgetComplexAmbienceBindingImpl extends WidgetComplexAmbienceBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RadioGroup mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Each callback wraps this binding with a fixed source id: mCallback32 carries 1, mCallback33
     * carries 2 and mCallback34 carries 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public WidgetComplexAmbienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views, the group and its three buttons, are stored by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetComplexAmbienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the mode observable in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RadioGroup) bindings[0];
        // Clears the tags used to find bound views during mapping, now that each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        // Source ids must match the cases in _internalCallbackOnClick: 1 for mboundView1, 2 for
        // mboundView2 and 3 for mboundView3.
        mCallback32 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Runs only after the callbacks exist, because the first pass attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x7 and 0x4, so a full pass also reapplies fonts and click
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewModel variable id
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in 0x7 but not 0x4, so a new view model re-reads the mode and checked
            // states without reattaching listeners. Those listeners read mViewModel only when
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        // 3 is the viewModel variable id checked in setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the SmartObservableField that executeBindings registers.
                return onChangeViewModelMode((com.britetix.moments.ui.moments.utils.observables.SmartObservableField<com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMode(com.britetix.moments.ui.moments.utils.observables.SmartObservableField<com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode> ViewModelMode, int fieldId) {
        // Only fieldId 0 counts as a change. The resulting 0x1 bit satisfies 0x7 but not 0x4, so
        // only the checked states are redone.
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
            // Swapping the flags out under the lock keeps changes made during this pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelModeNO_ADJUSTMENTViewModel = false;
        boolean viewModelModeANCViewModelMode = false;
        boolean viewModelModeHEARTHROUGHViewModelMode = false;
        com.britetix.moments.ui.moments.utils.observables.SmartObservableField<com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode> viewModelMode = null;
        com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel viewModel = mViewModel;
        com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode viewModelModeANC = null;
        com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode viewModelModeGet = null;
        com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode viewModelModeHEARTHROUGH = null;
        com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode viewModelModeNO_ADJUSTMENT = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                // With no view model this registers null, dropping the previous mode field so it
                // stops triggering rebinds.
                updateRegistration(0, viewModelMode);


                // If the mode field or its value is null, viewModelModeGet stays null and all
                // three comparisons are false, so no button is checked.
                if (viewModelMode != null) {
                    // read viewModel.mode.get()
                    viewModelModeGet = viewModelMode.get();
                }

                // read viewModel.mode.get().NO_ADJUSTMENT
                viewModelModeNO_ADJUSTMENT = com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode.NO_ADJUSTMENT;
                // read viewModel.mode.get().ANC
                viewModelModeANC = com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode.ANC;
                // read viewModel.mode.get().HEARTHROUGH
                viewModelModeHEARTHROUGH = com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode.HEARTHROUGH;


                // read viewModel.mode.get() == viewModel.mode.get().NO_ADJUSTMENT
                viewModelModeNO_ADJUSTMENTViewModel = (viewModelModeGet) == (viewModelModeNO_ADJUSTMENT);
                // read viewModel.mode.get() == viewModel.mode.get().ANC
                viewModelModeANCViewModelMode = (viewModelModeGet) == (viewModelModeANC);
                // read viewModel.mode.get() == viewModel.mode.get().HEARTHROUGH
                viewModelModeHEARTHROUGHViewModelMode = (viewModelModeGet) == (viewModelModeHEARTHROUGH);
        }
        // Runs only on full invalidation. Fonts and listeners do not depend on the view model,
        // because the callbacks look it up at click time.
        if ((dirtyFlags & 0x4L) != 0) {

                com.britetix.moments.ui.moments.bindings.RadioButtonBindings.bindCustomFont(this.mboundView1, true);

                // Each button gets its own callback, so the click's source id identifies which
                // button was pressed.
                this.mboundView1.setOnClickListener(mCallback32);
                com.britetix.moments.ui.moments.bindings.RadioButtonBindings.bindCustomFont(this.mboundView2, true);

                this.mboundView2.setOnClickListener(mCallback33);
                com.britetix.moments.ui.moments.bindings.RadioButtonBindings.bindCustomFont(this.mboundView3, true);

                this.mboundView3.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: mode HEARTHROUGH gives false, true and false, so only the second button is
            // checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelModeANCViewModelMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelModeHEARTHROUGHViewModelMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelModeNO_ADJUSTMENTViewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel viewModel = mViewModel;



        // The cases map source id 1 to ANC, 2 to HEARTHROUGH and 3 to NO_ADJUSTMENT, mirroring the
        // checked-state comparisons. mViewModel was copied to a local first, so the null check and
        // the call see the same object.
        switch(sourceId) {
            case 3: {
                // viewModel.onModeChanged(viewModel.mode.get().NO_ADJUSTMENT)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model set is dropped.
                if (viewModelJavaLangObjectNull) {




                    // Only reports the requested mode. The checked states here are re-derived from
                    // the mode field only when that field reports a change.
                    viewModel.onModeChanged(com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode.NO_ADJUSTMENT);
                }
                break;
            }
            case 1: {
                // viewModel.onModeChanged(viewModel.mode.get().ANC)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same null guard as the other cases; the first button requests ANC.
                    viewModel.onModeChanged(com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode.ANC);
                }
                break;
            }
            case 2: {
                // viewModel.onModeChanged(viewModel.mode.get().HEARTHROUGH)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The second button requests HEARTHROUGH, matching its checked-state
                    // comparison.
                    viewModel.onModeChanged(com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel.Mode.HEARTHROUGH);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
