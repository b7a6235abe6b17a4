/*
 * Gives typed access to the about-control row layout. The two icons and the title text are public
 * fields, and static bind and inflate methods return an instance for an existing or newly inflated
 * view tree. The view model is kept in a protected field that the subclass setter fills and
 * getViewModel returns.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoAboutControlViewModel;

public abstract class ViewVideoAboutControlBinding extends ViewDataBinding {
    /**
     * The subclass constructor supplies these views from the mapped view array: the forward arrow
     * from slot 3, the info icon from slot 2 and the title from slot 1.
     */
    public final ImageView forwardArrowImageView;
    public final ImageView infoImageView;
    public final TextView titleTextView;
    /**
     * Stays null until setViewModel runs. The subclass's click handler and text binding both check
     * it for null.
     */
    protected VideoAboutControlViewModel mViewModel;

    /**
     * The int is passed to the base class. The subclass uses it to reserve one listener slot for
     * the device name field.
     */
    protected ViewVideoAboutControlBinding(Object obj,
                                           View view,
                                           int i,
                                           ImageView imageView,
                                           ImageView imageView2,
                                           TextView textView) {
        super(obj, view, i);
        this.forwardArrowImageView = imageView;
        this.infoImageView = imageView2;
        this.titleTextView = textView;
    }

    /**
     * Delegates with null as the binding component.
     */
    public static ViewVideoAboutControlBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The view must be the root of a tree inflated from this layout.
     */
    @Deprecated
    public static ViewVideoAboutControlBinding bind(@NonNull View view,
                                                    Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.view_video_about_control);
    }

    /**
     * Inflates with no parent and leaves the root unattached. The caller adds it to a hierarchy.
     */
    @NonNull
    public static ViewVideoAboutControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * The boolean chooses whether the root is attached to viewGroup at once, as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ViewVideoAboutControlBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable ViewGroup viewGroup,
                                                       boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static ViewVideoAboutControlBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable ViewGroup viewGroup,
                                                       boolean z,
                                                       @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_about_control, viewGroup, z, obj);
    }

    /**
     * Uses no parent and never attaches.
     */
    @NonNull
    @Deprecated
    public static ViewVideoAboutControlBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_about_control, null, false, obj);
    }

    /**
     * May return null if no model has been set.
     */
    @Nullable
    public VideoAboutControlViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The implementation stores the model, flags it as changed and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable VideoAboutControlViewModel videoAboutControlViewModel);
}
