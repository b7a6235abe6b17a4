/*
 * Abstract binding for the widget_ambience layout. The static inflate and bind factories pass that
 * layout id to ViewDataBinding, which builds the concrete binding. Callers then push an
 * AmbienceViewModel through setViewModel. Factories called without a component fall back to
 * DataBindingUtil's default component. The view model sits in the shared mViewModel field, which
 * the subclass writes and getViewModel reads.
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
import com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel;

public abstract class WidgetAmbienceBinding extends ViewDataBinding {
  protected WidgetAmbienceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the value in mViewModel, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AmbienceWidgetViewModel.AmbienceViewModel viewModel);

  @Nullable
  public AmbienceWidgetViewModel.AmbienceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class is built, so it must be a layout whose binding
    // extends this type.
    return ViewDataBinding.<WidgetAmbienceBinding>inflateInternal(inflater, R.layout.widget_ambience, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetAmbienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view without a parent, so the root
    // element's layout params are not resolved against one.
    return ViewDataBinding.<WidgetAmbienceBinding>inflateInternal(inflater, R.layout.widget_ambience, null, false, component);
  }

  public static WidgetAmbienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetAmbienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from widget_ambience, because the same layout id is used
    // to look up the binding.
    return (WidgetAmbienceBinding)bind(component, view, R.layout.widget_ambience);
  }

  /**
   * Marked Bindable so property-change notifications can target it. It stays null until
   * setViewModel runs.
   */
  @Bindable
  protected AmbienceWidgetViewModel.AmbienceViewModel mViewModel;
}
