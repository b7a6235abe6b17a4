/*
 * Declares the views of a list row layout (two images, a radio button, a button and two text
 * views) plus a view-model slot, and offers static factories that inflate that layout or bind an
 * already inflated view of it. A subclass supplies setViewModel and the actual binding logic.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantRadioButtonListItemViewModel;

public abstract class ItemVoiceAssistentRadioButtonsLitstItemBinding extends ViewDataBinding {

	public final ImageView imageView;
	public final ImageView infoButton;
	public final RadioButton radioButton;
	public final Button settingsButton;
	public final TextView title;
	public final TextView title1;

	/**
	 * Set by the subclass's setViewModel; null until then, and getViewModel returns it as it is.
	 */
	@androidx.annotation.Nullable
	protected VoiceAssistantRadioButtonListItemViewModel mViewModel;

	/**
	 * _localFieldCount is how many observables the binding may watch; the views are stored in
	 * public final fields and never change afterwards.
	 */
	protected ItemVoiceAssistentRadioButtonsLitstItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                                         ImageView imageView,
	                                                         ImageView infoButton,
	                                                         RadioButton radioButton,
	                                                         Button settingsButton,
	                                                         TextView title,
	                                                         TextView title1
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.infoButton = infoButton;
		this.radioButton = radioButton;
		this.settingsButton = settingsButton;
		this.title = title;
		this.title1 = title1;
	}

	@androidx.annotation.Nullable
	public VoiceAssistantRadioButtonListItemViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel(@androidx.annotation.Nullable VoiceAssistantRadioButtonListItemViewModel viewModel);

	@NonNull
	public static ItemVoiceAssistentRadioButtonsLitstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Forwards to the four-argument overload with a null component, inflating the layout under
		// root and attaching it only when attachToRoot is true.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static ItemVoiceAssistentRadioButtonsLitstItemBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		// Resolves to the (inflater, component) overload with a null component, which inflates
		// with no parent and unattached.
		return inflate(inflater, null);
	}

	@Deprecated
	@NonNull
	public static ItemVoiceAssistentRadioButtonsLitstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ItemVoiceAssistentRadioButtonsLitstItemBinding>inflateInternal(inflater, R.layout.item_voice_assistent_radio_buttons_litst_item, null, false, component);
	}

	@Deprecated
	@NonNull
	public static ItemVoiceAssistentRadioButtonsLitstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ItemVoiceAssistentRadioButtonsLitstItemBinding>inflateInternal(inflater, R.layout.item_voice_assistent_radio_buttons_litst_item, root, attachToRoot, component);
	}

	@NonNull
	public static ItemVoiceAssistentRadioButtonsLitstItemBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		// Binds a view already inflated from this layout, using a null component.
		return bind(view, null);
	}

	@Deprecated
	@NonNull
	public static ItemVoiceAssistentRadioButtonsLitstItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Uses ViewDataBinding's bind with this layout's id to build the binding for the given
		// view.
		return bind(component, view, R.layout.item_voice_assistent_radio_buttons_litst_item);
	}
}
