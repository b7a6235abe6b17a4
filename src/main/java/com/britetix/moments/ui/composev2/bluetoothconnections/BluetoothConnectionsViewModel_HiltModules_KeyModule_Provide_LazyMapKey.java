package com.britetix.moments.ui.composev2.bluetoothconnections;

public final class BluetoothConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified class name exactly, including package.
   */
  public static String lazyClassKeyName = "com.britetix.moments.ui.composev2.bluetoothconnections.BluetoothConnectionsViewModel";

  /** Unused field that references the view model type. */
  static BluetoothConnectionsViewModel keepFieldType;
}
