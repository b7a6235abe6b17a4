/*
 * Binds an AutomaticZoomSensitivityViewModel to a layout with five radio buttons, one for each
 * zoom speed from SLOWEST to FASTEST. The view model's selectedState field sits in observable slot
 * 0. A change to it, or a new view model, sets a bit in mDirtyFlags. executeBindings then marks
 * selected the one button whose speed equals the current value and clears the other four. Clicks
 * on the buttons come back through _internalCallbackOnClick, which turns the callback id into a
 * speed and passes it to the view model's onStateChanged.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.home.videopage.settings.AutomaticZoomSensitivityViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewVideoAutomaticZoomSensitivityBindingImpl extends ViewVideoAutomaticZoomSensitivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id sit at indexes 6 to 8 of the bindings array, after the tagged root and
        // the five buttons at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RadioButton mboundView1;
    @NonNull
    private final RadioButton mboundView2;
    @NonNull
    private final RadioButton mboundView3;
    @NonNull
    private final RadioButton mboundView4;
    @NonNull
    private final RadioButton mboundView5;
    /**
     * Callback ids run 1 to 5 in button order: mCallback97 has id 1 on the first button, up to
     * mCallback101 with id 5 on the fifth. The numbers in the field names do not follow
     * declaration order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public ViewVideoAutomaticZoomSensitivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: 0 is the root, 1 to 5 are the buttons and 6 to 8
        // are the views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewVideoAutomaticZoomSensitivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the view model's selectedState.
        super(bindingComponent, root, 1
            , (RadioGroup) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView5.setTag(null);
        setRootTag(root);
        mCallback99 = new OnClickListener(this, 3);
        mCallback97 = new OnClickListener(this, 1);
        mCallback101 = new OnClickListener(this, 5);
        mCallback98 = new OnClickListener(this, 2);
        mCallback100 = new OnClickListener(this, 4);
        // Replaces the all-ones starting value of mDirtyFlags with the one-time bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and the 0x4 checks, so a full invalidation rebinds
                // the selection and all five click listeners.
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
            // Only variable id 4 is accepted; any other id leaves the binding unchanged and
            // returns false.
            if (4 == variableId) {
                setViewModel((AutomaticZoomSensitivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutomaticZoomSensitivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so a new view model re-reads the selection; the
            // listeners, tied to 0x4, are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists here, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedState((androidx.databinding.ObservableField<AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedState(androidx.databinding.ObservableField<AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed> ViewModelSelectedState, int fieldId) {
        // Field id 0 marks selectedState dirty with 0x1. The next pass re-reads it and updates all
        // five buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Ids 1 to 5 map in order to SLOWEST, SLOWER, MEDIUM, FASTER and FASTEST. Any other id
        // does nothing, and clicks made before a view model is set are ignored.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                AutomaticZoomSensitivityViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStateChanged(AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.SLOWEST);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AutomaticZoomSensitivityViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStateChanged(AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.SLOWER);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AutomaticZoomSensitivityViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStateChanged(AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.MEDIUM);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                AutomaticZoomSensitivityViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStateChanged(AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.FASTER);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                AutomaticZoomSensitivityViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStateChanged(AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.FASTEST);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock lets changes made during this pass set new bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutomaticZoomSensitivityViewModel viewModel = mViewModel;
        AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed viewModelSelectedStateViewModelSelectedStateGet = null;
        androidx.databinding.ObservableField<AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed> viewModelSelectedState = null;
        boolean viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals = false;
        boolean viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals1 = false;
        boolean viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals2 = false;
        boolean viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals3 = false;
        boolean viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals4 = false;

        // Every bit is in 0x7, so any change of selectedState, any view model change and the first
        // pass all recompute the selection.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedState
                viewModelSelectedState = viewModel.getSelectedState();
            }

            // Points slot 0 at the current selectedState field, or at null when there is no view
            // model, so only the live field is watched.
            updateRegistration(0, viewModelSelectedState);

            if (viewModelSelectedState != null) {
                // read viewModel.selectedState.get()
                viewModelSelectedStateViewModelSelectedStateGet = viewModelSelectedState.get();
            }

            // The numeric suffixes do not follow button order. Button 1 uses Equals4 (SLOWEST),
            // button 2 uses Equals2 (SLOWER), button 3 uses Equals3 (MEDIUM), button 4 uses the
            // unsuffixed flag (FASTER) and button 5 uses Equals1 (FASTEST).
            viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals4 = (viewModelSelectedStateViewModelSelectedStateGet) == (AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.SLOWEST);
            viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals1 = (viewModelSelectedStateViewModelSelectedStateGet) == (AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.FASTEST);
            viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals = (viewModelSelectedStateViewModelSelectedStateGet) == (AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.FASTER);
            viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals2 = (viewModelSelectedStateViewModelSelectedStateGet) == (AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.SLOWER);
            viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals3 = (viewModelSelectedStateViewModelSelectedStateGet) == (AutomaticZoomSensitivityViewModel.AutomaticZoomSpeed.MEDIUM);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // At most one button is selected. Example: with MEDIUM only the third button gets
            // true; with a null value or no view model all five get false.
            this.mboundView1.setSelected(viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals4);
            this.mboundView2.setSelected(viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals2);
            this.mboundView3.setSelected(viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals3);
            this.mboundView4.setSelected(viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals);
            this.mboundView5.setSelected(viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each button gets the callback whose id matches its position, and only on the first
            // pass, since the callbacks are final.
            this.mboundView1.setOnClickListener(mCallback97);
            this.mboundView2.setOnClickListener(mCallback98);
            this.mboundView3.setOnClickListener(mCallback99);
            this.mboundView4.setOnClickListener(mCallback100);
            this.mboundView5.setOnClickListener(mCallback101);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
