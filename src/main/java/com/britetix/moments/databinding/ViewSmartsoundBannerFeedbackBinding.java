/*
 * Gives callers a typed binding for the SmartSound feedback banner, exposing its title TextView
 * and the bound SmartSoundBannerFeedbackViewModel. The static overloads without a component take
 * DataBindingUtil's default component and forward. Those with a component call ViewDataBinding
 * with R.layout.view_smartsound_banner_feedback. The subclass that fills title from the model
 * implements setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundBannerFeedbackViewModel;

/**
 * Base binding for the view_smartsound_banner_feedback layout, with the views it gives ids to. Subclasses store the model in mViewModel from setViewModel.
 */
public abstract class ViewSmartsoundBannerFeedbackBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor from the view the subclass passes in.
     */
    @NonNull
    public final TextView title;

    @Bindable
    protected SmartSoundBannerFeedbackViewModel mViewModel;

    /**
     * The subclass passes zero local fields and takes title from slot 1 of its bindings array.
     */
    protected ViewSmartsoundBannerFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * The subclass also reaches this through setVariable with variable id 4, and it schedules the
     * rebind that reads the title.
     */
    public abstract void setViewModel(@Nullable SmartSoundBannerFeedbackViewModel viewModel);

    @Nullable
    public SmartSoundBannerFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSmartsoundBannerFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSmartsoundBannerFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No cast is written here because inflateInternal is generic and takes its type from this
        // method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_smartsound_banner_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSmartsoundBannerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSmartsoundBannerFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_smartsound_banner_feedback, null, false, component);
    }

    public static ViewSmartsoundBannerFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSmartsoundBannerFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's protected static bind, which wraps an existing view of this
        // layout instead of inflating one.
        return bind(component, view, R.layout.view_smartsound_banner_feedback);
    }
}
