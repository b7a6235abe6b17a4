/*
 * Declares the typed binding for the smart sound feedback layout. Its public final fields hold the
 * layout's views, and mViewModel holds the bound SmartSoundFeedbackViewModel. Static inflate and
 * bind factories create an instance either from a LayoutInflater or from a view that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_smart_sound_feedback, and that call returns the concrete subclass. setViewModel is
 * abstract, so the subclass decides how a new view model leads to a rebind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.smartsoundfeedback.SmartSoundFeedbackViewModel;

public abstract class ViewSmartSoundFeedbackBinding extends ViewDataBinding {
    public final FrameLayout buttonCommute;
    public final FrameLayout buttonInPrivate;
    public final FrameLayout buttonInPublic;
    public final TextView commentTitle;
    public final TextView expectedMomentTitle;
    public final MaterialButton expectedSceneButton;
    public final TextView expectedSceneText;
    public final TextView expectedSceneTitle;
    public final ConstraintLayout smartSoundFeedbackLayout;
    public final CenteredTitleToolbar toolbar;

    /**
     * Null until setViewModel stores a view model; getViewModel returns it unchanged.
     */
    protected SmartSoundFeedbackViewModel mViewModel;

    /**
     * The subclass passes the view references it resolved from the inflated layout.
     * _localFieldCount is the number of observable slots the base class tracks for this binding.
     */
    protected ViewSmartSoundFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout buttonCommute,
            FrameLayout buttonInPrivate,
            FrameLayout buttonInPublic,
            TextView commentTitle,
            TextView expectedMomentTitle,
            MaterialButton expectedSceneButton,
            TextView expectedSceneText,
            TextView expectedSceneTitle,
            ConstraintLayout smartSoundFeedbackLayout,
            CenteredTitleToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCommute = buttonCommute;
        this.buttonInPrivate = buttonInPrivate;
        this.buttonInPublic = buttonInPublic;
        this.commentTitle = commentTitle;
        this.expectedMomentTitle = expectedMomentTitle;
        this.expectedSceneButton = expectedSceneButton;
        this.expectedSceneText = expectedSceneText;
        this.expectedSceneTitle = expectedSceneTitle;
        this.smartSoundFeedbackLayout = smartSoundFeedbackLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SmartSoundFeedbackViewModel viewModel);

    @Nullable
    public SmartSoundFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSmartSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with a null binding component. attachToRoot
        // decides whether the inflated view is added to root.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewSmartSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the new view is not attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewSmartSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_smart_sound_feedback, and the base class picks the binding class
        // that matches this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_smart_sound_feedback, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewSmartSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_smart_sound_feedback, null,
                false, component);
    }

    @NonNull
    public static ViewSmartSoundFeedbackBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewSmartSoundFeedbackBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the base class which binding to build for the given view.
        return ViewDataBinding.bind(component, view, R.layout.view_smart_sound_feedback);
    }
}
