/*
 * Concrete binding that ties one SwitchCompat inside a LinearLayout to an AmbienceViewModel. The
 * switch's checked state follows the view model's hearthroughEnabled ObservableBoolean, and its
 * clicks go to the view model's onClicked. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the sections whose bits are set. The ObservableBoolean is re-registered as
 * local field 0 on each such pass, so swapping the view model also swaps the observed field.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetAmbienceBindingImpl extends WidgetAmbienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnClickedAndroidViewViewOnClickListener;

    public WidgetAmbienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 bound views into an array indexed by binding slot.
        // No included layouts or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetAmbienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single hearthroughEnabled
        // registration in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to locate bound views during mapping, now that the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit, so the first pass sets both the checked state and
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no single input, but both masks 0x7 and 0x6 include it, so every
                // section of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet been applied by executeBindings.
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
            setViewModel((com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel.AmbienceViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel.AmbienceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both 0x7 and 0x6, so a new view model re-reads the checked state and
            // re-points the click listener.
            mDirtyFlags |= 0x2L;
        }
        // 3 is the viewModel variable id, the same one setVariable checks.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the hearthroughEnabled observable registered in executeBindings. No
                // other slot exists here.
                return onChangeViewModelHearthroughEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHearthroughEnabled(androidx.databinding.ObservableBoolean ViewModelHearthroughEnabled, int fieldId) {
        // Only fieldId 0 is treated as a change of the observable's value; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in 0x7 but not 0x6. For example, 0x1 & 0x6 is 0, so only the switch's
                    // checked state is refreshed and the listener is left alone.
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
            // Taking and zeroing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHearthroughEnabledGet = false;
        com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel.AmbienceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHearthroughEnabled = null;
        OnClickListenerImpl viewModelOnClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hearthroughEnabled
                    viewModelHearthroughEnabled = viewModel.getHearthroughEnabled();
                }
                // With no view model this registers null, which drops any earlier observable so it
                // no longer triggers rebinds here.
                updateRegistration(0, viewModelHearthroughEnabled);


                // Without an observable, the value stays false and the switch is shown unchecked.
                if (viewModelHearthroughEnabled != null) {
                    // read viewModel.hearthroughEnabled.get()
                    viewModelHearthroughEnabledGet = viewModelHearthroughEnabled.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read (viewModel::onClicked)
                    viewModelOnClickedAndroidViewViewOnClickListener = (((mViewModelOnClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelHearthroughEnabledGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener, which setValue yields for a null view model, removes any earlier
            // click listener from the switch.
            this.mboundView1.setOnClickListener(viewModelOnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to. It is rewritten on each pass that touches the
         * listener.
         */
        private com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel.AmbienceViewModel value;
        public OnClickListenerImpl setValue(com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel.AmbienceViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on value being non-null, which holds because executeBindings only attaches
            // this object after setValue receives a non-null view model.
            this.value.onClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hearthroughEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
