/*
 * Exposes the location-permission page's views as fields and holds its
 * LocationPermissionViewModel. The page has seven views: an allow MaterialButton, four TextViews,
 * a ConstraintLayout and a ScrollView. The static inflate and bind factories all resolve
 * R.layout.view_location_permission through ViewDataBinding and return the subclass instance it
 * builds. setViewModel is abstract, so that subclass decides how a model change reaches these
 * views, while getViewModel reads the shared mViewModel field.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.videosetup.pages.LocationPermissionViewModel;

public abstract class ViewLocationPermissionBinding extends ViewDataBinding {
  public final MaterialButton allowButton;

  public final TextView desc1TextView;

  public final TextView desc2TextView;

  public final TextView desc3TextView;

  public final TextView title;

  public final ConstraintLayout videoPermissionLayout;

  public final ScrollView videoPermissionScrollview;

  /**
   * Null until setViewModel runs. The subclass reads it when binding the page.
   */
  protected LocationPermissionViewModel mViewModel;

  /**
   * Stores each view handed over by the subclass after layout mapping. _localFieldCount is the
   * number of observable slots the subclass watches.
   */
  protected ViewLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton allowButton, TextView desc1TextView, TextView desc2TextView,
      TextView desc3TextView, TextView title, ConstraintLayout videoPermissionLayout,
      ScrollView videoPermissionScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.desc1TextView = desc1TextView;
    this.desc2TextView = desc2TextView;
    this.desc3TextView = desc3TextView;
    this.title = title;
    this.videoPermissionLayout = videoPermissionLayout;
    this.videoPermissionScrollview = videoPermissionScrollview;
  }

  @Deprecated
  public static ViewLocationPermissionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewLocationPermissionBinding>inflateInternal(inflater, R.layout.view_location_permission, null, false, component);
  }

  public static ViewLocationPermissionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewLocationPermissionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewLocationPermissionBinding>inflateInternal(inflater, R.layout.view_location_permission, root, attachToRoot, component);
  }

  /**
   * attachToRoot true adds the page to root; false uses root only for layout parameters and
   * returns the view unattached.
   */
  public static ViewLocationPermissionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewLocationPermissionBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_location_permission);
  }

  /**
   * Expects a view already inflated from view_location_permission, since the layout id passed on
   * is fixed.
   */
  public static ViewLocationPermissionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public abstract void setViewModel(LocationPermissionViewModel viewModel);

  public LocationPermissionViewModel getViewModel() {
    return mViewModel;
  }
}
