/*
 * Abstract binding for the view_video_remote_control_top_panel layout, exposing frames for the
 * video mode and whiteboard components and the whiteboard-unavailable description views, plus a
 * nullable VideoRemoteControlTopPanelViewModel. The static bind and inflate overloads end in
 * ViewDataBinding.bind or inflateInternal with this layout id and pass a null component when none
 * is supplied. The subclass implements setViewModel and keeps the views in step with the view
 * model's observables.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlTopPanelViewModel;

public abstract class ViewVideoRemoteControlTopPanelBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout videoModeFrameLayout;

    @NonNull
    public final FrameLayout whiteboardFrameLayout;

    /**
     * Its text is bound to the view model's descriptionText field.
     */
    @NonNull
    public final TextView whiteboardUnavailableDescription2TextView;

    /**
     * Shown or hidden according to the view model's showDescription flag.
     */
    @NonNull
    public final LinearLayout whiteboardUnavailableLinearLayout;

    @Bindable
    protected VideoRemoteControlTopPanelViewModel mViewModel;

    /**
     * The subclass passes the video mode frame, whiteboard frame, description text view and
     * unavailable layout in this order.
     */
    protected ViewVideoRemoteControlTopPanelBinding(Object obj, View view, int localFieldCount, FrameLayout videoModeFrameLayout, FrameLayout whiteboardFrameLayout, TextView textView, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.videoModeFrameLayout = videoModeFrameLayout;
        this.whiteboardFrameLayout = whiteboardFrameLayout;
        this.whiteboardUnavailableDescription2TextView = textView;
        this.whiteboardUnavailableLinearLayout = linearLayout;
    }

    public static ViewVideoRemoteControlTopPanelBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewVideoRemoteControlTopPanelBinding bind(@NonNull View view, @Nullable Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.view_video_remote_control_top_panel);
    }

    @NonNull
    public static ViewVideoRemoteControlTopPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the Object overload, so the root is inflated with no parent, detached and
        // with a null component.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ViewVideoRemoteControlTopPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    @NonNull
    public static ViewVideoRemoteControlTopPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.view_video_remote_control_top_panel, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ViewVideoRemoteControlTopPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.view_video_remote_control_top_panel, null, false, obj);
    }

    @Nullable
    public VideoRemoteControlTopPanelViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations store the view model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable VideoRemoteControlTopPanelViewModel videoRemoteControlTopPanelViewModel);
}
