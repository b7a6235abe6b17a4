/*
 * Typed binding for the view_google_map layout, holding one observable flag that decides whether
 * the map is shown. Every static inflate and bind entry point ends in the ViewDataBinding helpers
 * with R.layout.view_google_map. The short overloads first fetch DataBindingUtil's default
 * component and pass it on. A concrete subclass supplies setShowMap and performs the actual view
 * updates.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public abstract class ViewGoogleMapBinding extends ViewDataBinding {
  /**
   * Set by setShowMap in the implementing class; getShowMap returns whatever was last set, which
   * may be null.
   */
  protected ObservableBoolean mShowMap;

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root it is inflated
    // without parent layout params.
    return ViewDataBinding.<ViewGoogleMapBinding>inflateInternal(inflater, R.layout.view_google_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGoogleMapBinding>inflateInternal(inflater, R.layout.view_google_map, null, false, component);
  }

  @Deprecated
  public static ViewGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(component, view, R.layout.view_google_map);
  }

  protected ViewGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations register the flag for change tracking, so later set() calls on it also refresh
   * the view.
   */
  public abstract void setShowMap(@Nullable ObservableBoolean showMap);

  @Nullable
  public ObservableBoolean getShowMap() {
    return mShowMap;
  }
}
