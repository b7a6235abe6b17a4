/*
 * Abstract binding for the widget_complex_ambience layout. The static inflate and bind factories
 * hand that layout id to ViewDataBinding, which builds the concrete binding. Callers then supply a
 * ComplexAmbienceViewModel through setViewModel. Overloads without a component use
 * DataBindingUtil's default component. The view model lives in the protected mViewModel field,
 * written by the subclass and read by getViewModel.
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
import com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel;

public abstract class WidgetComplexAmbienceBinding extends ViewDataBinding {
  protected WidgetComplexAmbienceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding keeps the value in mViewModel, sets a dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel viewModel);

  @Nullable
  public ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetComplexAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetComplexAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the binding class that is built, so it must be one whose binding
    // extends this type.
    return ViewDataBinding.<WidgetComplexAmbienceBinding>inflateInternal(inflater, R.layout.widget_complex_ambience, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetComplexAmbienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetComplexAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout params are not
    // resolved against a parent.
    return ViewDataBinding.<WidgetComplexAmbienceBinding>inflateInternal(inflater, R.layout.widget_complex_ambience, null, false, component);
  }

  public static WidgetComplexAmbienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetComplexAmbienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from widget_complex_ambience, since that layout id is used
    // for the lookup.
    return (WidgetComplexAmbienceBinding)bind(component, view, R.layout.widget_complex_ambience);
  }

  /**
   * Bindable, so notifications can name this property. It is null until setViewModel is called.
   */
  @Bindable
  protected ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel mViewModel;
}
