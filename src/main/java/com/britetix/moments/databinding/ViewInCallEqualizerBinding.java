/*
 * Abstract binding for the in-call equalizer layout. It holds the layout's RadioGroup as a final
 * field set by the constructor and keeps the bound InCallEqualizerViewModel in a protected field
 * for subclasses and getViewModel. The static factories inflate the layout or attach to an
 * existing view. The overloads without a component fetch the default component and forward with a
 * null one. The @Deprecated overloads pass R.layout.view_in_call_equalizer to the ViewDataBinding
 * helpers.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel;

public abstract class ViewInCallEqualizerBinding extends ViewDataBinding {

	/**
	 * Null until a subclass's setViewModel stores a view model.
	 */
	protected InCallEqualizerViewModel mViewModel;

	/**
	 * The only view exposed; it is assigned once in the constructor.
	 */
	@NonNull
	public final RadioGroup callEqualizerRadioGroup;

	/**
	 * _localFieldCount tells the base class how many observable slots the subclass uses.
	 */
	protected ViewInCallEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup callEqualizerRadioGroup) {
		super(_bindingComponent, _root, _localFieldCount);
		this.callEqualizerRadioGroup = callEqualizerRadioGroup;
	}

	@Deprecated
	public static ViewInCallEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds against this layout's resource id, so the view should come from
		// view_in_call_equalizer.
		return bind(component, view, R.layout.view_in_call_equalizer);
	}

	@NonNull
	@Deprecated
	public static ViewInCallEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching.
		return inflateInternal(inflater, R.layout.view_in_call_equalizer, null, false, component);
	}

	public abstract void setViewModel(@Nullable InCallEqualizerViewModel viewModel);

	@Nullable
	public InCallEqualizerViewModel getViewModel() {
		return mViewModel;
	}

	public static ViewInCallEqualizerBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@NonNull
	@Deprecated
	public static ViewInCallEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return inflateInternal(inflater, R.layout.view_in_call_equalizer, root, attachToRoot, component);
	}

	public static ViewInCallEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@NonNull
	public static ViewInCallEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Ends at the four-argument inflate overload with a null component.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}
}
