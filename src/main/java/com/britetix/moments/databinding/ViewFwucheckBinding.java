/*
 * Declares the typed binding for the view_fwucheck layout, holding the FWUCheckViewModel that a
 * concrete binding receives through setViewModel. Every inflate and bind overload passes the same
 * layout id to ViewDataBinding's inflateInternal or bind, and the shorter ones supply
 * DataBindingUtil's default component.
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
import com.britetix.moments.ui.fwucheck.FWUCheckViewModel;

public abstract class ViewFwucheckBinding extends ViewDataBinding {
  @Bindable
  protected FWUCheckViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers.
   */
  protected ViewFwucheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FWUCheckViewModel viewModel);

  @Nullable
  public FWUCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFwucheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFwucheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies its
    // layout parameters.
    return ViewDataBinding.<ViewFwucheckBinding>inflateInternal(inflater, R.layout.view_fwucheck, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFwucheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFwucheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewFwucheckBinding>inflateInternal(inflater, R.layout.view_fwucheck, null, false, component);
  }

  public static ViewFwucheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFwucheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated view_fwucheck layout.
    return (ViewFwucheckBinding)bind(component, view, R.layout.view_fwucheck);
  }
}
