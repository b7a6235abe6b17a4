/*
 * Abstract binding for the view_video_remote_control_page layout, exposing the feedback component,
 * toolbar, video content container and root ConstraintLayout along with a nullable
 * VideoRemoteControlViewModel. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with this layout id, passing a null component when none
 * is given. The subclass implements setViewModel and uses the view model for the back button and
 * the content container.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.customviews.FeedbackComponentView;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlViewModel;

public abstract class ViewVideoRemoteControlPageBinding extends ViewDataBinding {

    /**
     * Located by its view id rather than a binding expression; the subclass maps it into binding
     * slot 3.
     */
    @NonNull
    public final FeedbackComponentView feedbackComponent;

    @NonNull
    public final CenteredTitleToolbar toolbar;

    @NonNull
    public final FrameLayout videoContentContainer;

    /**
     * Root of the page layout.
     */
    @NonNull
    public final ConstraintLayout videoRemoteControlLayout;

    @Bindable
    protected VideoRemoteControlViewModel mViewModel;

    /**
     * Argument order is feedback component, toolbar, content container, root, and the subclass
     * casts its mapped slots in this order.
     */
    protected ViewVideoRemoteControlPageBinding(Object obj, View view, int localFieldCount, FeedbackComponentView feedbackComponentView, CenteredTitleToolbar centeredTitleToolbar, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(obj, view, localFieldCount);
        this.feedbackComponent = feedbackComponentView;
        this.toolbar = centeredTitleToolbar;
        this.videoContentContainer = frameLayout;
        this.videoRemoteControlLayout = constraintLayout;
    }

    public static ViewVideoRemoteControlPageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewVideoRemoteControlPageBinding bind(@NonNull View view, @Nullable Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.view_video_remote_control_page);
    }

    @NonNull
    public static ViewVideoRemoteControlPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument Object overload, which inflates without a parent and with a
        // null component.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ViewVideoRemoteControlPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    @NonNull
    public static ViewVideoRemoteControlPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.view_video_remote_control_page, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ViewVideoRemoteControlPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The detached root is returned, so the caller must attach it.
        return ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.view_video_remote_control_page, null, false, obj);
    }

    @Nullable
    public VideoRemoteControlViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations store the view model and schedule a rebind of the content container.
     */
    public abstract void setViewModel(@Nullable VideoRemoteControlViewModel videoRemoteControlViewModel);
}
