/*
 * Gives typed access to the view_fmj_location layout and to the location-permission view model
 * bound to it. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads attach to a view already inflated from it. The concrete subclass
 * supplies setViewModel, which stores the model in mViewModel and schedules a rebind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixLocationPermissionViewModel;

public abstract class ViewFmjLocationBinding extends ViewDataBinding {
  /**
   * Holds the last model given to setViewModel. getViewModel returns it, and the subclass reads it
   * both when binding and when a click arrives.
   */
  protected FindMyBritetixLocationPermissionViewModel mViewModel;

  protected ViewFmjLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable FindMyBritetixLocationPermissionViewModel viewModel);

  @Nullable
  public FindMyBritetixLocationPermissionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFmjLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the component overload with a null binding component, keeping the caller's
    // parent and attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewFmjLocationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The one-argument form ends with a null root and attachToRoot false, so the inflated root is
    // not placed in any hierarchy.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewFmjLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFmjLocationBinding>inflateInternal(inflater, R.layout.view_fmj_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewFmjLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFmjLocationBinding>inflateInternal(inflater, R.layout.view_fmj_location, null, false, component);
  }

  public static ViewFmjLocationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewFmjLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, using the same layout id the inflate
    // overloads use.
    return bind(component, view, R.layout.view_fmj_location);
  }
}
