/*
 * Abstract data binding class for the item_device_image layout; it exposes no view fields, only
 * the bindable DeviceImageViewModel. ItemDeviceImageBindingImpl supplies setViewModel and the code
 * that writes the model into the views. Every inflate and bind overload resolves to
 * ViewDataBinding with R.layout.item_device_image, using DataBindingUtil's default component when
 * none is given.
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
import com.britetix.moments.ui.moments.home.discoverpage.deviceimage.DeviceImageViewModel;

public abstract class ItemDeviceImageBinding extends ViewDataBinding {
  @Bindable
  protected DeviceImageViewModel mViewModel;

  /**
   * Passed through unchanged; ItemDeviceImageBindingImpl supplies 0 here because it observes no
   * fields.
   */
  protected ItemDeviceImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DeviceImageViewModel viewModel);

  @Nullable
  public DeviceImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDeviceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceImageBinding>inflateInternal(inflater, R.layout.item_device_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemDeviceImageBinding>inflateInternal(inflater, R.layout.item_device_image, null, false, component);
  }

  public static ItemDeviceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_device_image.
    return (ItemDeviceImageBinding)bind(component, view, R.layout.item_device_image);
  }
}
