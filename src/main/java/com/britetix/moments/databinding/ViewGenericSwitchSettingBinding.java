/*
 * Declares the typed binding for the view_generic_switch_setting layout. It exposes four of the
 * layout's views as final fields and holds a GenericSwitchSettingViewModel given through the
 * abstract setViewModel. The constructor receives the views already located by the concrete
 * binding and stores them. Every static inflate and bind overload resolves to ViewDataBinding with
 * the same layout id, and uses DataBindingUtil's default component when none is passed.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel;

public abstract class ViewGenericSwitchSettingBinding extends ViewDataBinding {
  /**
   * The four view fields are set once in the constructor, so callers can keep references to them
   * for as long as the binding lives.
   */
  @NonNull
  public final FrameLayout featureToggle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @Bindable
  protected GenericSwitchSettingViewModel mViewModel;

  protected ViewGenericSwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout featureToggle, Guideline guideline, TextView text, TextView title) {
    // _localFieldCount is the number of observable slots the concrete binding will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.featureToggle = featureToggle;
    this.guideline = guideline;
    this.text = text;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable GenericSwitchSettingViewModel viewModel);

  @Nullable
  public GenericSwitchSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewGenericSwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGenericSwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, but the view is returned
    // unattached.
    return ViewDataBinding.<ViewGenericSwitchSettingBinding>inflateInternal(inflater, R.layout.view_generic_switch_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGenericSwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGenericSwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ViewGenericSwitchSettingBinding>inflateInternal(inflater, R.layout.view_generic_switch_setting, null, false, component);
  }

  public static ViewGenericSwitchSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGenericSwitchSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated view_generic_switch_setting layout.
    return (ViewGenericSwitchSettingBinding)bind(component, view, R.layout.view_generic_switch_setting);
  }
}
