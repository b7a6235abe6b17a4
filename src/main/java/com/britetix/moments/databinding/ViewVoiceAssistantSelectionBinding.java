/*
 * Declares the binding type for the voice-assistant selection layout, exposing its response and
 * utterance text views and the VoiceAssistantSelectionViewModel that a subclass binds to them. The
 * static inflate and bind methods create or attach an instance by passing this layout's resource
 * id to ViewDataBinding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionViewModel;

public abstract class ViewVoiceAssistantSelectionBinding extends ViewDataBinding {
  /**
   * Text view supplied by the subclass from the inflated layout and fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final TextView vaResponse;

  @NonNull
  public final TextView vaUtterance;

  @Bindable
  protected VoiceAssistantSelectionViewModel mViewModel;

  /**
   * The subclass locates both text views and passes them in; _localFieldCount sets how many
   * observable slots it may register.
   */
  protected ViewVoiceAssistantSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vaResponse, TextView vaUtterance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vaResponse = vaResponse;
    this.vaUtterance = vaUtterance;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable VoiceAssistantSelectionViewModel viewModel);

  @Nullable
  public VoiceAssistantSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewVoiceAssistantSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot follow LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewVoiceAssistantSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVoiceAssistantSelectionBinding>inflateInternal(inflater, R.layout.view_voice_assistant_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoiceAssistantSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewVoiceAssistantSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ViewVoiceAssistantSelectionBinding>inflateInternal(inflater, R.layout.view_voice_assistant_selection, null, false, component);
  }

  public static ViewVoiceAssistantSelectionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewVoiceAssistantSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because this layout id maps to this binding type.
    return (ViewVoiceAssistantSelectionBinding)bind(component, view, R.layout.view_voice_assistant_selection);
  }
}
