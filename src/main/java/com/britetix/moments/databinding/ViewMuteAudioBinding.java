/*
 * Abstract binding for the view_mute_audio layout: it exposes the title TextView and holds a
 * bindable HearthroughModeViewModel that a subclass applies through setViewModel. Every static
 * inflate and bind entry point resolves to that one layout resource, and the shorter forms pass
 * DataBindingUtil's default component.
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
import com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughModeViewModel;

public abstract class ViewMuteAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView hearthroughMuteTitle;

  /**
   * Subclasses write this field in setViewModel; it is null until a model is set.
   */
  @Bindable
  protected HearthroughModeViewModel mViewModel;

  protected ViewMuteAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hearthroughMuteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view that the subclass located, and never reassigned.
    this.hearthroughMuteTitle = hearthroughMuteTitle;
  }

  public abstract void setViewModel(@Nullable HearthroughModeViewModel viewModel);

  @Nullable
  public HearthroughModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMuteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMuteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMuteAudioBinding>inflateInternal(inflater, R.layout.view_mute_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMuteAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMuteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewMuteAudioBinding>inflateInternal(inflater, R.layout.view_mute_audio, null, false, component);
  }

  public static ViewMuteAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMuteAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_mute_audio.
    return (ViewMuteAudioBinding)bind(component, view, R.layout.view_mute_audio);
  }
}
