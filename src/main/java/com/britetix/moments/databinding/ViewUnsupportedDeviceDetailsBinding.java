/*
 * Declares the abstract binding for the unsupported device details layout. It holds the root
 * CoordinatorLayout and the current UnsupportedDeviceDetailsViewModel, and its static inflate and
 * bind methods create the concrete binding for R.layout.view_unsupported_device_details.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsViewModel;

public abstract class ViewUnsupportedDeviceDetailsBinding extends ViewDataBinding {
  public final CoordinatorLayout unsupportedDeviceDetailsLayout;

  /**
   * Written by the implementation's setViewModel and returned as is by getViewModel.
   */
  protected UnsupportedDeviceDetailsViewModel mViewModel;

  protected ViewUnsupportedDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout unsupportedDeviceDetailsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unsupportedDeviceDetailsLayout = unsupportedDeviceDetailsLayout;
  }

  public abstract void setViewModel(UnsupportedDeviceDetailsViewModel viewModel);

  public UnsupportedDeviceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewUnsupportedDeviceDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads touch the default component first and then delegate with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewUnsupportedDeviceDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewUnsupportedDeviceDetailsBinding>inflateInternal(inflater, R.layout.view_unsupported_device_details, root, attachToRoot, component);
  }

  public static ViewUnsupportedDeviceDetailsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null parent and attachToRoot false, so the returned root is not attached to
    // any parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewUnsupportedDeviceDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewUnsupportedDeviceDetailsBinding>inflateInternal(inflater, R.layout.view_unsupported_device_details, null, false, component);
  }

  public static ViewUnsupportedDeviceDetailsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewUnsupportedDeviceDetailsBinding bind(View view,
      Object component) {
    // Binds an already inflated view hierarchy as this layout.
    return bind(component, view, R.layout.view_unsupported_device_details);
  }
}
