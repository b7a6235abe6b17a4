/*
 * Declares the binding type for the view_in_call_audio_feature layout, which carries an
 * InCallAudioFeatureViewModel and provides factories that either inflate that layout or attach to
 * a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. As a result, every inflate
 * path ends in ViewDataBinding.inflateInternal with this layout id, and every bind path ends in
 * ViewDataBinding's bind with that id. A subclass supplies setViewModel, which must store into
 * mViewModel for getViewModel to return it.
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

@SuppressWarnings("ALL")
public abstract class ViewInCallAudioFeatureBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel is called with a view model, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected InCallAudioFeatureViewModel mViewModel;

  //variables
  public abstract void setViewModel(@Nullable InCallAudioFeatureViewModel viewModel);

  @Nullable
  public InCallAudioFeatureViewModel getViewModel() {
    return mViewModel;
  }

  protected ViewInCallAudioFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewInCallAudioFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInCallAudioFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot leave the inflated view without a parent, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ViewInCallAudioFeatureBinding>inflateInternal(inflater, R.layout.view_in_call_audio_feature, null, false, component);
  }

  @NonNull
  public static ViewInCallAudioFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInCallAudioFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewInCallAudioFeatureBinding>inflateInternal(inflater, R.layout.view_in_call_audio_feature, root, attachToRoot, component);
  }

  public static ViewInCallAudioFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInCallAudioFeatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from view_in_call_audio_feature, because that
    // layout id is what bind is asked to match.
    return (ViewInCallAudioFeatureBinding)bind(component, view, R.layout.view_in_call_audio_feature);
  }
}
