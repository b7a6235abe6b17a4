/*
 * Binds a CallQualityViewModel to a settings section of three FrameLayout hosts, a header TextView
 * and two separator views, and decides which rows and separators show from three observable
 * feature flags. Setting the view model, a full invalidation, or a change to any registered
 * ObservableBoolean sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. The equalizer flag is
 * read first and gates the other two: the earcup flag is read only while it is true, and the call
 * device flag only while it is false.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.CallQualityViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.enableearcupmicrophone.EnableEarcupMicrophoneViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.prioritizecalldevice.PrioritizeCallDeviceViewModel;

import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits are 0x1 for the earcup flag, 0x2 for the call device flag, 0x4 for the equalizer
 * flag, 0x8 when a view model is set and 0x10 for a full invalidation; bits from 0x20 up record
 * which branch each flag test took during one pass.
 */
public class ViewCallQualitySettingBindingImpl extends ViewCallQualitySettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public ViewCallQualitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCallQualitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, and it matches the ids 0 to 2 handled in
        // onFieldChange and passed to updateRegistration; mapBindings above resolves seven views,
        // with index 0 being the root ConstraintLayout.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (View) bindings[5]
            , (View) bindings[3]
            );
        // Each mapped view has its tag cleared once it is held in a field; setRootTag then ties
        // this binding to the root, and invalidateAll schedules the first full pass.
        this.enableEarcupMicrophoneViewModel.setTag(null);
        this.headerText.setTag(null);
        this.inCallEqualizerViewModel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prioritizeCallDeviceViewModel.setTag(null);
        this.separatorView1.setTag(null);
        this.separatorView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CallQualityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CallQualityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableEarcupMicrophoneFeatureSupported((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPrioritizeCallDeviceFeatureSupported((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelInCallEqualizerFeatureSupported((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableEarcupMicrophoneFeatureSupported(ObservableBoolean ViewModelEnableEarcupMicrophoneFeatureSupported, int fieldId) {
        // Only fieldId 0 marks the flag dirty, because that is the id an ObservableBoolean sends
        // when its whole value changes; any other id is ignored and returns false. The two
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrioritizeCallDeviceFeatureSupported(ObservableBoolean ViewModelPrioritizeCallDeviceFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInCallEqualizerFeatureSupported(ObservableBoolean ViewModelInCallEqualizerFeatureSupported, int fieldId) {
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
        // The pending bits are taken and cleared under the lock, so a change that arrives while
        // the views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallQualityViewModel viewModel = mViewModel;
        EnableEarcupMicrophoneViewModel viewModelEnableEarcupMicrophoneViewModel = null;
        PrioritizeCallDeviceViewModel viewModelPrioritizeCallDeviceViewModel = null;
        InCallEqualizerViewModel viewModelInCallEqualizerViewModel = null;
        boolean viewModelInCallEqualizerFeatureSupportedGet = false;
        boolean viewModelEnableEarcupMicrophoneFeatureSupportedGet = false;
        boolean viewModelPrioritizeCallDeviceFeatureSupportedGet = false;
        int separatorView1Visibility = 0;
        int separatorView3Visibility = 0;
        int prioritizeCallDeviceVisibility = 0;

        // 0x1f covers every input bit, so any input change rereads the equalizer flag and
        // re-registers its listener, because all three visibility results depend on that flag.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Child view models are looked up only when the view model is replaced or everything
            // is invalidated; otherwise they stay null, and the binding at the end is skipped
            // under the same 0x18 mask.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        viewModelEnableEarcupMicrophoneViewModel = viewModel.getEnableEarcupMicrophoneViewModel();
                        viewModelPrioritizeCallDeviceViewModel = viewModel.getPrioritizeCallDeviceViewModel();
                        viewModelInCallEqualizerViewModel = viewModel.getInCallEqualizerViewModel();
                    }
            }

                ObservableBoolean viewModelInCallEqualizerFeatureSupported = null;
                if (viewModel != null) {
                    viewModelInCallEqualizerFeatureSupported = viewModel.getInCallEqualizerFeatureSupported();
                }
                // Re-registering slot 2 moves the change listener to the current observable, or
                // drops it when the view model or its flag is null.
                updateRegistration(2, viewModelInCallEqualizerFeatureSupported);

                if (viewModelInCallEqualizerFeatureSupported != null) {
                    viewModelInCallEqualizerFeatureSupportedGet = viewModelInCallEqualizerFeatureSupported.get();
                }
            // These three tests store the equalizer outcome in the bit pairs 0x20/0x40,
            // 0x200/0x400 and 0x800/0x1000, one pair each for separator 1, separator 3 and the
            // call device row; 0x400 gates the earcup read below and 0x800 gates the call device
            // read.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModelInCallEqualizerFeatureSupportedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModelInCallEqualizerFeatureSupportedGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModelInCallEqualizerFeatureSupportedGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Separator 1 is hidden only when the equalizer is unsupported, and its new
                // visibility is applied only under mask 0x1c.
                separatorView1Visibility = ((dirtyFlags & 0x1cL) != 0 && !viewModelInCallEqualizerFeatureSupportedGet) ? (View.GONE) : (View.VISIBLE);
        }

        // the earcup microphone flag is only read while the equalizer is supported
        if ((dirtyFlags & 0x400L) != 0) {
                // This runs only when the equalizer is supported and an input of separator 3 is
                // dirty; otherwise the earcup value stays false and slot 0 is not re-registered in
                // this pass.
                ObservableBoolean viewModelEnableEarcupMicrophoneFeatureSupported = null;
                if (viewModel != null) {
                    viewModelEnableEarcupMicrophoneFeatureSupported = viewModel.getEnableEarcupMicrophoneFeatureSupported();
                }
                updateRegistration(0, viewModelEnableEarcupMicrophoneFeatureSupported);

                if (viewModelEnableEarcupMicrophoneFeatureSupported != null) {
                    viewModelEnableEarcupMicrophoneFeatureSupportedGet = viewModelEnableEarcupMicrophoneFeatureSupported.get();
                }
        }

        // the call device flag is only read while the equalizer is not supported
        if ((dirtyFlags & 0x800L) != 0) {
                // This runs only when the equalizer is unsupported, so the call device value stays
                // false whenever the equalizer is supported, and that does not change the OR
                // below.
                ObservableBoolean viewModelPrioritizeCallDeviceFeatureSupported = null;
                if (viewModel != null) {
                    viewModelPrioritizeCallDeviceFeatureSupported = viewModel.getPrioritizeCallDeviceFeatureSupported();
                }
                updateRegistration(1, viewModelPrioritizeCallDeviceFeatureSupported);

                if (viewModelPrioritizeCallDeviceFeatureSupported != null) {
                    viewModelPrioritizeCallDeviceFeatureSupportedGet = viewModelPrioritizeCallDeviceFeatureSupported.get();
                }
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            // For example, equalizer true with earcup false gives GONE; with the equalizer false,
            // the earcup flag is never read and stays false, so separator 3 is GONE as well.
            boolean showSeparatorView3 = viewModelInCallEqualizerFeatureSupportedGet && viewModelEnableEarcupMicrophoneFeatureSupportedGet;
            if (showSeparatorView3) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            separatorView3Visibility = (showSeparatorView3) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x1eL) != 0) {
            // For example, equalizer false with call device true shows the row, and equalizer true
            // shows it without reading the call device flag; the header text uses this same
            // visibility.
            boolean showPrioritizeCallDevice = viewModelInCallEqualizerFeatureSupportedGet || viewModelPrioritizeCallDeviceFeatureSupportedGet;
            if (showPrioritizeCallDevice) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            prioritizeCallDeviceVisibility = (showPrioritizeCallDevice) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x18L) != 0) {
                FrameLayoutBindings.bindViewModel(this.enableEarcupMicrophoneViewModel, viewModelEnableEarcupMicrophoneViewModel);
                FrameLayoutBindings.bindViewModel(this.inCallEqualizerViewModel, viewModelInCallEqualizerViewModel);
                FrameLayoutBindings.bindViewModel(this.prioritizeCallDeviceViewModel, viewModelPrioritizeCallDeviceViewModel);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.headerText.setVisibility(prioritizeCallDeviceVisibility);
            this.prioritizeCallDeviceViewModel.setVisibility(prioritizeCallDeviceVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.separatorView1.setVisibility(separatorView1Visibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.separatorView3.setVisibility(separatorView3Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
