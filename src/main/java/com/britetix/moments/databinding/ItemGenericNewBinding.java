/*
 * Abstract data binding class for the item_generic_new layout, holding only a bindable
 * GenericItemViewModel and no view fields. A concrete subclass must implement setViewModel and
 * keep mViewModel current, since getViewModel only returns that field. The inflate and bind
 * overloads all reach ViewDataBinding with R.layout.item_generic_new, substituting
 * DataBindingUtil's default component when the caller passes none.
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
import com.britetix.moments.ui.moments.home.devicepage.GenericItemViewModel;

public abstract class ItemGenericNewBinding extends ViewDataBinding {
  @Bindable
  protected GenericItemViewModel mViewModel;

  /**
   * Arguments pass straight to ViewDataBinding; no views are captured here.
   */
  protected ItemGenericNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GenericItemViewModel viewModel);

  @Nullable
  public GenericItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGenericNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenericNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGenericNewBinding>inflateInternal(inflater, R.layout.item_generic_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenericNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenericNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemGenericNewBinding>inflateInternal(inflater, R.layout.item_generic_new, null, false, component);
  }

  public static ItemGenericNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenericNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_generic_new.
    return (ItemGenericNewBinding)bind(component, view, R.layout.item_generic_new);
  }
}
