/*
 * Declares the view references and inflate/bind entry points for the locked my-controls bottom
 * sheet layout. setViewModel is left to ViewMyControlsLockedBottomSheetBindingImpl. The
 * constructor only stores the views that the subclass has already located and cast.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.MyControlsLockedBottomSheetViewModel;

public abstract class ViewMyControlsLockedBottomSheetBinding extends ViewDataBinding {

	public final ImageView dragHandle;
	public final android.widget.Button lockedBottomSheetButton;
	public final ImageView lockedImageView;
	public final TextView sheetTitle;
	public final TextView text;
	/**
	 * Set by the subclass's setViewModel and null until then, which the bindings treat as having
	 * no data.
	 */
	protected MyControlsLockedBottomSheetViewModel mViewModel;

	protected ViewMyControlsLockedBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView dragHandle
		, android.widget.Button lockedBottomSheetButton
		, ImageView lockedImageView
		, TextView sheetTitle
		, TextView text
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dragHandle = dragHandle;
		this.lockedBottomSheetButton = lockedBottomSheetButton;
		this.lockedImageView = lockedImageView;
		this.sheetTitle = sheetTitle;
		this.text = text;
	}

	/**
	 * Implementations store the model, mark its dirty bit and request a rebind.
	 */
	public abstract void setViewModel(MyControlsLockedBottomSheetViewModel ViewModel);

	public MyControlsLockedBottomSheetViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Both non-deprecated factories use the default binding component and delegate to the
	 * deprecated overloads, which inflate R.layout.view_my_controls_locked_bottom_sheet.
	 */
	public static ViewMyControlsLockedBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
	 */
	public static ViewMyControlsLockedBottomSheetBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewMyControlsLockedBottomSheetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_controls_locked_bottom_sheet, null, false, bindingComponent);
	}

	@Deprecated
	public static ViewMyControlsLockedBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_controls_locked_bottom_sheet, root, attachToRoot, bindingComponent);
	}

	/**
	 * Used for a view already inflated from this layout, instead of inflating a new one.
	 */
	public static ViewMyControlsLockedBottomSheetBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewMyControlsLockedBottomSheetBinding bind(View view, Object bindingComponent) {
		return ViewDataBinding.bind(bindingComponent, view, R.layout.view_my_controls_locked_bottom_sheet);
	}
}
