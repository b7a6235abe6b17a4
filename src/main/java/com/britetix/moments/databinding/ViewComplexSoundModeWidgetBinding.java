/*
 * Gives typed access to the view_complex_sound_mode_widget layout: it holds the ANC and
 * hear-through seek bars from that layout and the current ComplexSoundModeViewModel, while a
 * subclass supplies setViewModel and the view updates. The static inflate and bind methods pass
 * that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The non-deprecated
 * overloads forward to the deprecated ones with a null component, so both paths end in the same
 * call.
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
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel;
import com.britetix.moments.ui.util.SeekBar;

public abstract class ViewComplexSoundModeWidgetBinding extends ViewDataBinding {

	/**
	 * Set once by the constructor from a view the subclass has already found in the layout, and
	 * final after that.
	 */
	@NonNull
	public final SeekBar ANCLevelSeekbar;

	@NonNull
	public final SeekBar hearthroughLevelSeekbar;

	/**
	 * Stays null until a subclass's setViewModel stores a value; getViewModel returns whatever is
	 * held, including null.
	 */
	@Bindable
	protected ComplexSoundModeViewModel mViewModel;

	protected ViewComplexSoundModeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar ANCLevelSeekbar, SeekBar hearthroughLevelSeekbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ANCLevelSeekbar = ANCLevelSeekbar;
		this.hearthroughLevelSeekbar = hearthroughLevelSeekbar;
	}

	public abstract void setViewModel(@Nullable ComplexSoundModeViewModel viewModel);

	@Nullable
	public ComplexSoundModeViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ViewComplexSoundModeWidgetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	/**
	 * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
	 */
	@Deprecated
	@NonNull
	public static ViewComplexSoundModeWidgetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout id is fixed here, so every binding made through these overloads is for
		// view_complex_sound_mode_widget; parent, attach flag and component are passed through
		// unchanged.
		return ViewDataBinding.<ViewComplexSoundModeWidgetBinding>inflateInternal(inflater, R.layout.view_complex_sound_mode_widget, root, attachToRoot, component);
	}

	@NonNull
	public static ViewComplexSoundModeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	/**
	 * @deprecated Use {@link #inflate(LayoutInflater)} instead.
	 */
	@Deprecated
	@NonNull
	public static ViewComplexSoundModeWidgetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<ViewComplexSoundModeWidgetBinding>inflateInternal(inflater, R.layout.view_complex_sound_mode_widget, null, false, component);
	}

	public static ViewComplexSoundModeWidgetBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	/**
	 * @deprecated Use {@link #bind(View)} instead.
	 */
	@Deprecated
	public static ViewComplexSoundModeWidgetBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Wraps a view that is already inflated; it must be the root of this layout, because the
		// layout id handed to ViewDataBinding.bind is fixed.
		return ViewDataBinding.bind(component, view, R.layout.view_complex_sound_mode_widget);
	}
}
