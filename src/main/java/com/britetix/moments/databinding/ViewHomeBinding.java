/*
 * Holds typed references to the views of the view_home layout, along with the HomeViewModel they
 * are bound to. Those views are a bottom navigation bar, one frame container per page, a feedback
 * component and a migration bottom sheet. The static inflate and bind methods produce an instance
 * for that layout, and a concrete subclass supplies setViewModel and the update logic. Callers
 * keep the returned object and reach the views through its final fields.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public abstract class ViewHomeBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected com.britetix.moments.ui.home.HomeViewModel mViewModel;

    @NonNull
    public final android.widget.FrameLayout aboutPageContainer;
    @NonNull
    public final android.widget.FrameLayout discoverPageContainer;
    @NonNull
    public final com.britetix.moments.ui.customviews.FeedbackComponentView feedbackComponent;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView homeBottomNavigationView;
    @NonNull
    public final android.widget.LinearLayout homeLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout migrationBottomSheet;
    @NonNull
    public final android.widget.FrameLayout momentsPageContainer;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout pageContainer;
    @NonNull
    public final android.widget.FrameLayout videoPageContainer;
    /**
     * _localFieldCount is the number of observables the subclass will register; the views arrive
     * already resolved from the inflated layout and are stored as given in the public fields.
     */
    protected ViewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout aboutPageContainer,
        android.widget.FrameLayout discoverPageContainer,
        com.britetix.moments.ui.customviews.FeedbackComponentView feedbackComponent,
        com.google.android.material.bottomnavigation.BottomNavigationView homeBottomNavigationView,
        android.widget.LinearLayout homeLayout,
        androidx.constraintlayout.widget.ConstraintLayout migrationBottomSheet,
        android.widget.FrameLayout momentsPageContainer,
        androidx.coordinatorlayout.widget.CoordinatorLayout pageContainer,
        android.widget.FrameLayout videoPageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutPageContainer = aboutPageContainer;
        this.discoverPageContainer = discoverPageContainer;
        this.feedbackComponent = feedbackComponent;
        this.homeBottomNavigationView = homeBottomNavigationView;
        this.homeLayout = homeLayout;
        this.migrationBottomSheet = migrationBottomSheet;
        this.momentsPageContainer = momentsPageContainer;
        this.pageContainer = pageContainer;
        this.videoPageContainer = videoPageContainer;
    }

    /**
     * Implementations store the view model and schedule a rebind; null is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable com.britetix.moments.ui.home.HomeViewModel ViewModel);

    @Nullable
    public com.britetix.moments.ui.home.HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with no parent and a null binding component, so the inflated view is left
        // detached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the inflated view is added to root, which may also be null.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ViewHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.view_home and returns the binding for that layout,
        // cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_home, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_home, null, false, bindingComponent);
    }
    @NonNull
    public static ViewHomeBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view instead of inflating a new one, using a null binding
        // component.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ViewHomeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Treats the given view as the root of a view_home layout and returns its binding.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.view_home);
    }
}
