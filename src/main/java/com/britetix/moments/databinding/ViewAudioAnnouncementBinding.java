/*
 * Base binding for the audio announcement layout, exposing its two TextViews and an optional
 * AudioAnnouncementViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_audio_announcement,
 * which supply the concrete subclass. That subclass also supplies setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement.AudioAnnouncementViewModel;

public abstract class ViewAudioAnnouncementBinding extends ViewDataBinding {

	@NonNull
	public final TextView text;
	@NonNull
	public final TextView title;

	/**
	 * Read by getViewModel; null until a subclass assigns it.
	 */
	@Nullable
	protected AudioAnnouncementViewModel mViewModel;

	/**
	 * _localFieldCount goes to the base class as the number of observable slots the subclass will
	 * register.
	 */
	protected ViewAudioAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView text, TextView title
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.text = text;
		this.title = title;
	}

	@Nullable
	public AudioAnnouncementViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel(@Nullable AudioAnnouncementViewModel viewModel);
	@NonNull
	public static ViewAudioAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is fetched and discarded; the overload below then receives null as
		// the component.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	@Deprecated
	public static ViewAudioAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true, the inflated view is added to root; a null root with false
		// returns a detached view.
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_audio_announcement, root, attachToRoot, component);
	}

	@NonNull
	public static ViewAudioAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@Deprecated
	@NonNull
	public static ViewAudioAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_audio_announcement, null, false, component);
	}

	@Deprecated
	@NonNull
	public static ViewAudioAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
		return ViewDataBinding.bind(component, view, R.layout.view_audio_announcement);
	}

	@NonNull
	public static ViewAudioAnnouncementBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		// The layout id passed on selects the binding class, so the view must be the root of a
		// view_audio_announcement layout.
		return bind(view, null);
	}
}
