/*
 * Binds the remote control page: the toolbar's navigation icon calls onBackClicked on the current
 * VideoRemoteControlViewModel, and the video content container receives that view model's
 * VideoContentViewModel through FrameLayoutBindings. Dirty bit 1 marks a new view model and bit 2
 * a full invalidation. The click listener is installed only on bit 2, while the container follows
 * either bit. The listener reads mViewModel when a click happens, so replacing the view model
 * needs no new listener.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.customviews.FeedbackComponentView;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoContentViewModel;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlViewModel;

public class ViewVideoRemoteControlPageBindingImpl extends ViewVideoRemoteControlPageBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback;

    static {
        sIncludes = null;
        // The feedback component carries no binding expression, so it is found by its id and
        // stored in slot 3 of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedbackComponent, 3);
    }

    public ViewVideoRemoteControlPageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4,
                null, sViewsWithIds));
    }

    private ViewVideoRemoteControlPageBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] bindings) {
        super(dataBindingComponent, view, 0, (FeedbackComponentView) bindings[3], (CenteredTitleToolbar) bindings[1],
                (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.toolbar.setTag(null);
        this.videoContentContainer.setTag(null);
        this.videoRemoteControlLayout.setTag(null);
        setRootTag(view);
        // Created once with source id 1 and reused; it routes clicks to _internalCallbackOnClick.
        this.mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        VideoRemoteControlViewModel videoRemoteControlViewModel = this.mViewModel;
        if (videoRemoteControlViewModel != null) {
            videoRemoteControlViewModel.onBackClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        VideoContentViewModel videoContentViewModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoRemoteControlViewModel videoRemoteControlViewModel = this.mViewModel;
        // Example: setViewModel leaves the flags at 1. Since 1 & 3 != 0 the container is rebound,
        // while 1 & 2 == 0 skips the toolbar, whose listener already resolves the view model at
        // click time.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            if (videoRemoteControlViewModel != null) {
                videoContentViewModel = videoRemoteControlViewModel.getVideoContentViewModel();
            } else {
                videoContentViewModel = null;
            }
        } else {
            videoContentViewModel = null;
        }
        if ((dirtyFlags & 2) != 0) {
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.mCallback);
        }
        if (changedFlags != 0) {
            FrameLayoutBindings.bindViewModel(this.videoContentContainer, videoContentViewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone covers both the toolbar and the container.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) {
            return false;
        }
        setViewModel((VideoRemoteControlViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable VideoRemoteControlViewModel videoRemoteControlViewModel) {
        this.mViewModel = videoRemoteControlViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners on this binding that property 4 changed before the rebind runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
