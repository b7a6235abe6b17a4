/*
 * Abstract binding for the view_global_settings_dialog layout; it exposes no view fields and holds
 * a bindable WearingDetectionScreenViewModel. Instances come from the static inflate overloads,
 * which inflate that layout, or from the bind overloads, which wrap a view already inflated from
 * it. The overloads without a component call DataBindingUtil.getDefaultComponent() and pass null
 * on to the deprecated ones, which hand the layout id to ViewDataBinding. The concrete subclass
 * implements setViewModel and stores the model that getViewModel returns.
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
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel;

public abstract class ViewGlobalSettingsDialogBinding extends ViewDataBinding {
  /**
   * Nullable; written by the subclass's setViewModel.
   */
  @Bindable
  protected WearingDetectionScreenViewModel mViewModel;

  /**
   * No views are passed in; the subclass keeps its own private references to them.
   */
  protected ViewGlobalSettingsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WearingDetectionScreenViewModel viewModel);

  @Nullable
  public WearingDetectionScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewGlobalSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewGlobalSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewGlobalSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_global_settings_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewGlobalSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_global_settings_dialog, null, false, component);
  }

  public static ViewGlobalSettingsDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewGlobalSettingsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from view_global_settings_dialog for ViewDataBinding to
    // match it.
    return ViewDataBinding.bind(component, view, R.layout.view_global_settings_dialog);
  }
}
