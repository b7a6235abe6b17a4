/*
 * Shows the view model's activity text in recognizedActivity and sends clicks on two buttons to
 * the model. The button at slot 2, kept privately as mboundView2, calls
 * sendInVehicleTestBroadcast(), and openAppButton calls openApp(). Changes to the model or its
 * ObservableField set bits in mDirtyFlags, and executeBindings takes and clears those bits under
 * the lock. Bit 0x1 is activityText, 0x2 the view model and 0x4 the full refresh from
 * invalidateAll. Click listeners are attached only on a full refresh.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.activitydetection.ActivityDetectionViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewActivityDetectionBindingImpl extends ViewActivityDetectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Source id 2, attached to openAppButton; mCallback152 has id 1 and goes on mboundView2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;

    public ViewActivityDetectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 the ConstraintLayout, 1 the text view, 2 the private
        // button and 3 openAppButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewActivityDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only viewModel.activityText is observed, under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.openAppButton.setTag(null);
        this.recognizedActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new OnClickListener(this, 2);
        mCallback152 = new OnClickListener(this, 1);
        // Last, because the pass it schedules reads both buttons, the text view and both
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; 0x4 alone passes the 0x7 mask and is the only bit that
                // attaches the click listeners.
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
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A wrong-typed object for id 4 fails at this cast; other ids return false.
            setViewModel((com.britetix.moments.ui.activitydetection.ActivityDetectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityDetectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 rereads the text, since 0x2 & 0x7 is nonzero, but skips the listeners,
            // since 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the ObservableField registered in executeBindings; other ids
                // report no change.
                return onChangeViewModelActivityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivityText(androidx.databinding.ObservableField<java.lang.String> ViewModelActivityText, int fieldId) {
        // ObservableField.set notifies with field id 0, so each new value sets 0x1 and true
        // schedules a rebind.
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
            // Zeroing under the same lock as the read keeps flags set mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelActivityTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelActivityText = null;
        com.britetix.moments.ui.activitydetection.ActivityDetectionViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.activityText
                    ViewModelActivityText = ViewModel.getActivityText();
                }
                // Moves the listener from the old field to the model's current one, or drops it
                // when there is none.
                updateRegistration(0, ViewModelActivityText);


                // A null model or null field leaves the text null, and the null is still passed to
                // setText below.
                if (ViewModelActivityText != null) {
                    // read ViewModel.activityText.get()
                    ViewModelActivityTextGet = ViewModelActivityText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recognizedActivity, ViewModelActivityTextGet);
        }
        // Only on 0x4; the callbacks never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback152);
            this.openAppButton.setOnClickListener(mCallback153);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.activitydetection.ActivityDetectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.britetix.moments.ui.activitydetection.ActivityDetectionViewModel viewModel1 = mViewModel;



        // Both cases read mViewModel at click time, so clicks with no model set do nothing.
        switch(sourceId) {
            case 2: {
                // Source 2 is openAppButton.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.openApp();
                }
                break;
            }
            // Source 1 is the button at slot 2, which has no public field.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendInVehicleTestBroadcast();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activityText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
