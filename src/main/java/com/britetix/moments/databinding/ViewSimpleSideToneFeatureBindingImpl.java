/*
 * Keeps a side-tone settings layout in step with a SideToneFeatureViewModel in both directions.
 * The layout has a ConstraintLayout root, a switch, a seek bar and a title. Each of five
 * observable fields of the view model has a slot from 0 to 4 and a dirty bit from 0x1 to 0x10;
 * replacing the view model sets 0x20 and invalidateAll sets 0x40. executeBindings takes the bits,
 * reads and registers only the fields whose mask matches, then pushes those values into the views.
 * User input flows back through an inverse listener that writes seek bar progress into
 * seekBarProgress, and through OnCheckedChangeListenerImpl, which forwards switch changes to the
 * view model.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

public class ViewSimpleSideToneFeatureBindingImpl extends ViewSimpleSideToneFeatureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no binding expression, so it is found by id at index 3 instead of by tag.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener instance is kept across rebinds; each rebind only swaps the view model it
     * forwards to.
     */
    private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sidetoneLevelSeekbarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seekBarProgress.get()
            //         is viewModel.seekBarProgress.set((int) callbackArg_0)
            int callbackArg_0 = sidetoneLevelSeekbar.getProgress();
            // localize variables for thread safety
            // viewModel
            com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.seekBarProgress
            androidx.databinding.ObservableInt viewModelSeekBarProgress = null;
            // viewModel.seekBarProgress != null
            boolean viewModelSeekBarProgressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSeekBarProgress = viewModel.getSeekBarProgress();

                viewModelSeekBarProgressJavaLangObjectNull = (viewModelSeekBarProgress) != (null);
                if (viewModelSeekBarProgressJavaLangObjectNull) {




                    // Setting the field marks bit 0x10 through onChangeViewModelSeekBarProgress,
                    // so the next executeBindings applies the same value back to the seek bar.
                    viewModelSeekBarProgress.set(((int) (callbackArg_0)));
                }
            }
        }
    };

    public ViewSimpleSideToneFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root, 1 the switch, 2 the seek bar and 3 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSimpleSideToneFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one for each view model field listed in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.SeekBar) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title is not cleared here because it carries no binding tag.
        this.sidetoneLevelSeekbar.setTag(null);
        this.sidetoneSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask in executeBindings, so one bit runs every section,
                // including attaching the seek bar listener.
                mDirtyFlags = 0x40L;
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
        // 3 is the variable id of viewModel. Any other id returns false.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every read mask and in 0x60, so all five fields are read again and the
            // switch listener is rebuilt. The seek bar listener is not rebuilt because it reads
            // mViewModel when it fires.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 checked, 1 showSeekBar, 2 featureSupported, 3 seekBarSteps, 4 seekBarProgress.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowSeekBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSeekBarSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSeekBarProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit. Every handler below follows the same
        // rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSeekBar(androidx.databinding.ObservableBoolean ViewModelShowSeekBar, int fieldId) {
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
    private boolean onChangeViewModelSeekBarSteps(androidx.databinding.ObservableInt ViewModelSeekBarSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarProgress(androidx.databinding.ObservableInt ViewModelSeekBarProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets changes made during this pass schedule another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        androidx.databinding.ObservableInt viewModelSeekBarProgress = null;
        int viewModelSeekBarStepsGet = 0;
        int viewModelSeekBarProgressGet = 0;
        boolean viewModelShowSeekBarGet1 = false;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;
        com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelSeekBarSteps = null;
        androidx.databinding.ObservableBoolean viewModelShowSeekBar = null;
        boolean viewModelCheckedGetValue = false;
        boolean viewModelFeatureSupportedGetValue = false;
        OnCheckedChangeListenerImpl viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is one field bit plus 0x60. For example, a progress change alone sets
            // 0x10, so only the 0x70 block runs and 0x10 & 0x61 is 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // Registers slot 0 even when null, which drops any observable from an earlier
                    // view model.
                    updateRegistration(0, viewModelChecked);


                    // A null view model or field leaves the switch value false.
                    if (viewModelChecked != null) {
                        // read viewModel.checked.get()
                        viewModelCheckedGetValue = viewModelChecked.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSeekBar
                        viewModelShowSeekBar = viewModel.getShowSeekBar();
                    }
                    updateRegistration(1, viewModelShowSeekBar);


                    if (viewModelShowSeekBar != null) {
                        // read viewModel.showSeekBar.get()
                        viewModelShowSeekBarGet1 = viewModelShowSeekBar.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.featureSupported
                        viewModelFeatureSupported = viewModel.getFeatureSupported();
                    }
                    updateRegistration(2, viewModelFeatureSupported);


                    if (viewModelFeatureSupported != null) {
                        // read viewModel.featureSupported.get()
                        viewModelFeatureSupportedGetValue = viewModelFeatureSupported.get();
                    }
            }
            // A null steps field gives a maximum of 0.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seekBarSteps
                        viewModelSeekBarSteps = viewModel.getSeekBarSteps();
                    }
                    updateRegistration(3, viewModelSeekBarSteps);


                    if (viewModelSeekBarSteps != null) {
                        // read viewModel.seekBarSteps.get()
                        viewModelSeekBarStepsGet = viewModelSeekBarSteps.get();
                    }
            }
            // A null progress field gives progress 0.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seekBarProgress
                        viewModelSeekBarProgress = viewModel.getSeekBarProgress();
                    }
                    updateRegistration(4, viewModelSeekBarProgress);


                    if (viewModelSeekBarProgress != null) {
                        // read viewModel.seekBarProgress.get()
                        viewModelSeekBarProgressGet = viewModelSeekBarProgress.get();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Root visibility follows featureSupported; null input passes false.
            com.britetix.moments.ui.moments.bindings.ConstraintLayoutBindings.bindVisible(this.mboundView0, viewModelFeatureSupportedGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The maximum is set before progress in the same pass, because the seek bar clamps
            // progress to its maximum. For example, with max 0, progress 5 would become 0 if
            // applied first.
            this.sidetoneLevelSeekbar.setMax(viewModelSeekBarStepsGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sidetoneLevelSeekbar, viewModelSeekBarProgressGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.britetix.moments.ui.moments.bindings.SeekBarBindings.bindVisible(this.sidetoneLevelSeekbar, viewModelShowSeekBarGet1);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind, with the inverse listener alone and the other three
            // seek bar callbacks null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sidetoneLevelSeekbar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, sidetoneLevelSeekbarandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // On the first pass this runs before the switch listener is attached below, so
            // applying the initial checked state does not reach the view model's onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sidetoneSwitch, viewModelCheckedGetValue);
        }
        // 0x60 is a view model change or a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {

                // With a null view model the listener variable stays null, so setListeners leaves
                // the switch with no listener.
                if (viewModel != null) {
                    if(mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                }
            // The inverse listener is null, so switch changes reach the view model only through
            // onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sidetoneSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener; otherwise it
         * returns this instance.
         */
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) { 
            this.value.onCheckedChanged(buttonView, isChecked); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.showSeekBar
        flag 2 (0x4L): viewModel.featureSupported
        flag 3 (0x8L): viewModel.seekBarSteps
        flag 4 (0x10L): viewModel.seekBarProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
