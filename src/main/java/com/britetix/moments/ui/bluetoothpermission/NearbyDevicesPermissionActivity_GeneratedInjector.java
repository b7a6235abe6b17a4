package com.britetix.moments.ui.bluetoothpermission;

/**
 * Declares the call that injects dependencies into a NearbyDevicesPermissionActivity.
 */
public interface NearbyDevicesPermissionActivity_GeneratedInjector {
  void injectNearbyDevicesPermissionActivity(
      NearbyDevicesPermissionActivity nearbyDevicesPermissionActivity);
}
