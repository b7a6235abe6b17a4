/*
 * Typed binding for the view_mycontrols layout. It exposes the layout's ConstraintLayout, a
 * TextView, a ComposeView and a CenteredTitleToolbar, and it keeps the bound MyControlsViewModel.
 * Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.view_mycontrols. Overloads without a component pass null. A subclass provides
 * setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.mycontrols.MyControlsViewModel;

public abstract class ViewMycontrolsBinding extends ViewDataBinding {

	/**
	 * A ConstraintLayout inside the layout, exposed as a field alongside the root.
	 */
	public final ConstraintLayout constraintLayout;

	public final TextView doneButton;

	/**
	 * A ComposeView, so Jetpack Compose content can be placed inside this view hierarchy.
	 */
	public final ComposeView loadingErrorComposeView;

	public final CenteredTitleToolbar toolbar;

	/**
	 * Null until the subclass's setViewModel stores a value; getViewModel returns it as is.
	 */
	protected MyControlsViewModel mViewModel;

	/**
	 * The view references arrive already cast by the subclass. _localFieldCount tells
	 * ViewDataBinding how many observable slots to reserve.
	 */
	protected ViewMycontrolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout constraintLayout, TextView doneButton,
			ComposeView loadingErrorComposeView, CenteredTitleToolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.constraintLayout = constraintLayout;
		this.doneButton = doneButton;
		this.loadingErrorComposeView = loadingErrorComposeView;
		this.toolbar = toolbar;
	}

	/**
	 * Implementations store the view model in mViewModel and schedule a rebind.
	 */
	public abstract void setViewModel(MyControlsViewModel viewModel);

	public MyControlsViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Inflates this layout; with attachToRoot false, root only supplies layout parameters.
	 */
	public static ViewMycontrolsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	/**
	 * Inflates with no parent and does not attach.
	 */
	public static ViewMycontrolsBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	/**
	 * The overload that every inflate with a parent reaches; it passes R.layout.view_mycontrols so
	 * the matching binding is built.
	 */
	@Deprecated
	public static ViewMycontrolsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_mycontrols, root, attachToRoot,
				component);
	}

	@Deprecated
	public static ViewMycontrolsBinding inflate(LayoutInflater inflater,
			Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_mycontrols, null, false, component);
	}

	/**
	 * Builds the binding over an existing view of this layout instead of inflating one.
	 */
	public static ViewMycontrolsBinding bind(View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	/**
	 * Passes the layout id to ViewDataBinding.bind, which selects the binding for
	 * R.layout.view_mycontrols.
	 */
	@Deprecated
	public static ViewMycontrolsBinding bind(View view, Object component) {
		return bind(component, view, R.layout.view_mycontrols);
	}
}
