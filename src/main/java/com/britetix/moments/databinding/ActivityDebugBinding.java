/*
 * Abstract data binding class for the activity_debug layout: it exposes the languageRadioGroup and
 * three radio buttons as final fields and keeps the bound DebugViewModel in a bindable field. A
 * concrete subclass supplies setViewModel and hands the located views to the constructor. Each
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_debug; overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.home.debug.DebugViewModel;

public abstract class ActivityDebugBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton deRadioBtn;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final RadioButton ukRadioBtn;

  @NonNull
  public final RadioButton usRadioBtn;

  @Bindable
  protected DebugViewModel mViewModel;

  /**
   * Views arrive already found by the subclass; _localFieldCount passes through to ViewDataBinding
   * unchanged.
   */
  protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton deRadioBtn, RadioGroup languageRadioGroup, RadioButton ukRadioBtn,
      RadioButton usRadioBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deRadioBtn = deRadioBtn;
    this.languageRadioGroup = languageRadioGroup;
    this.ukRadioBtn = ukRadioBtn;
    this.usRadioBtn = usRadioBtn;
  }

  /**
   * Implementations store the model in mViewModel, which getViewModel simply reads back.
   */
  public abstract void setViewModel(@Nullable DebugViewModel viewModel);

  @Nullable
  public DebugViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true the inflated view is added to root, when
    // false root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, null, false, component);
  }

  public static ActivityDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_debug, the layout id passed here.
    return (ActivityDebugBinding)bind(component, view, R.layout.activity_debug);
  }
}
