/*
 * Declares the typed view handles and factory methods for the nearby-devices permission layout,
 * and leaves setViewModel to a subclass. Every factory ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.view_nearby_devices_permission. The component-less overloads call
 * DataBindingUtil.getDefaultComponent, drop the result and pass null to the deprecated component
 * overloads. The current NearbyDevicesPermissionViewModel is kept in mViewModel and returned as is
 * by getViewModel.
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
import com.britetix.moments.ui.bluetoothpermission.NearbyDevicesPermissionViewModel;

public abstract class ViewNearbyDevicesPermissionBinding extends ViewDataBinding {
   public final TextView descriptionText;
   public final ConstraintLayout enableLocationLayout;
   public final ScrollView enableLocationScrollview;
   public final ImageView imageView;
   public final Button notNowButton;
   public final TextView title;
   /**
    * The subclass wires this button to the click callback with source id 1.
    */
   public final MaterialButton turnOnLocationButton;
   /**
    * Null until setViewModel runs; the subclass's click handling reads it at tap time.
    */
   protected NearbyDevicesPermissionViewModel mViewModel;

   /**
    * Each view argument is stored as given; localFieldCount is passed straight to ViewDataBinding.
    */
   protected ViewNearbyDevicesPermissionBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText, ConstraintLayout enableLocationLayout, ScrollView enableLocationScrollview, ImageView imageView, Button notNowButton, TextView title, MaterialButton turnOnLocationButton) {
      super(bindingComponent, root, localFieldCount);
      this.descriptionText = descriptionText;
      this.enableLocationLayout = enableLocationLayout;
      this.enableLocationScrollview = enableLocationScrollview;
      this.imageView = imageView;
      this.notNowButton = notNowButton;
      this.title = title;
      this.turnOnLocationButton = turnOnLocationButton;
   }

   @Deprecated
   public static ViewNearbyDevicesPermissionBinding bind(View view, Object component) {
      return ViewDataBinding.bind(component, view, R.layout.view_nearby_devices_permission);
   }

   @Deprecated
   public static ViewNearbyDevicesPermissionBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_nearby_devices_permission, null, false, component);
   }

   /**
    * Fetches the default component but binds with a null component.
    */
   public static ViewNearbyDevicesPermissionBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static ViewNearbyDevicesPermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_nearby_devices_permission, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent and without attaching, through inflate(inflater, null).
    */
   public static ViewNearbyDevicesPermissionBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   /**
    * Same as the four-argument overload with a null component.
    */
   public static ViewNearbyDevicesPermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public NearbyDevicesPermissionViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Implementations store the model, flag it and request a rebind.
    */
   public abstract void setViewModel(NearbyDevicesPermissionViewModel viewModel);
}
