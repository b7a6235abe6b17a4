/*
 * Declares the binding type for the welcome layout: a WelcomeViewModel slot plus static factories
 * that all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_welcome. No views are exposed as fields. The concrete setViewModel stores the
 * model that getViewModel returns.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.welcome.WelcomeViewModel;

public abstract class ViewWelcomeBinding extends ViewDataBinding {
  /**
   * Null until the concrete setViewModel runs.
   */
  protected WelcomeViewModel mViewModel;

  protected ViewWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(WelcomeViewModel viewModel);

  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ViewWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_welcome, root, attachToRoot, component);
  }

  public static ViewWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflate(inflater, null) resolves to the Object-component overload: no parent, and attachToRoot
   * false.
   */
  public static ViewWelcomeBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewWelcomeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_welcome, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout; bind(view, null) resolves to the
   * Object-component overload.
   */
  public static ViewWelcomeBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewWelcomeBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_welcome);
  }
}
