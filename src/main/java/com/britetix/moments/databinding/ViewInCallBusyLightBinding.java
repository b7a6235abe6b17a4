/*
 * Abstract binding for the busy-light layout. It holds the layout's manual button, sidetone switch
 * and title as final fields, set once by the constructor, plus the bound view model, and it offers
 * static factories that inflate the layout or attach to an existing view. The overloads without a
 * component call DataBindingUtil.getDefaultComponent() and then forward with a null component to
 * the @Deprecated overloads. Those overloads pass R.layout.view_in_call_busy_light to the
 * ViewDataBinding helpers. Subclasses supply setViewModel; getViewModel only reads the field.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.busylight.InCallBusyLightViewModel;

public abstract class ViewInCallBusyLightBinding extends ViewDataBinding {

	/**
	 * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
	 * view model is set.
	 */
	protected InCallBusyLightViewModel mViewModel;

	@NonNull
	public final Button manualBusyLightButton;

	@NonNull
	public final MaterialSwitch sidetoneSwitch;

	@NonNull
	public final TextView title;

	/**
	 * _localFieldCount is the number of observable slots the base class tracks for this binding;
	 * the three views arrive already located by the subclass.
	 */
	protected ViewInCallBusyLightBinding(Object _bindingComponent, View _root, int _localFieldCount, Button manualBusyLightButton, MaterialSwitch sidetoneSwitch, TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.manualBusyLightButton = manualBusyLightButton;
		this.sidetoneSwitch = sidetoneSwitch;
		this.title = title;
	}

	@Deprecated
	public static ViewInCallBusyLightBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds using this layout's resource id, so the view is expected to come from
		// view_in_call_busy_light.
		return bind(component, view, R.layout.view_in_call_busy_light);
	}

	@NonNull
	@Deprecated
	public static ViewInCallBusyLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the returned root has no parent yet.
		return inflateInternal(inflater, R.layout.view_in_call_busy_light, null, false, component);
	}

	public abstract void setViewModel(@Nullable InCallBusyLightViewModel viewModel);

	@Nullable
	public InCallBusyLightViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Reaches the two-argument bind overload with a null component.
	 */
	public static ViewInCallBusyLightBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@NonNull
	@Deprecated
	public static ViewInCallBusyLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return inflateInternal(inflater, R.layout.view_in_call_busy_light, root, attachToRoot, component);
	}

	public static ViewInCallBusyLightBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@NonNull
	public static ViewInCallBusyLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}
}
