/*
 * Declares the typed binding for the map layout, with a public MapView reference and an
 * ObservableBoolean showMap variable that the subclass turns into the map's visibility. The
 * inflate and bind overloads that take no component pass null to the deprecated overloads, which
 * inflate or bind R.layout.view_mapbox.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.mapbox.maps.MapView;

public abstract class ViewMapboxBinding extends ViewDataBinding {
  public final MapView mapView;

  /**
   * The flag set through setShowMap; getShowMap returns it, and it is null until set.
   */
  protected ObservableBoolean mShowMap;

  protected ViewMapboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  public abstract void setShowMap(ObservableBoolean showMap);

  public ObservableBoolean getShowMap() {
    return mShowMap;
  }

  public static ViewMapboxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewMapboxBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewMapboxBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated detached (null root, no attach), so the caller must add the view to a parent.
    return ViewDataBinding.<ViewMapboxBinding>inflateInternal(inflater, R.layout.view_mapbox, null, false, component);
  }

  @Deprecated
  public static ViewMapboxBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewMapboxBinding>inflateInternal(inflater, R.layout.view_mapbox, root, attachToRoot, component);
  }

  public static ViewMapboxBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMapboxBinding bind(View view, Object component) {
    // Binds a view that was already inflated from this layout, instead of inflating a new one.
    return bind(component, view, R.layout.view_mapbox);
  }
}
