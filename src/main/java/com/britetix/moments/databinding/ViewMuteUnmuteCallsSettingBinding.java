/*
 * Declares the typed binding for the view_mute_unmute_calls_setting layout: public fields for the
 * header text, the two child frames and the separator, a protected view-model field, and static
 * factories. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * three-argument ViewDataBinding.bind with that layout id. The concrete subclass supplies
 * setViewModel and the actual binding logic.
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
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.MuteUnmuteCallsViewModel;

public abstract class ViewMuteUnmuteCallsSettingBinding extends ViewDataBinding {

    public final FrameLayout autoMuteCallViewModel;
    public final TextView headerText;
    public final FrameLayout muteReminderToneViewModel;
    public final View separatorView1;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a
     * model is set.
     */
    protected MuteUnmuteCallsViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass may register; the
     * view arguments are stored as passed.
     */
    protected ViewMuteUnmuteCallsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                FrameLayout autoMuteCallViewModel, TextView headerText, FrameLayout muteReminderToneViewModel, View separatorView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoMuteCallViewModel = autoMuteCallViewModel;
        this.headerText = headerText;
        this.muteReminderToneViewModel = muteReminderToneViewModel;
        this.separatorView1 = separatorView1;
    }

    public abstract void setViewModel(@Nullable MuteUnmuteCallsViewModel ViewModel);

    public MuteUnmuteCallsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewMuteUnmuteCallsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, and the four-argument overload hands the parent and
        // attachToRoot straight to inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewMuteUnmuteCallsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // inflate(inflater, null) resolves to the (LayoutInflater, Object) overload, so the layout
        // is inflated with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewMuteUnmuteCallsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_mute_unmute_calls_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewMuteUnmuteCallsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_mute_unmute_calls_setting, null, false, component);
    }

    public static ViewMuteUnmuteCallsSettingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewMuteUnmuteCallsSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's static bind, which builds the binding for a view already
        // inflated from this layout.
        return bind(component, view, R.layout.view_mute_unmute_calls_setting);
    }
}
