/*
 * Lets the activity component inject fields into a BluetoothConnectionsActivity.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections;

public interface BluetoothConnectionsActivity_GeneratedInjector {
  void injectBluetoothConnectionsActivity(BluetoothConnectionsActivity bluetoothConnectionsActivity);
}
