/*
 * Gives typed access to one radio-button option row and its auto sleep timer option view model.
 * The inflate overloads build the tree from R.layout.view_radio_button, and bind wraps a tree
 * already inflated from it; the concrete subclass supplies setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.settings.headsetassistance.AutoSleepTimerOptionViewModel;

public abstract class ViewRadioButtonBinding extends ViewDataBinding {
  /**
   * Set by the subclass setter and null until then.
   */
  protected AutoSleepTimerOptionViewModel mViewModel;

  /**
   * Exposes no view fields; the subclass holds its radio button itself and passes 1 as
   * _localFieldCount for the one observable it watches.
   */
  protected ViewRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AutoSleepTimerOptionViewModel viewModel);

  @Nullable
  public AutoSleepTimerOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the inflated layout is returned
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_radio_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_radio_button, null, false, component);
  }

  public static ViewRadioButtonBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view tree inflated from this layout.
    return ViewDataBinding.bind(component, view, R.layout.view_radio_button);
  }
}
