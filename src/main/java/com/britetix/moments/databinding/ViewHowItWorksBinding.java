/*
 * Declares the binding type for the how-it-works layout. It holds public references to the
 * layout's titles, bodies, image frame and toolbar plus the current view model. Its static
 * factories inflate or bind that layout through ViewDataBinding with R.layout.view_how_it_works,
 * which returns the concrete subclass that implements setViewModel and the binding logic.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;

public abstract class ViewHowItWorksBinding extends ViewDataBinding {

    @NonNull
    public final TextView body1;
    @NonNull
    public final TextView body2;
    @NonNull
    public final FrameLayout imageView;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final CenteredTitleToolbar toolbar;
    /**
     * Set by the subclass's setViewModel and read back by getViewModel. It is null until a view
     * model is set.
     */
    protected com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
     * come from the bindings array that the subclass's constructor fills.
     */
    protected ViewHowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView body1
        , TextView body2
        , FrameLayout imageView
        , TextView title1
        , TextView title2
        , TextView title3
        , CenteredTitleToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body1 = body1;
        this.body2 = body2;
        this.imageView = imageView;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model and schedule a rebind of the views that depend on it.
     */
    public abstract void setViewModel(@Nullable com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksViewModel viewModel);

    @Nullable
    public com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksViewModel getViewModel() {
        return mViewModel;
    }

    /** Inflates and binds the layout, optionally attaching it to the given parent. */
    @NonNull
    public static ViewHowItWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, parent, attachToParent, null);
    }

    /** Inflates and binds the layout without a parent. */
    @NonNull
    public static ViewHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /** Binds an already inflated view of the layout. */
    @NonNull
    public static ViewHowItWorksBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    /** Inflates and binds the layout, optionally attaching it to the given parent. */
    @NonNull
    @Deprecated
    public static ViewHowItWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding for it. With attachToParent
        // true, the inflated view is added to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_how_it_works, parent, attachToParent, bindingComponent);
    }

    /** Inflates and binds the layout without a parent. */
    @NonNull
    @Deprecated
    public static ViewHowItWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as above with no parent, so the view is never attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_how_it_works, null, false, bindingComponent);
    }

    /** Binds an already inflated view of the layout. */
    @NonNull
    @Deprecated
    public static ViewHowItWorksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects view to be the root of a view_how_it_works layout and returns the binding for
        // it.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.view_how_it_works);
    }
}
