/*
 * Binds the multi vibration layout to a MultiVibrationViewModel without exposing any of its views
 * as fields. Code reaches it only through the model accessor and the static factories for
 * R.layout.view_multi_vibration. A concrete subclass implements setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.vibration.MultiVibrationViewModel;

public abstract class ViewMultiVibrationBinding extends ViewDataBinding {
  protected MultiVibrationViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the base class. It sets how many observables a subclass
   * may register.
   */
  protected ViewMultiVibrationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel( MultiVibrationViewModel viewModel);

  /**
   * Returns null until an implementation of setViewModel has stored a model.
   */
  public MultiVibrationViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ViewMultiVibrationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_multi_vibration, root, attachToRoot, component);
  }

  /**
   * The result of getDefaultComponent() is not used. The call forwards with a null component.
   */
  public static ViewMultiVibrationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewMultiVibrationBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_multi_vibration, null, false, component);
  }

  public static ViewMultiVibrationBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewMultiVibrationBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_multi_vibration);
  }

  public static ViewMultiVibrationBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
