/*
 * Declares the typed view handles and factory methods for the nearby-devices pairing-guide layout,
 * and leaves setViewModel to a subclass. Every factory ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.view_nearby_devices_permission_guide. The component-less overloads
 * call DataBindingUtil.getDefaultComponent, ignore its result and hand null to the deprecated
 * component overloads. The NearbyDevicesPairingGuideViewModel is kept in mViewModel for the
 * subclass and for getViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.connectguide.NearbyDevicesPairingGuideViewModel;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;

public abstract class ViewNearbyDevicesPermissionGuideBinding extends ViewDataBinding {
   /**
    * A TextView that the subclass uses as the action button: it sets the click listener and the
    * text from the view model.
    */
   public final TextView buttonAgree;
   public final LinearLayout buttonWrapper;
   public final TextView descriptionText;
   public final TextView headerText;
   public final ImageView imageView;
   public final ScrollView scrollview;
   public final View shadow;
   /**
    * The subclass sets its title and its navigation-icon click handler.
    */
   public final CenteredTitleToolbar toolbar;
   /**
    * Null until setViewModel runs; the subclass's click handling reads it at tap time.
    */
   protected NearbyDevicesPairingGuideViewModel mViewModel;

   /**
    * Each view is stored as given; localFieldCount is passed straight to ViewDataBinding.
    */
   protected ViewNearbyDevicesPermissionGuideBinding(Object bindingComponent, View root, int localFieldCount, TextView buttonAgree, LinearLayout buttonWrapper, TextView descriptionText, TextView headerText, ImageView imageView, ScrollView scrollview, View shadow, CenteredTitleToolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.buttonAgree = buttonAgree;
      this.buttonWrapper = buttonWrapper;
      this.descriptionText = descriptionText;
      this.headerText = headerText;
      this.imageView = imageView;
      this.scrollview = scrollview;
      this.shadow = shadow;
      this.toolbar = toolbar;
   }

   @Deprecated
   public static ViewNearbyDevicesPermissionGuideBinding bind(View view, Object component) {
      return ViewDataBinding.bind(component, view, R.layout.view_nearby_devices_permission_guide);
   }

   @Deprecated
   public static ViewNearbyDevicesPermissionGuideBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_nearby_devices_permission_guide, null, false, component);
   }

   /**
    * The default component is fetched and discarded, and binding uses null.
    */
   public static ViewNearbyDevicesPermissionGuideBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static ViewNearbyDevicesPermissionGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_nearby_devices_permission_guide, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent and without attaching.
    */
   public static ViewNearbyDevicesPermissionGuideBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   /**
    * Same as the four-argument overload with a null component.
    */
   public static ViewNearbyDevicesPermissionGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public NearbyDevicesPairingGuideViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Implementations store the model, flag it and request a rebind.
    */
   public abstract void setViewModel(NearbyDevicesPairingGuideViewModel viewModel);
}
