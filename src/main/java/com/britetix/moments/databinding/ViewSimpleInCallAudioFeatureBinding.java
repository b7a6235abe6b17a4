/*
 * Base type for the simple in-call audio feature layout's binding. It keeps the current
 * InCallAudioFeatureViewModel and offers static factories that either inflate
 * R.layout.view_simple_in_call_audio_feature or bind a view already inflated from it. No views are
 * exposed as fields, and overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel;

public abstract class ViewSimpleInCallAudioFeatureBinding extends ViewDataBinding {
  /**
   * Bindable. It is written by implementations of setViewModel and returned unchanged by
   * getViewModel.
   */
  @Bindable
  protected InCallAudioFeatureViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation registers.
   */
  protected ViewSimpleInCallAudioFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InCallAudioFeatureViewModel viewModel);

  @Nullable
  public InCallAudioFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSimpleInCallAudioFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimpleInCallAudioFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds its binding. attachToRoot behaves as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ViewSimpleInCallAudioFeatureBinding>inflateInternal(inflater, R.layout.view_simple_in_call_audio_feature, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewSimpleInCallAudioFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimpleInCallAudioFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the root has no layout params from a container.
    return ViewDataBinding.<ViewSimpleInCallAudioFeatureBinding>inflateInternal(inflater, R.layout.view_simple_in_call_audio_feature, null, false, bindingComponent);
  }

  public static ViewSimpleInCallAudioFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleInCallAudioFeatureBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of view_simple_in_call_audio_feature, and the result is cast to
    // this type.
    return (ViewSimpleInCallAudioFeatureBinding)bind(bindingComponent, view, R.layout.view_simple_in_call_audio_feature);
  }
}
