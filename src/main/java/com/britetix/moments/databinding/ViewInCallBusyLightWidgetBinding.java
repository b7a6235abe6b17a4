/*
 * Abstract binding for the busy-light widget container layout. It exposes no view fields, only the
 * bound InCallBusyLightWidgetViewModel through a protected field and getViewModel, along with the
 * usual static factories. The overloads without a component call
 * DataBindingUtil.getDefaultComponent() and forward with a null component. The @Deprecated
 * overloads pass R.layout.view_in_call_busy_light_widget to the ViewDataBinding helpers.
 * Subclasses implement setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.busylight.InCallBusyLightWidgetViewModel;

public abstract class ViewInCallBusyLightWidgetBinding extends ViewDataBinding {

	/**
	 * Stays null until setViewModel is called and is read back by getViewModel.
	 */
	protected InCallBusyLightWidgetViewModel mViewModel;

	/**
	 * No view references are passed, since the layout has no views with ids that need fields.
	 */
	protected ViewInCallBusyLightWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@Deprecated
	public static ViewInCallBusyLightWidgetBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds against this layout's resource id, so the view should come from
		// view_in_call_busy_light_widget.
		return bind(component, view, R.layout.view_in_call_busy_light_widget);
	}

	@NonNull
	@Deprecated
	public static ViewInCallBusyLightWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching.
		return inflateInternal(inflater, R.layout.view_in_call_busy_light_widget, null, false, component);
	}

	public abstract void setViewModel(@Nullable InCallBusyLightWidgetViewModel viewModel);

	@Nullable
	public InCallBusyLightWidgetViewModel getViewModel() {
		return mViewModel;
	}

	public static ViewInCallBusyLightWidgetBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@NonNull
	@Deprecated
	public static ViewInCallBusyLightWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return inflateInternal(inflater, R.layout.view_in_call_busy_light_widget, root, attachToRoot, component);
	}

	public static ViewInCallBusyLightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@NonNull
	public static ViewInCallBusyLightWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}
}
