/*
 * Binds a headset configuration view model to four frame layouts, each hosting a child view model,
 * and to a centered-title toolbar. One observable boolean, onHeadDetectionSupported, decides
 * whether the fourth frame, which hosts wearing detection, is shown. A change to that boolean sets
 * bit 0x1, a new view model sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears
 * the bits and re-reads the boolean on any of the three bits. It rebinds the child view models
 * only on 0x2 or 0x4. It sets the toolbar click listener only on 0x4, and that listener closes the
 * screen through the view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;

import androidx.databinding.DataBindingComponent;

public class ViewHeadsetConfigurationBindingImpl extends ViewHeadsetConfigurationBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The scroll view has no bound expression, so it is mapped by id to index 6 so that
        // mapBindings still finds it.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headsetAssistanceScrollView, 6);
    }
    // views
    private final android.widget.FrameLayout mboundView1;
    /**
     * mboundView1 to mboundView4 host, in order, the sound modes, battery consumption, headset
     * feedback and wearing detection child view models.
     */
    private final android.widget.FrameLayout mboundView2;
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.FrameLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback4;

    public ViewHeadsetConfigurationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: root 0, frames 1 to 4, toolbar 5 and scroll view 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewHeadsetConfigurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, slot 0, holds onHeadDetectionSupported; the toolbar and scroll
        // view come from bindings[5] and bindings[6].
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[5]
            );
        this.headsetAssistanceCoordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit and is contained in the masks 0x7, 0x6 and 0x4, so it
                // refreshes every binding.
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
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7 and 0x6: a new model refreshes the visibility and the child
            // models but not the toolbar listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false.
                return onChangeViewModelIsOnHeadDetectionSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOnHeadDetectionSupported(androidx.databinding.ObservableBoolean ViewModelIsOnHeadDetectionSupported, int fieldId) {
        // fieldId 0 means the whole boolean changed; the 0x1 bit is only in mask 0x7, so only the
        // fourth frame's visibility is updated.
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
        androidx.databinding.ObservableBoolean viewModelIsOnHeadDetectionSupported = null;
        boolean viewModelIsOnHeadDetectionSupportedGet = false;
        com.britetix.moments.ui.globalsettings.headsetconfiguration.batteryconsumptionsection.BatteryConsumptionViewModel viewModelBatteryConsumptionViewModel = null;
        com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.SoundModesViewModel viewModelSoundModesViewModel = null;
        com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationViewModel viewModel = mViewModel;
        com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel viewModelWearingDetectionViewModel = null;
        int viewModelIsOnHeadDetectionSupportedViewGONEViewVISIBLE = 0;
        com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.HeadsetFeedbackViewModel viewModelHeadsetFeedbackViewModel = null;

        // 0x7 is the boolean field, viewModel and all bits combined.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.onHeadDetectionSupported
                    viewModelIsOnHeadDetectionSupported = viewModel != null ? viewModel.isOnHeadDetectionSupported() : null;
                    // With no view model the field is null, the old listener is removed and the
                    // boolean stays false.
                    updateRegistration(0, viewModelIsOnHeadDetectionSupported);


                    if (viewModelIsOnHeadDetectionSupported != null) {
                        // read viewModel.onHeadDetectionSupported.get()
                        viewModelIsOnHeadDetectionSupportedGet = viewModelIsOnHeadDetectionSupported.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsOnHeadDetectionSupportedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModelIsOnHeadDetectionSupportedGet ? View.VISIBLE : View.GONE
                    viewModelIsOnHeadDetectionSupportedViewGONEViewVISIBLE = ((viewModelIsOnHeadDetectionSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 leaves out 0x1, so flipping the boolean does not rebind the child view models.
        if ((dirtyFlags & 0x6L) != 0) {

                // With no view model all four children stay null and are passed to bindViewModel
                // as null.
                if (viewModel != null) {
                    // read viewModel.getSoundModesViewModel()
                    viewModelSoundModesViewModel = viewModel.getSoundModesViewModel();
                    // read viewModel.getWearingDetectionViewModel()
                    viewModelWearingDetectionViewModel = viewModel.getWearingDetectionViewModel();
                    // read viewModel.getBatteryConsumptionViewModel()
                    viewModelBatteryConsumptionViewModel = viewModel.getBatteryConsumptionViewModel();
                    // read viewModel.getHeadsetFeedbackViewModel()
                    viewModelHeadsetFeedbackViewModel = viewModel.getHeadsetFeedbackViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            FrameLayoutBindings.bindViewModel(this.mboundView1, viewModelSoundModesViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView2, viewModelBatteryConsumptionViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView3, viewModelHeadsetFeedbackViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView4, viewModelWearingDetectionViewModel);
        }
        // A true flag gives VISIBLE; a false flag or no view model gives GONE, applied on any of
        // 0x1, 0x2 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView4.setVisibility(viewModelIsOnHeadDetectionSupportedViewGONEViewVISIBLE);
        }
        // The listener depends on no field, so it is set only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.britetix.moments.ui.globalsettings.headsetconfiguration.HeadsetConfigurationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback4 is the only callback. A click before a view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.closeScreen();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.onHeadDetectionSupported
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.onHeadDetectionSupported.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.onHeadDetectionSupported.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
