/*
 * Declares what callers of the incoming-calls settings binding see: the header TextView, three
 * FrameLayouts and two separator Views as public final fields, the IncomingCallsViewModel variable
 * with its getter and abstract setter, and static inflate and bind factories tied to the
 * view_incoming_calls_setting layout. ViewIncomingCallsSettingBindingImpl supplies setViewModel
 * and the code that updates the views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.IncomingCallsViewModel;

public abstract class ViewIncomingCallsSettingBinding extends ViewDataBinding {

    /**
     * Last view model passed to setViewModel; it is null until one is set, and getViewModel
     * returns it as is.
     */
    protected IncomingCallsViewModel mViewModel;
    // fields
    public final FrameLayout autoAnswerCallViewModel;
    public final FrameLayout autoRejectCallViewModel;
    public final TextView headerText;
    public final View separatorView;
    public final View separatorView1;
    public final FrameLayout voiceControlForCallsViewModel;
    // methods
    protected ViewIncomingCallsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout autoAnswerCallViewModel
        , FrameLayout autoRejectCallViewModel
        , TextView headerText
        , View separatorView
        , View separatorView1
        , FrameLayout voiceControlForCallsViewModel
    ) {
        // _localFieldCount sizes the table of observable slots that the subclass fills through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoAnswerCallViewModel = autoAnswerCallViewModel;
        this.autoRejectCallViewModel = autoRejectCallViewModel;
        this.headerText = headerText;
        this.separatorView = separatorView;
        this.separatorView1 = separatorView1;
        this.voiceControlForCallsViewModel = voiceControlForCallsViewModel;
    }
    // binding
    public abstract void setViewModel(IncomingCallsViewModel viewModel);
    public IncomingCallsViewModel getViewModel() {
        return mViewModel;
    }

    // static methods
    public static ViewIncomingCallsSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ViewIncomingCallsSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout by its resource id, which the library maps to the generated binding
        // class; the result is attached to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_incoming_calls_setting, root, attachToRoot, bindingComponent);
    }
    public static ViewIncomingCallsSettingBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ViewIncomingCallsSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent the layout is inflated detached, so the caller must add the binding's
        // root view to a view tree itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_incoming_calls_setting, null, false, bindingComponent);
    }
    public static ViewIncomingCallsSettingBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewIncomingCallsSettingBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from view_incoming_calls_setting; the layout id is what
        // lets the library pick the binding class for it.
        return bind(bindingComponent, view, R.layout.view_incoming_calls_setting);
    }
}
