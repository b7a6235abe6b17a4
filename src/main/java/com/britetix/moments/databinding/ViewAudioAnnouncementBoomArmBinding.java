/*
 * Declares the typed binding for the view_audio_announcement_boom_arm layout, holding its title
 * and text views and an AudioAnnouncementBoomArmViewModel, while a concrete subclass implements
 * setViewModel and the binding logic. The static inflate and bind methods all delegate to
 * ViewDataBinding with that layout id; the overloads without a component call
 * DataBindingUtil.getDefaultComponent(), discard its result and pass null.
 */
package com.britetix.moments.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;

public abstract class ViewAudioAnnouncementBoomArmBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable slots the subclass registers; text and title
     * come from the subclass's mapped bindings array.
     */
    protected ViewAudioAnnouncementBoomArmBinding(@Nullable Object bindingComponent, @NonNull android.view.View root
        , int localFieldCount
        , @NonNull android.widget.TextView text
        , @NonNull android.widget.TextView title
) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
        this.title = title;
    }





    // declared viewmodel variable
    protected com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementBoomArmViewModel mViewModel;
    // binding ids

    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView title;
    /**
     * In the shown subclass, this stores the model, marks it dirty and schedules a rebind; a null
     * model unchecks all buttons and hides the layout.
     */
    public abstract void setViewModel(@Nullable com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementBoomArmViewModel viewModel);

    @Nullable
    public com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementBoomArmViewModel getViewModel() {
        return mViewModel;
    }

    // factory methods
    @NonNull
    public static ViewAudioAnnouncementBoomArmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewAudioAnnouncementBoomArmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; the generic result of
        // inflateInternal is typed as this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_audio_announcement_boom_arm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewAudioAnnouncementBoomArmBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewAudioAnnouncementBoomArmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root element's layout parameters are not resolved
        // against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_audio_announcement_boom_arm, null, false, bindingComponent);
    }

    @NonNull
    public static ViewAudioAnnouncementBoomArmBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewAudioAnnouncementBoomArmBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view from this layout instead of inflating a new one.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.view_audio_announcement_boom_arm);
    }
}
