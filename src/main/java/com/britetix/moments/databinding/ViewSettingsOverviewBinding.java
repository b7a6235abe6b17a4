/*
 * Defines the typed binding for the view_settings_overview layout. The static inflate and bind
 * methods create the concrete binding through ViewDataBinding's helpers, and the settings overview
 * view model is kept in mViewModel for the subclass to bind. Every overload without a binding
 * component passes DataBindingUtil's default one, and the component-taking forms are deprecated
 * routes to the same helpers.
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
import com.britetix.moments.ui.moments.settings.settingsoverview.SettingsOverviewViewModel;

public abstract class ViewSettingsOverviewBinding extends ViewDataBinding {

  @Bindable protected SettingsOverviewViewModel mViewModel;

  protected ViewSettingsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SettingsOverviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SettingsOverviewViewModel viewModel);

  @NonNull
  public static ViewSettingsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewSettingsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and returns its binding; the cast holds because this
    // layout maps to a subclass of this type.
    return (ViewSettingsOverviewBinding)inflateInternal(inflater, R.layout.view_settings_overview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewSettingsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewSettingsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the caller must add the returned root view itself.
    return (ViewSettingsOverviewBinding)inflateInternal(inflater, R.layout.view_settings_overview, null, false, bindingComponent);
  }

  public static ViewSettingsOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewSettingsOverviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ViewSettingsOverviewBinding)bind(bindingComponent, view, R.layout.view_settings_overview);
  }
}
