/*
 * Typed binding for the view_my_sound_setting layout. It holds references to the header TextView
 * and to a FrameLayout that hosts the music setting child view, and it keeps the bound
 * MySoundSettingViewModel. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_my_sound_setting. The concrete
 * subclass implements setViewModel and turns view model state into view updates.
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
import com.britetix.moments.ui.globalsettings.audioexperience.mysound.MySoundSettingViewModel;

public abstract class ViewMySoundSettingBinding extends ViewDataBinding {

	/**
	 * Hosts the music setting child view; the subclass hands it a child view model through
	 * FrameLayoutBindings.bindViewModel.
	 */
	public final FrameLayout autoPauseMusicViewModel;

	public final TextView headerText;

	/**
	 * Written only by the subclass's setViewModel and returned unchanged by getViewModel; it stays
	 * null until a view model is set.
	 */
	protected MySoundSettingViewModel mViewModel;

	protected ViewMySoundSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout autoPauseMusicViewModel, TextView headerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.autoPauseMusicViewModel = autoPauseMusicViewModel;
		this.headerText = headerText;
	}

	public abstract void setViewModel(MySoundSettingViewModel viewModel);

	public MySoundSettingViewModel getViewModel() {
		return mViewModel;
	}

	public static ViewMySoundSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// The returned default component is not used; a null component is passed on explicitly.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	public static ViewMySoundSettingBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@Deprecated
	public static ViewMySoundSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		// Inflates this layout and returns its binding; when attachToRoot is true, the inflated
		// view is added to root.
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_sound_setting, root, attachToRoot,
				component);
	}

	@Deprecated
	public static ViewMySoundSettingBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_sound_setting, null, false, component);
	}

	/**
	 * Binds an already inflated view of this layout instead of inflating a new one.
	 */
	public static ViewMySoundSettingBinding bind(View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@Deprecated
	public static ViewMySoundSettingBinding bind(View view, Object component) {
		return bind(component, view, R.layout.view_my_sound_setting);
	}
}
