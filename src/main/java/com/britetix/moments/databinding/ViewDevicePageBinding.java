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
import com.britetix.moments.ui.moments.home.devicepage.DevicePageViewModel;

/**
 * Abstract binding for R.layout.view_device_page; it stores the view model, and the concrete
 * subclass holds the views and does the rebinding.
 */
public abstract class ViewDevicePageBinding extends ViewDataBinding {
  /**
   * May be null; only the subclass's setViewModel writes it, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected DevicePageViewModel mViewModel;

  protected ViewDevicePageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DevicePageViewModel viewModel);

  @Nullable
  public DevicePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without one take the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_device_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDevicePageBinding>inflateInternal(inflater, R.layout.view_device_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDevicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_device_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDevicePageBinding>inflateInternal(inflater, R.layout.view_device_page, null, false, component);
  }

  public static ViewDevicePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDevicePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this view; the result is cast to this type.
    return (ViewDevicePageBinding)bind(component, view, R.layout.view_device_page);
  }
}
