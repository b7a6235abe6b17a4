/*
 * Declares the view references and inflate/bind entry points for the my-controls menu layout: a
 * coordinator root, a RecyclerView and a CenteredTitleToolbar. ViewMyControlsMenuBindingImpl
 * supplies setViewModel and all the data binding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.mycontrols.MyControlsMenuViewModel;

public abstract class ViewMyControlsMenuBinding extends ViewDataBinding {

	public final CoordinatorLayout myControlsMenuCoordinatorLayout;
	public final RecyclerView myControlsMenuRecyclerView;
	public final CenteredTitleToolbar toolbar;
	/**
	 * Null until setViewModel runs. Click handlers and bindings read it at the moment they run.
	 */
	protected MyControlsMenuViewModel mViewModel;

	protected ViewMyControlsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
		, CoordinatorLayout myControlsMenuCoordinatorLayout
		, RecyclerView myControlsMenuRecyclerView
		, CenteredTitleToolbar toolbar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.myControlsMenuCoordinatorLayout = myControlsMenuCoordinatorLayout;
		this.myControlsMenuRecyclerView = myControlsMenuRecyclerView;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(MyControlsMenuViewModel ViewModel);

	public MyControlsMenuViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Inflates into a parent with the default component, routing through the deprecated overload
	 * that names R.layout.view_my_controls_menu.
	 */
	public static ViewMyControlsMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * No parent and attachToRoot false, so the returned root is not added to any view group.
	 */
	public static ViewMyControlsMenuBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewMyControlsMenuBinding inflate(LayoutInflater inflater, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_controls_menu, null, false, bindingComponent);
	}

	@Deprecated
	public static ViewMyControlsMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_controls_menu, root, attachToRoot, bindingComponent);
	}

	/**
	 * Binds to a view already inflated from this layout rather than inflating a new one.
	 */
	public static ViewMyControlsMenuBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewMyControlsMenuBinding bind(View view, Object bindingComponent) {
		return ViewDataBinding.bind(bindingComponent, view, R.layout.view_my_controls_menu);
	}
}
