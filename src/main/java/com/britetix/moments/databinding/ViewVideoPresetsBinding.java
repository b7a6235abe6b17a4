/*
 * Abstract binding for the view_video_presets layout: it exposes the presets RecyclerView, title
 * and subtitle views, and a VideoPresetsViewModel variable. Static inflate and bind factories
 * create it, and each overload without a component argument delegates to its sibling with a null
 * component. ViewVideoPresetsBindingImpl supplies setViewModel and fills the list.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.settings.VideoPresetsViewModel;

@SuppressWarnings("RedundantSuppression")
public abstract class ViewVideoPresetsBinding extends ViewDataBinding {

	// variables
	@Bindable
	protected VideoPresetsViewModel mViewModel;
	// views
	@NonNull
	public final RecyclerView presetsRecyclerView;
	@NonNull
	public final TextView subTitle;
	@NonNull
	public final TextView title;

	/**
	 * _localFieldCount is how many observables the subclass may register; the three views arrive
	 * already found and cast.
	 */
	protected ViewVideoPresetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                  RecyclerView presetsRecyclerView,
	                                  TextView subTitle,
	                                  TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.presetsRecyclerView = presetsRecyclerView;
		this.subTitle = subTitle;
		this.title = title;
	}

	@NonNull
	@Deprecated
	public static ViewVideoPresetsBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                              @Nullable Object dataBindingComponent) {
		// Inflates with no parent and attachToRoot false, so the caller must attach the returned
		// root itself.
		return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_presets, null, false, dataBindingComponent);
	}

	@NonNull
	public static ViewVideoPresetsBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Delegates with a null component to the overload above.
		DataBindingUtil.getDefaultComponent();
		return inflate(layoutInflater, null);
	}

	@Nullable
	public VideoPresetsViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * The implementation marks the view model dirty and requests a rebind; the list adapter is set
	 * on the next pass, not during this call.
	 */
	public abstract void setViewModel(@Nullable VideoPresetsViewModel viewModel);

	@NonNull
	@Deprecated
	public static ViewVideoPresetsBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
		// Binds an existing view hierarchy, taking R.layout.view_video_presets as the layout id.
		return ViewDataBinding.bind(dataBindingComponent, view, R.layout.view_video_presets);
	}

	@NonNull
	public static ViewVideoPresetsBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@NonNull
	@Deprecated
	public static ViewVideoPresetsBinding inflate(
			@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
			@Nullable Object dataBindingComponent) {
		// Here the caller chooses the parent and whether the root is attached to it.
		return ViewDataBinding.inflateInternal(layoutInflater,
				R.layout.view_video_presets, viewGroup, attachToRoot, dataBindingComponent);
	}

	@NonNull
	public static ViewVideoPresetsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(layoutInflater, viewGroup, attachToRoot, null);
	}

}
