/*
 * Binds the audio experience screen to an AudioExperienceViewModel. The model's
 * pauseResumeAudioViewModel and mySoundSettingViewModel are handed to the two FrameLayouts through
 * FrameLayoutBindings, and a click on the toolbar's navigation icon calls closeScreen. No
 * observables are registered, so a rebind happens only after setViewModel sets bit 1 or
 * invalidateAll sets bit 2. executeBindings then applies the parts those bits select.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.globalsettings.audioexperience.AudioExperienceViewModel;
import com.britetix.moments.ui.globalsettings.audioexperience.mysound.MySoundSettingViewModel;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.PauseResumeAudioViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewAudioExperienceBindingImpl extends ViewAudioExperienceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null id map means every bound view is found by its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final View.OnClickListener mCallback264;
    private long mDirtyFlags;

    public ViewAudioExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root CoordinatorLayout, 1 and 2 are the FrameLayouts, and 3 is the
        // toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewAudioExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (CenteredTitleToolbar) bindings[3]);
        mDirtyFlags = -1;
        audioExperienceView.setTag(null);
        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (FrameLayout) bindings[2];
        mboundView2.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, so the click handler does not need to switch on it.
        mCallback264 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies in masks 3 and 2, so a full invalidation re-binds both frames and the
            // toolbar listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false.
        if (4 == variableId) {
            setViewModel((AudioExperienceViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AudioExperienceViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 is in mask 3 but not in mask 2, so a new model re-binds both frames without
            // reattaching the toolbar listener.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock lets a later setViewModel schedule its own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AudioExperienceViewModel viewModel = mViewModel;

        PauseResumeAudioViewModel pauseResumeAudioViewModel1 = null;
                    MySoundSettingViewModel mySoundSettingViewModel1 = null;

        // Example: setViewModel(null) leaves dirty at 1, and 1 & 3 is non-zero, so both
        // FrameLayouts are passed null, while 1 & 2 is 0, so the toolbar is left untouched.
        if ((dirtyFlags & 3L) != 0L) {

                        if (viewModel != null) {
                // read viewModel.pauseResumeAudioViewModel
                pauseResumeAudioViewModel1 = viewModel.getPauseResumeAudioViewModel();
                // read viewModel.mySoundSettingViewModel
                mySoundSettingViewModel1 = viewModel.getMySoundSettingViewModel();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
                        FrameLayoutBindings.bindViewModel(mboundView1, pauseResumeAudioViewModel1);
                        FrameLayoutBindings.bindViewModel(mboundView2, mySoundSettingViewModel1);
                    }

        if ((dirtyFlags & 2L) != 0L) {
                        // Attached only on a full invalidation, because the listener never changes
                        // after construction.
                        CenteredTitleToolbarBindings.bindOnNavigationIconClicked(toolbar, mCallback264);
                    }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reading mViewModel once keeps the null check and the closeScreen call on the same
        // object; a click with no model does nothing.
        AudioExperienceViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.closeScreen();
        }

    }
}
