/*
 * Abstract binding for the view_video_page layout: it exposes three FrameLayout containers and a
 * VideoPageViewModel variable, and offers static inflate and bind factories. Each factory without
 * a component argument delegates to its sibling with a null component. The subclass in
 * ViewVideoPageBindingImpl implements setViewModel and the view updates.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.VideoPageViewModel;

@SuppressWarnings("RedundantSuppression")
public abstract class ViewVideoPageBinding extends ViewDataBinding {

	// variables
	@Bindable
	protected VideoPageViewModel mViewModel;
	// views
	@NonNull
	public final FrameLayout nearbyDevicesPermission;
	@NonNull
	public final FrameLayout videoContent;
	@NonNull
	public final FrameLayout videoNoContent;

	/**
	 * _localFieldCount is how many observables the subclass may register; the views arrive already
	 * found and cast by the subclass.
	 */
	protected ViewVideoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                               FrameLayout nearbyDevicesPermission,
	                               FrameLayout videoContent,
	                               FrameLayout videoNoContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nearbyDevicesPermission = nearbyDevicesPermission;
		this.videoContent = videoContent;
		this.videoNoContent = videoNoContent;
	}

	@NonNull
	@Deprecated
	public static ViewVideoPageBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                           @Nullable Object dataBindingComponent) {
		// Inflates with no parent and attachToRoot false, so the caller must attach the returned
		// root itself.
		return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_page, null, false, dataBindingComponent);
	}

	@NonNull
	public static ViewVideoPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Delegates with a null component; the overload above then inflates with no parent.
		DataBindingUtil.getDefaultComponent();
		return inflate(layoutInflater, null);
	}

	@Nullable
	public VideoPageViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * The implementation stores the view model, marks it dirty and requests a rebind rather than
	 * updating views at once.
	 */
	public abstract void setViewModel(@Nullable VideoPageViewModel viewModel);

	@NonNull
	@Deprecated
	public static ViewVideoPageBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
		// Binds an existing view hierarchy, taking R.layout.view_video_page as the layout id.
		return ViewDataBinding.bind(dataBindingComponent, view, R.layout.view_video_page);
	}

	@NonNull
	public static ViewVideoPageBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@NonNull
	@Deprecated
	public static ViewVideoPageBinding inflate(
			@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
			@Nullable Object dataBindingComponent) {
		// Here the caller chooses the parent and whether the root is attached to it.
		return ViewDataBinding.inflateInternal(layoutInflater,
				R.layout.view_video_page, viewGroup, attachToRoot, dataBindingComponent);
	}

	@NonNull
	public static ViewVideoPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(layoutInflater, viewGroup, attachToRoot, null);
	}

}
