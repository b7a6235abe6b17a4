package com.britetix.moments.ui.composev2.bluetoothconnections;

import androidx.lifecycle.ViewModel;

/**
 * Holds the key module and the binding module that register BluetoothConnectionsViewModel with
 * Hilt.
 */
public final class BluetoothConnectionsViewModel_HiltModules {
  private BluetoothConnectionsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BluetoothConnectionsViewModel vm);
  }
}
