/*
 * Typed binding for the view_headset_capabilities layout, exposing its root CoordinatorLayout and
 * holding a HeadsetCapabilitiesViewModel. The short inflate and bind overloads fetch
 * DataBindingUtil's default component. They forward to the overloads that pass
 * R.layout.view_headset_capabilities to the ViewDataBinding helpers. A subclass implements
 * setViewModel and applies the model to the views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.debug.headsetcapabilities.HeadsetCapabilitiesViewModel;

public abstract class ViewHeadsetCapabilitiesBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; it stays null until then, and getViewModel returns it
   * unchanged.
   */
  protected HeadsetCapabilitiesViewModel mViewModel;

  @NonNull
  public final CoordinatorLayout headsetCapabilitiesLayout;

  protected ViewHeadsetCapabilitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout headsetCapabilitiesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headsetCapabilitiesLayout = headsetCapabilitiesLayout;
  }

  /**
   * Changes to the model reach the views on the next rebind, not within this call.
   */
  public abstract void setViewModel(@Nullable HeadsetCapabilitiesViewModel viewModel);

  @Nullable
  public HeadsetCapabilitiesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHeadsetCapabilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeadsetCapabilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHeadsetCapabilitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeadsetCapabilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeadsetCapabilitiesBinding>inflateInternal(inflater, R.layout.view_headset_capabilities, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHeadsetCapabilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHeadsetCapabilitiesBinding>inflateInternal(inflater, R.layout.view_headset_capabilities, null, false, component);
  }

  @Deprecated
  public static ViewHeadsetCapabilitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(component, view, R.layout.view_headset_capabilities);
  }
}
