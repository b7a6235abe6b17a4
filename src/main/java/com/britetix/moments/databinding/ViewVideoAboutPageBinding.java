/*
 * Gives typed access to the video about page layout. The toolbar and the list are public final
 * fields, and static bind and inflate methods tie a view tree from this layout to an instance. The
 * view model sits in a protected field that is written by a subclass's setViewModel and read
 * through getViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.videopage.about.VideoAboutViewModel;

public abstract class ViewVideoAboutPageBinding extends ViewDataBinding {
    /**
     * Both views are supplied by the subclass constructor and stay fixed for the life of the
     * binding.
     */
    public final CenteredTitleToolbar toolbar;
    public final RecyclerView videoAboutList;
    /**
     * Stays null until setViewModel is called.
     */
    protected VideoAboutViewModel mViewModel;

    /**
     * The int is passed to the base class as its count of observable listener slots.
     */
    protected ViewVideoAboutPageBinding(Object obj,
                                        View view,
                                        int i,
                                        CenteredTitleToolbar centeredTitleToolbar,
                                        RecyclerView recyclerView) {
        super(obj, view, i);
        this.toolbar = centeredTitleToolbar;
        this.videoAboutList = recyclerView;
    }

    /**
     * Delegates with null as the binding component.
     */
    public static ViewVideoAboutPageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The view must be the root of a tree inflated from this layout.
     */
    @Deprecated
    public static ViewVideoAboutPageBinding bind(@NonNull View view,
                                                 Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.view_video_about_page);
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the root.
     */
    @NonNull
    public static ViewVideoAboutPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * The boolean decides whether the root is attached to viewGroup at once, as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ViewVideoAboutPageBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup,
                                                    boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static ViewVideoAboutPageBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup,
                                                    boolean z,
                                                    @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_about_page, viewGroup, z, obj);
    }

    /**
     * Passes a null parent and false, so the root is never attached.
     */
    @NonNull
    @Deprecated
    public static ViewVideoAboutPageBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_about_page, null, false, obj);
    }

    /**
     * Returns null until a model is set.
     */
    @Nullable
    public VideoAboutViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The implementation is expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable VideoAboutViewModel videoAboutViewModel);
}
