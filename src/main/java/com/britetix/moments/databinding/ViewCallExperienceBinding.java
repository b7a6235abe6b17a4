/*
 * Exposes the views of the call experience screen as typed fields: the coordinator root, the
 * scroll view, the feedback component and the toolbar. It also provides static factories that
 * inflate the layout or bind an existing view to it. The concrete subclass implements
 * setViewModel, fills the section containers from the model and wires the toolbar's back action.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.customviews.FeedbackComponentView;
import com.britetix.moments.ui.globalsettings.callexperience.CallExperienceViewModel;

public abstract class ViewCallExperienceBinding extends ViewDataBinding {

    /**
     * The root of the layout (slot 0 in the subclass), whose tag is cleared after lookup.
     */
    public final CoordinatorLayout callExperienceCorrdiatorLayout;

    /**
     * Found by its id and exposed for callers. The subclass's executeBindings never changes it.
     */
    public final NestedScrollView callExperienceScrollView;

    /**
     * Also found by id only, and left untouched by the bindings.
     */
    public final FeedbackComponentView feedbackComponent;

    /**
     * Its navigation icon click is routed to the model's closeScreen by the subclass.
     */
    public final CenteredTitleToolbar toolbar;

    /**
     * Stays null until setViewModel is called, and getViewModel returns this field.
     */
    protected CallExperienceViewModel mViewModel;

    protected ViewCallExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout callExperienceCorrdiatorLayout, NestedScrollView callExperienceScrollView,
            FeedbackComponentView feedbackComponent, CenteredTitleToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callExperienceCorrdiatorLayout = callExperienceCorrdiatorLayout;
        this.callExperienceScrollView = callExperienceScrollView;
        this.feedbackComponent = feedbackComponent;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CallExperienceViewModel viewModel);

    public CallExperienceViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ViewCallExperienceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // With attachToRoot false, root only contributes layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_call_experience, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewCallExperienceBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_call_experience, null, false, component);
    }

    public static ViewCallExperienceBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the layout-specific bind.
        return bind(view, null);
    }

    @Deprecated
    public static ViewCallExperienceBinding bind(View view, Object component) {
        return bind(component, view, R.layout.view_call_experience);
    }

    public static ViewCallExperienceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewCallExperienceBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

}
