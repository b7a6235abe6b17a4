/*
 * Declares the binding type for the surrounding-audio screen layout. It exposes no views, only the
 * SurroundingAudioViewModel that a subclass applies to the screen, plus static inflate and bind
 * methods that go through ViewDataBinding with the layout's resource id.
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
import com.britetix.moments.ui.moments.settings.surroundingaudio.SurroundingAudioViewModel;

public abstract class ViewSurroundingAudioBinding extends ViewDataBinding {
  @Bindable
  protected SurroundingAudioViewModel mViewModel;

  /**
   * Takes no view arguments because none of the layout's views are made public.
   */
  protected ViewSurroundingAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable SurroundingAudioViewModel viewModel);

  @Nullable
  public SurroundingAudioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSurroundingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSurroundingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSurroundingAudioBinding>inflateInternal(inflater, R.layout.view_surrounding_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSurroundingAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSurroundingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root view.
    return ViewDataBinding.<ViewSurroundingAudioBinding>inflateInternal(inflater, R.layout.view_surrounding_audio, null, false, component);
  }

  public static ViewSurroundingAudioBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSurroundingAudioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed selects this binding type.
    return (ViewSurroundingAudioBinding)bind(component, view, R.layout.view_surrounding_audio);
  }
}
