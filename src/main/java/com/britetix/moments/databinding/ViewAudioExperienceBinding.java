/*
 * Declares the typed binding for the view_audio_experience layout, exposing the CoordinatorLayout
 * root as audioExperienceView along with the CenteredTitleToolbar, and holding the
 * AudioExperienceViewModel that a concrete subclass binds. The static inflate and bind methods
 * delegate to ViewDataBinding with that layout id; the overloads without a component call
 * DataBindingUtil.getDefaultComponent(), discard its result and pass null.
 */
package com.britetix.moments.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;

public abstract class ViewAudioExperienceBinding extends ViewDataBinding {

    /**
     * The subclass passes 0 for localFieldCount and takes both views from its bindings array, slot
     * 0 for the root and slot 3 for the toolbar.
     */
    protected ViewAudioExperienceBinding(@Nullable Object bindingComponent, @NonNull android.view.View root
        , int localFieldCount
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout audioExperienceView
        , @NonNull com.britetix.moments.ui.customviews.CenteredTitleToolbar toolbar
) {
        super(bindingComponent, root, localFieldCount);
        this.audioExperienceView = audioExperienceView;
        this.toolbar = toolbar;
    }





    // declared viewmodel variable
    protected com.britetix.moments.ui.globalsettings.audioexperience.AudioExperienceViewModel mViewModel;
    // binding ids

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout audioExperienceView;
    @NonNull
    public final com.britetix.moments.ui.customviews.CenteredTitleToolbar toolbar;
    /**
     * In the shown subclass, a new model, or null, re-binds the two FrameLayouts on the next pass.
     */
    public abstract void setViewModel(@Nullable com.britetix.moments.ui.globalsettings.audioexperience.AudioExperienceViewModel viewModel);

    @Nullable
    public com.britetix.moments.ui.globalsettings.audioexperience.AudioExperienceViewModel getViewModel() {
        // Returns the last model set, or null before setViewModel is first called.
        return mViewModel;
    }

    // factory methods
    @NonNull
    public static ViewAudioExperienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewAudioExperienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root, and the returned binding
        // still wraps the layout's own root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_audio_experience, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewAudioExperienceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewAudioExperienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so nothing is attached and no container layout parameters are
        // applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_audio_experience, null, false, bindingComponent);
    }

    @NonNull
    public static ViewAudioExperienceBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewAudioExperienceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout rather than creating a new one.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.view_audio_experience);
    }
}
