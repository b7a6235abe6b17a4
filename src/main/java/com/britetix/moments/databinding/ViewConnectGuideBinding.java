/*
 * Gives typed access to the view_connect_guide layout and holds the current ConnectGuideViewModel;
 * it exposes no views, and a subclass supplies setViewModel. The static inflate and bind methods
 * pass that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * non-deprecated overloads forward to the deprecated ones with a null component, so both paths end
 * in the same call.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.connectguide.ConnectGuideViewModel;

public abstract class ViewConnectGuideBinding extends ViewDataBinding {

	/**
	 * Stays null until a subclass's setViewModel stores a value; getViewModel returns it
	 * unchanged, including null.
	 */
	@Bindable
	protected ConnectGuideViewModel mViewModel;

	protected ViewConnectGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setViewModel(@Nullable ConnectGuideViewModel viewModel);

	@Nullable
	public ConnectGuideViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ViewConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	/**
	 * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
	 */
	@Deprecated
	@NonNull
	public static ViewConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout id is fixed to view_connect_guide; parent, attach flag and component are
		// passed through as given.
		return ViewDataBinding.<ViewConnectGuideBinding>inflateInternal(inflater, R.layout.view_connect_guide, root, attachToRoot, component);
	}

	@NonNull
	public static ViewConnectGuideBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	/**
	 * @deprecated Use {@link #inflate(LayoutInflater)} instead.
	 */
	@Deprecated
	@NonNull
	public static ViewConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates without a parent and never attaches, so the caller must add the returned root
		// to a view hierarchy.
		return ViewDataBinding.<ViewConnectGuideBinding>inflateInternal(inflater, R.layout.view_connect_guide, null, false, component);
	}

	public static ViewConnectGuideBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	/**
	 * @deprecated Use {@link #bind(View)} instead.
	 */
	@Deprecated
	public static ViewConnectGuideBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The view must be the root of a view_connect_guide layout, because that layout id is what
		// ViewDataBinding.bind is given.
		return ViewDataBinding.bind(component, view, R.layout.view_connect_guide);
	}
}
