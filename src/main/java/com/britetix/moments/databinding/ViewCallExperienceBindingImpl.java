/*
 * Binds a call experience model to its screen: four child section models go into four FrameLayout
 * containers, and the toolbar's navigation click calls the model's closeScreen. Pending work uses
 * two bits, 0x1 for a new model and 0x2 for a full refresh. No observables are registered, so only
 * setViewModel and invalidateAll trigger rebinding. executeBindings snapshots and clears the bits
 * under the lock, then re-reads the child models when either bit is set and attaches the click
 * listener only on a full refresh.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.CallQualityViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.IncomingCallsViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.MuteUnmuteCallsViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.MyVoiceInACallViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewCallExperienceBindingImpl extends ViewCallExperienceBinding implements OnClickListener.Listener
 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are found by view id rather than by binding tag. They end up only as
        // public fields.
        sViewsWithIds.put(R.id.feedbackComponent, 6);
        sViewsWithIds.put(R.id.callExperienceScrollView, 7);
    }

    private final FrameLayout mboundView1;

    private final FrameLayout mboundView2;

    private final FrameLayout mboundView3;

    private final FrameLayout mboundView4;

    /**
     * A single listener instance is created in the constructor. Clicks come back through
     * _internalCallbackOnClick with listener id 1.
     */
    private final android.view.View.OnClickListener mCallback179;

    private long mDirtyFlags = -1L;

    public ViewCallExperienceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 root, 1 to 4 section containers, 5 toolbar, 6 feedback component, 7 scroll
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCallExperienceBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0,
              (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
              , (androidx.core.widget.NestedScrollView) bindings[7]
              , (com.britetix.moments.ui.customviews.FeedbackComponentView) bindings[6]
              , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[5]
              );
        this.callExperienceCorrdiatorLayout.setTag(null);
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
        mCallback179 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; both 0x3 checks and the 0x2 check in executeBindings
            // include it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is viewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((CallExperienceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CallExperienceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only the model bit, so the child containers are rebound but the toolbar
            // listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int boundField, View callbackArg_0) {

        // Reads the model at click time, so a model set after binding is used. When there is no
        // model, the click does nothing.
        CallExperienceViewModel viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.closeScreen();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallQualityViewModel viewModelCallQualityViewModel = null;
        IncomingCallsViewModel viewModelIncomingCallsViewModel = null;
        MuteUnmuteCallsViewModel viewModelMuteUnmuteCallsViewModel = null;
        MyVoiceInACallViewModel viewModelMyVoiceInACallViewModel = null;
        CallExperienceViewModel viewModel = mViewModel;

        // With a null model all four child models stay null and are still passed to the
        // containers.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelIncomingCallsViewModel = viewModel.getIncomingCallsViewModel();
                viewModelCallQualityViewModel = viewModel.getCallQualityViewModel();
                viewModelMuteUnmuteCallsViewModel = viewModel.getMuteUnmuteCallsViewModel();
                viewModelMyVoiceInACallViewModel = viewModel.getMyVoiceInACallViewModel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The container order is fixed: 1 incoming calls, 2 mute/unmute, 3 my voice, 4 call
            // quality. This differs from the order in which the getters are called above.
            FrameLayoutBindings.bindViewModel(this.mboundView1, viewModelIncomingCallsViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView2, viewModelMuteUnmuteCallsViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView3, viewModelMyVoiceInACallViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView4, viewModelCallQualityViewModel);
        }
        // The callback object never changes, so attaching it once per full refresh is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.mCallback179);
        }
    }

}
