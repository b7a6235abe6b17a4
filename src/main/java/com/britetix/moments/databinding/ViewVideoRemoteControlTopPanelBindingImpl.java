/*
 * Binds the top panel: the video mode and whiteboard frames receive the view model's two
 * VideoControlComponentViewModel children, the description TextView shows its descriptionText, and
 * the unavailable LinearLayout is visible only while showDescription is true. Dirty bits are 1 for
 * showDescription changes, 2 for descriptionText changes, 4 for a new view model and 8 for a full
 * invalidation, and executeBindings refreshes each view only when its mask matches. The two
 * observables are registered in listener slots 0 and 1, and onFieldChange routes their change
 * events back into the bits. mDirtyFlags is guarded by synchronized(this).
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.discoverpage.StringWrapper;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoControlComponentViewModel;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlTopPanelViewModel;

public class ViewVideoRemoteControlTopPanelBindingImpl extends ViewVideoRemoteControlTopPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewVideoRemoteControlTopPanelBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5,
                null, sViewsWithIds));
    }

    private ViewVideoRemoteControlTopPanelBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] bindings) {
        // localFieldCount 2 reserves listener slots 0 and 1 for showDescription and
        // descriptionText. Mapped slots are 4 video mode frame, 1 whiteboard frame, 3 text view, 2
        // unavailable layout and 0 root.
        super(dataBindingComponent, view, 2, (FrameLayout) bindings[4], (FrameLayout) bindings[1], (TextView) bindings[3],
                (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoModeFrameLayout.setTag(null);
        this.whiteboardFrameLayout.setTag(null);
        this.whiteboardUnavailableDescription2TextView.setTag(null);
        this.whiteboardUnavailableLinearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewModelDescriptionText(ObservableField descriptionText, int fieldId) {
        // Field id 0 is what the observable reports for a change to its value; other ids are
        // ignored and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 refreshes only the text: 2 & 14 != 0, but 2 & 13 and 2 & 12 are both 0.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelShowDescription(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 refreshes only the visibility: 1 & 13 != 0, while 1 & 12 and 1 & 14 are 0.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        VideoControlComponentViewModel whiteboardComponentViewModel;
        VideoControlComponentViewModel videoModeComponentViewModel;
        int visibility = 0;
        StringWrapper stringWrapper = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoRemoteControlTopPanelViewModel videoRemoteControlTopPanelViewModel = this.mViewModel;
        // Mask 15 matches any of the four bits.
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is bits 1, 4 and 8: the showDescription value changed, the view model was
            // replaced or everything was invalidated.
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean observableBoolean;
                if (videoRemoteControlTopPanelViewModel != null) {
                    observableBoolean = videoRemoteControlTopPanelViewModel.getShowDescription();
                } else {
                    observableBoolean = null;
                }
                // Moves listener slot 0 to the current ObservableBoolean, or clears it when null,
                // so a replaced view model's flag no longer triggers rebinds here.
                updateRegistration(0, observableBoolean);
                // A missing view model or flag counts as false, which hides the layout.
                boolean showDescription = observableBoolean != null ? observableBoolean.get() : false;
                if ((dirtyFlags & 13) != 0) {
                    if (showDescription) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                visibility = showDescription ? View.VISIBLE : View.GONE;
            }
            // Mask 12 is bits 4 and 8, so the child view models are read only when the view model
            // itself changed or all was invalidated; a null view model leaves both null.
            if ((dirtyFlags & 12) != 0 && videoRemoteControlTopPanelViewModel != null) {
                videoModeComponentViewModel = videoRemoteControlTopPanelViewModel.getVideoModeComponentViewModel();
                whiteboardComponentViewModel = videoRemoteControlTopPanelViewModel.getWhiteboardComponentViewModel();
            } else {
                whiteboardComponentViewModel = null;
                videoModeComponentViewModel = null;
            }
            // Mask 14 is bits 2, 4 and 8.
            if ((dirtyFlags & 14) != 0) {
                ObservableField descriptionText;
                if (videoRemoteControlTopPanelViewModel != null) {
                    descriptionText = videoRemoteControlTopPanelViewModel.getDescriptionText();
                } else {
                    descriptionText = null;
                }
                // Same re-registration as slot 0, here for the description text field.
                updateRegistration(1, descriptionText);
                if (descriptionText != null) {
                    stringWrapper = (StringWrapper) descriptionText.get();
                }
            }
        } else {
            whiteboardComponentViewModel = null;
            videoModeComponentViewModel = null;
        }
        if ((dirtyFlags & 12) != 0) {
            FrameLayoutBindings.bindViewModel(this.videoModeFrameLayout, videoModeComponentViewModel);
            FrameLayoutBindings.bindViewModel(this.whiteboardFrameLayout, whiteboardComponentViewModel);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindings.bindText(this.whiteboardUnavailableDescription2TextView, stringWrapper);
        }
        if ((dirtyFlags & 13) != 0) {
            this.whiteboardUnavailableLinearLayout.setVisibility(visibility);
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
            // Bit 8 matches masks 12, 13 and 14, so every view is refreshed. Example: after
            // construction the flags are 8, and with no view model both frames get null, the text
            // gets null and the layout is GONE.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slot indices passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowDescription((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelDescriptionText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) {
            return false;
        }
        setViewModel((VideoRemoteControlTopPanelViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable VideoRemoteControlTopPanelViewModel videoRemoteControlTopPanelViewModel) {
        this.mViewModel = videoRemoteControlTopPanelViewModel;
        synchronized (this) {
            // Bit 4 matches masks 12, 13 and 14, so a new view model refreshes every view and
            // re-registers both observables.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
