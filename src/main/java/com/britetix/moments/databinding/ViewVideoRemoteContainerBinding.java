/*
 * Abstract binding for the view_video_remote_container layout that exposes its three FrameLayout
 * slots and holds a nullable VideoContentViewModel. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, and the overloads that take no
 * component argument pass null for it. Subclasses supply setViewModel, which decides how a new
 * view model reaches the slots.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoContentViewModel;

public abstract class ViewVideoRemoteContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout aboutContainer;

    @NonNull
    public final FrameLayout dpadContainer;

    @NonNull
    public final FrameLayout whiteBoardAndVideoModeContainer;

    /**
     * Read by getViewModel and assigned by the subclass's setViewModel; it stays null until a view
     * model is set.
     */
    @Bindable
    protected VideoContentViewModel mViewModel;

    /**
     * The subclass passes the container views it located in the layout, and localFieldCount is
     * handed to the base class as the number of observables the subclass watches.
     */
    protected ViewVideoRemoteContainerBinding(Object obj, View view, int localFieldCount, FrameLayout aboutContainer, FrameLayout dpadContainer, FrameLayout whiteBoardAndVideoModeContainer) {
        super(obj, view, localFieldCount);
        this.aboutContainer = aboutContainer;
        this.dpadContainer = dpadContainer;
        this.whiteBoardAndVideoModeContainer = whiteBoardAndVideoModeContainer;
    }

    public static ViewVideoRemoteContainerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewVideoRemoteContainerBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id ties the given view to this layout's binding, so the view is expected to
        // come from view_video_remote_container.
        return ViewDataBinding.bind(obj, view, R.layout.view_video_remote_container);
    }

    @NonNull
    public static ViewVideoRemoteContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // With two arguments this resolves to the Object overload below, so the root is inflated
        // with no parent, not attached, and with a null component.
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewVideoRemoteContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_remote_container,
                viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ViewVideoRemoteContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    @NonNull
    public static ViewVideoRemoteContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and attachToParent false, the caller gets the detached root and must add
        // it to a hierarchy itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_remote_container,
                null, false, obj);
    }

    @Nullable
    public VideoContentViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable VideoContentViewModel videoContentViewModel);
}
