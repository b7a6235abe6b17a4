/*
 * Fills the three container slots of view_video_remote_container from one VideoContentViewModel.
 * setViewModel, reached directly or through setVariable with id 4, sets dirty bit 1 and requests a
 * rebind. executeBindings then reads the top panel, dpad and about child view models and passes
 * each to FrameLayoutBindings.bindViewModel for its container. No observable is registered, so
 * changes inside the view model do not trigger a rebind on their own. mDirtyFlags is shared by the
 * setters and the binding pass and guarded by synchronized(this).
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

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.home.videopage.remotecontrol.DpadControlViewModel;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoAboutControlViewModel;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoContentViewModel;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlTopPanelViewModel;

public class ViewVideoRemoteContainerBindingImpl extends ViewVideoRemoteContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Root ConstraintLayout, kept here because the abstract class exposes only the three
     * containers.
     */
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewVideoRemoteContainerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a four-slot array: slot 0 is the root and slots 1 to 3 are the
        // containers, which the constructor below unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4,
                null, sViewsWithIds));
    }

    private ViewVideoRemoteContainerBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] bindings) {
        // Slot order matters: 3 is the about container, 2 the dpad container and 1 the whiteboard
        // and video mode container. Swapping them would bind child view models to the wrong
        // frames.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[2],
                (FrameLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.aboutContainer.setTag(null);
        this.dpadContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.whiteBoardAndVideoModeContainer.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the all-bits value with 2, so the first pass binds every
        // container, passing null to each while no view model is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        VideoAboutControlViewModel videoAboutControlViewModel;
        VideoRemoteControlTopPanelViewModel videoRemoteControlTopPanelViewModel;
        DpadControlViewModel dpadControlViewModel;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setViewModel that runs during
            // this pass sets bits for the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoContentViewModel videoContentViewModel = this.mViewModel;
        // Mask 3 covers bit 1 (view model replaced) and bit 2 (invalidate all). After construction
        // the flags are 2, and 2 & 3 = 2, so all three containers are bound.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            if (videoContentViewModel != null) {
                videoRemoteControlTopPanelViewModel = videoContentViewModel.getVideoRemoteControlTopPanelViewModel();
                dpadControlViewModel = videoContentViewModel.getDpadControlViewModel();
                videoAboutControlViewModel = videoContentViewModel.getVideoAboutControlViewModel();
            } else {
                dpadControlViewModel = null;
                videoRemoteControlTopPanelViewModel = null;
                videoAboutControlViewModel = null;
            }
        } else {
            dpadControlViewModel = null;
            videoRemoteControlTopPanelViewModel = null;
            videoAboutControlViewModel = null;
        }
        if (changedFlags != 0) {
            FrameLayoutBindings.bindViewModel(this.aboutContainer, videoAboutControlViewModel);
            FrameLayoutBindings.bindViewModel(this.dpadContainer, dpadControlViewModel);
            FrameLayoutBindings.bindViewModel(this.whiteBoardAndVideoModeContainer, videoRemoteControlTopPanelViewModel);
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
            // Assignment rather than OR drops a pending bit 1, because bit 2 already triggers
            // everything bit 1 does.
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
        // Only variable id 4, the view model, belongs to this binding; returning false tells the
        // caller the variable was not handled.
        if (4 != variableId) {
            return false;
        }
        setViewModel((VideoContentViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable VideoContentViewModel videoContentViewModel) {
        this.mViewModel = videoContentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
