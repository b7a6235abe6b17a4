/*
 * Typed binding for the view_my_voice_in_a_call_setting layout. It holds the header, a separator
 * View and three FrameLayouts for automatic volume adjustment, quick access to call settings and
 * side tone, and it keeps the bound MyVoiceInACallViewModel. The inflate and bind overloads
 * without a component pass null and end in ViewDataBinding.inflateInternal or bind with this
 * layout's id. The subclass implements setViewModel and drives each view's visibility and child
 * view model.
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
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.MyVoiceInACallViewModel;

public abstract class ViewMyVoiceInACallSettingBinding extends ViewDataBinding {

	/**
	 * Hosts the automatic volume adjustment child view; the subclass also shows or hides it from
	 * the matching support flag.
	 */
	public final FrameLayout automaticVolumeAdjustmentViewModel;

	/**
	 * Shares its visibility with separatorMyVoiceInACall in the subclass.
	 */
	public final TextView headerText;

	/**
	 * Its visibility follows the side tone support flag in the subclass, not a flag of its own.
	 */
	public final FrameLayout quickAccessToCallSettingsViewModelLayout;

	/**
	 * A plain View used as a divider; it is shown only when at least one of the two support flags
	 * is true.
	 */
	public final View separatorMyVoiceInACall;

	public final FrameLayout sideToneViewModel;

	/**
	 * Set only through the subclass's setViewModel; it is null before the first call.
	 */
	protected MyVoiceInACallViewModel mViewModel;

	protected ViewMyVoiceInACallSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout automaticVolumeAdjustmentViewModel, TextView headerText,
			FrameLayout quickAccessToCallSettingsViewModelLayout, View separatorMyVoiceInACall,
			FrameLayout sideToneViewModel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.automaticVolumeAdjustmentViewModel = automaticVolumeAdjustmentViewModel;
		this.headerText = headerText;
		this.quickAccessToCallSettingsViewModelLayout = quickAccessToCallSettingsViewModelLayout;
		this.separatorMyVoiceInACall = separatorMyVoiceInACall;
		this.sideToneViewModel = sideToneViewModel;
	}

	public abstract void setViewModel(MyVoiceInACallViewModel viewModel);

	public MyVoiceInACallViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Passes a null component. With attachToRoot true, the inflated layout is added to root.
	 */
	public static ViewMyVoiceInACallSettingBinding inflate(LayoutInflater inflater,
			ViewGroup root,
			boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	public static ViewMyVoiceInACallSettingBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@Deprecated
	public static ViewMyVoiceInACallSettingBinding inflate(LayoutInflater inflater,
			ViewGroup root,
			boolean attachToRoot, Object component) {
		// Inflates R.layout.view_my_voice_in_a_call_setting and returns the binding for it.
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_voice_in_a_call_setting, root,
				attachToRoot, component);
	}

	@Deprecated
	public static ViewMyVoiceInACallSettingBinding inflate(LayoutInflater inflater,
			Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_voice_in_a_call_setting, null, false,
				component);
	}

	/**
	 * Wraps a view already inflated from this layout; the layout id is passed so the right binding
	 * class is chosen.
	 */
	public static ViewMyVoiceInACallSettingBinding bind(View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@Deprecated
	public static ViewMyVoiceInACallSettingBinding bind(View view,
			Object component) {
		return bind(component, view, R.layout.view_my_voice_in_a_call_setting);
	}
}
