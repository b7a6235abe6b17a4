/*
 * Offers typed fields for the views of the view_video_nearby_devices layout, together with a
 * NearbyDevicesPermissionVideoViewModel that a subclass sets. The views are a scroll view, a
 * constraint layout, an image, title and description texts, a material button and a plain button.
 * The static factories inflate that layout, with or without a parent, or wrap an existing view.
 * All of them go through ViewDataBinding, and the overloads without a component fetch the default
 * component first and then pass null.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.devicelist.NearbyDevicesPermissionVideoViewModel;

public abstract class ViewVideoNearbyDevicesBinding extends ViewDataBinding {

  public final MaterialButton bluetoothButton;
  public final TextView descriptionText;
  public final ScrollView enablNearbyDevicesScrollview;
  public final ConstraintLayout enableNearbyDevicesLayout;
  public final ImageView imageView;
  /**
   * This is typed as a plain Button, unlike bluetoothButton, which is a MaterialButton, so
   * MaterialButton-only methods are not available through this field.
   */
  public final Button removeVideoTabButton;
  public final TextView title;
  /**
   * This stays null until setViewModel runs in the concrete subclass, and getViewModel returns it
   * as is.
   */
  protected NearbyDevicesPermissionVideoViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass from its mapped array, in this parameter order.
   */
  protected ViewVideoNearbyDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton bluetoothButton, TextView descriptionText,
      ScrollView enablNearbyDevicesScrollview, ConstraintLayout enableNearbyDevicesLayout,
      ImageView imageView, Button removeVideoTabButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothButton = bluetoothButton;
    this.descriptionText = descriptionText;
    this.enablNearbyDevicesScrollview = enablNearbyDevicesScrollview;
    this.enableNearbyDevicesLayout = enableNearbyDevicesLayout;
    this.imageView = imageView;
    this.removeVideoTabButton = removeVideoTabButton;
    this.title = title;
  }

  public abstract void setViewModel(NearbyDevicesPermissionVideoViewModel viewModel);

  public NearbyDevicesPermissionVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the layout is added to root right away. Otherwise root only
   * supplies the layout parameters.
   */
  public static ViewVideoNearbyDevicesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewVideoNearbyDevicesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The overloads that take a component are marked deprecated, and the overloads without one
    // reach this method with a null component.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.view_video_nearby_devices, root, attachToRoot, component);
  }

  public static ViewVideoNearbyDevicesBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewVideoNearbyDevicesBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.view_video_nearby_devices, null, false, component);
  }

  /**
   * Use this for a view that already holds the layout, since no new views are created.
   */
  public static ViewVideoNearbyDevicesBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewVideoNearbyDevicesBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view,
        R.layout.view_video_nearby_devices);
  }
}
