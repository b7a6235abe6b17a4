/*
 * Holds typed references to the views of the view_hearthrough_anc layout, together with a
 * HearthroughANCViewModel for them. The static inflate methods build a new view tree from that
 * layout and return its binding. The bind methods instead wrap a view that has already been
 * inflated. Each view is handed to the constructor and kept in a final field, so callers reach it
 * without looking it up by id.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel;

public abstract class ViewHearthroughAncBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout ambienceSettings;

	@NonNull
	public final Barrier ancModeBarrier;

	@NonNull
	public final TextView ancModeDescription;

	@NonNull
	public final FrameLayout ancModePartially;

	@NonNull
	public final FrameLayout ancModeSignificantly;

	@NonNull
	public final TextView ancModeTitle;

	@NonNull
	public final Barrier buttonBarrier;

	@NonNull
	public final TextView hearthroughAncHeader;

	@NonNull
	public final TextView hearthroughAncTitle;

	@NonNull
	public final SeekBar hearthroughLevelSeekbar;

	@NonNull
	public final TextView hearthroughLevelTitle;

	@NonNull
	public final Space hearthroughTitleSpace;

	@Bindable
	protected HearthroughANCViewModel mViewModel;

	protected ViewHearthroughAncBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout ambienceSettings, Barrier ancModeBarrier, TextView ancModeDescription,
			FrameLayout ancModePartially, FrameLayout ancModeSignificantly, TextView ancModeTitle,
			Barrier buttonBarrier, TextView hearthroughAncHeader, TextView hearthroughAncTitle,
			SeekBar hearthroughLevelSeekbar, TextView hearthroughLevelTitle, Space hearthroughTitleSpace) {
		// _localFieldCount tells the base class how many observable fields this binding tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.ambienceSettings = ambienceSettings;
		this.ancModeBarrier = ancModeBarrier;
		this.ancModeDescription = ancModeDescription;
		this.ancModePartially = ancModePartially;
		this.ancModeSignificantly = ancModeSignificantly;
		this.ancModeTitle = ancModeTitle;
		this.buttonBarrier = buttonBarrier;
		this.hearthroughAncHeader = hearthroughAncHeader;
		this.hearthroughAncTitle = hearthroughAncTitle;
		this.hearthroughLevelSeekbar = hearthroughLevelSeekbar;
		this.hearthroughLevelTitle = hearthroughLevelTitle;
		this.hearthroughTitleSpace = hearthroughTitleSpace;
	}

	/**
	 * Abstract, so a concrete subclass decides how the model is stored and applied to the views;
	 * null is accepted.
	 */
	public abstract void setViewModel(@Nullable HearthroughANCViewModel viewModel);

	@Nullable
	public HearthroughANCViewModel getViewModel() {
		// The field defaults to null, so this returns null until something assigns a model.
		return mViewModel;
	}

	@NonNull
	public static ViewHearthroughAncBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Passing the default component makes this the same as calling the four-argument overload
		// with DataBindingUtil.getDefaultComponent().
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewHearthroughAncBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout is inflated with root as its parent; only when attachToRoot is true is the
		// new view added to root.
		return ViewDataBinding.<ViewHearthroughAncBinding>inflateInternal(inflater, R.layout.view_hearthrough_anc, root, attachToRoot, component);
	}

	@NonNull
	public static ViewHearthroughAncBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewHearthroughAncBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With a null root and attachToRoot false, the view is left detached and takes no layout
		// params from a parent.
		return ViewDataBinding.<ViewHearthroughAncBinding>inflateInternal(inflater, R.layout.view_hearthrough_anc, null, false, component);
	}

	public static ViewHearthroughAncBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewHearthroughAncBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the base bind returning the binding for the layout id passed,
		// view_hearthrough_anc.
		return (ViewHearthroughAncBinding)bind(component, view, R.layout.view_hearthrough_anc);
	}
}
