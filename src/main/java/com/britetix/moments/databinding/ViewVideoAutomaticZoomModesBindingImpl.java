/*
 * Binds an AutomaticZoomModesViewModel to a layout with two radio buttons, one for each zoom mode,
 * and a description text. Slot 0 watches the selected mode and slot 1 watches the mode info text.
 * A change in either, a new view model or a full invalidation sets its own bit in mDirtyFlags.
 * executeBindings consumes those bits to mark exactly the matching button selected and to set the
 * description. Button clicks return through _internalCallbackOnClick, which maps the callback id
 * to a mode and passes it to the view model's onStateChanged.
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
import com.britetix.moments.ui.home.videopage.settings.AutomaticZoomModesViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewVideoAutomaticZoomModesBindingImpl extends ViewVideoAutomaticZoomModesBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id sit at fixed indexes 4 to 6 of the bindings array, after the tagged
        // root, the two buttons and the description at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RadioButton mboundView1;
    @NonNull
    private final RadioButton mboundView2;
    /**
     * mCallback104 carries callback id 1 and goes on the first button; mCallback105 carries id 2
     * and goes on the second. _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;

    public ViewVideoAutomaticZoomModesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: indexes 0 to 3 for the tagged views and 4 to 6 for
        // the views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewVideoAutomaticZoomModesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is selectedState and slot 1 is videoModeInfo.
        super(bindingComponent, root, 2
            , (RadioGroup) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.virtualDirectorDescription.setTag(null);
        setRootTag(root);
        mCallback105 = new OnClickListener(this, 2);
        mCallback104 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the one-time bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xf, 0xd, 0xe and 0x8 checks, so a full invalidation
                // rebinds the selection, the description and both click listeners.
                mDirtyFlags = 0x8L;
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
            // Only variable id 4 is accepted; any other id changes nothing and returns false.
            if (4 == variableId) {
                setViewModel((AutomaticZoomModesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutomaticZoomModesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model refreshes the selection and the
            // description. The click listeners, tied to 0x8, stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets only its own bit, so executeBindings redoes just the half of the view
        // that depends on that field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedState((androidx.databinding.ObservableField<AutomaticZoomModesViewModel.AutomaticZoomMode>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoModeInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedState(androidx.databinding.ObservableField<AutomaticZoomModesViewModel.AutomaticZoomMode> ViewModelSelectedState, int fieldId) {
        // Example: selectedState switches to INTELLIGENT_ZOOM and 0x1 is set. The next pass enters
        // the 0xd block, so the first button becomes unselected and the second selected. The 0xe
        // description block is skipped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoModeInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelVideoModeInfo, int fieldId) {
        // Sets 0x2, which only the 0xe description block checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Callback id 1 maps to VIRTUAL_DIRECTOR and id 2 to INTELLIGENT_ZOOM. Any other id does
        // nothing, and clicks made before a view model is set are ignored.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                AutomaticZoomModesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStateChanged(AutomaticZoomModesViewModel.AutomaticZoomMode.VIRTUAL_DIRECTOR);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AutomaticZoomModesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStateChanged(AutomaticZoomModesViewModel.AutomaticZoomMode.INTELLIGENT_ZOOM);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change made during this pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutomaticZoomModesViewModel viewModel = mViewModel;
        AutomaticZoomModesViewModel.AutomaticZoomMode viewModelSelectedStateViewModelSelectedStateGet = null;
        boolean viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals = false;
        androidx.databinding.ObservableField<AutomaticZoomModesViewModel.AutomaticZoomMode> viewModelSelectedState = null;
        java.lang.String videoModeInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVideoModeInfo = null;
        boolean viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals1 = false;
        boolean viewModelJavaLangObjectNull;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers a selectedState change, a view model change or the first pass.
            if ((dirtyFlags & 0xdL) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.selectedState
                    viewModelSelectedState = viewModel.getSelectedState();
                }

                // Points slot 0 at the current selectedState field, or at null when there is no
                // view model, so only the live field's changes reach onFieldChange.
                updateRegistration(0, viewModelSelectedState);

                if (viewModelSelectedState != null) {
                    // read viewModel.selectedState.get()
                    viewModelSelectedStateViewModelSelectedStateGet = viewModelSelectedState.get();
                }

                // Both are identity checks against the enum constants. A null field or null value
                // makes both false, so neither button is selected.
                viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals = (viewModelSelectedStateViewModelSelectedStateGet) == (AutomaticZoomModesViewModel.AutomaticZoomMode.VIRTUAL_DIRECTOR);
                viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals1 = (viewModelSelectedStateViewModelSelectedStateGet) == (AutomaticZoomModesViewModel.AutomaticZoomMode.INTELLIGENT_ZOOM);
            }
            // 0xe covers a videoModeInfo change, a view model change or the first pass.
            if ((dirtyFlags & 0xeL) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.videoModeInfo
                    viewModelVideoModeInfo = viewModel.getVideoModeInfo();
                }

                // Points slot 1 at the current videoModeInfo field, or at null when there is no
                // view model.
                updateRegistration(1, viewModelVideoModeInfo);

                if (viewModelVideoModeInfo != null) {
                    // read viewModel.videoModeInfo.get()
                    videoModeInfo = viewModelVideoModeInfo.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are set only on the first pass, because both callbacks are final and never
            // change.
            this.mboundView1.setOnClickListener(mCallback104);
            this.mboundView2.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setSelected(viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals);
            this.mboundView2.setSelected(viewModelSelectedStateViewModelSelectedStateGetEqualsViewModelSelectedStateEquals1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The description follows videoModeInfo. With no view model or no field, null is
            // passed as the text.
            TextViewBindingAdapter.setText(this.virtualDirectorDescription, videoModeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedState
        flag 1 (0x2L): viewModel.videoModeInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
