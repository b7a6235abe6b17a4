package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler;
import com.britetix.moments.ui.home.header.HeaderDataProvider;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Needs two sources, and both are read on every get(). Java evaluates arguments left to right, so
 * the headset manager is read first.
 */
public final class AppModule_ProvideHeaderDataProviderFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private final rg9 bluetoothStateHandlerProvider;

  /**
   * Parameter order matters. create() passes the headset manager source first and the Bluetooth
   * state handler source second. A swap would compile and only fail at the casts in get().
   */
  private AppModule_ProvideHeaderDataProviderFactory(
      rg9 headsetManagerProvider,
      rg9 bluetoothStateHandlerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
    this.bluetoothStateHandlerProvider = bluetoothStateHandlerProvider;
  }

  @Override
  public HeaderDataProvider get() {
    return provideHeaderDataProvider((HeadsetManager) headsetManagerProvider.get(), (BluetoothStateHandler) bluetoothStateHandlerProvider.get());
  }

  public static AppModule_ProvideHeaderDataProviderFactory create(
      rg9 headsetManagerProvider,
      rg9 bluetoothStateHandlerProvider) {
    return new AppModule_ProvideHeaderDataProviderFactory(headsetManagerProvider, bluetoothStateHandlerProvider);
  }

  public static HeaderDataProvider provideHeaderDataProvider(HeadsetManager headsetManager,
      BluetoothStateHandler bluetoothStateHandler) {
    return (HeaderDataProvider) n69.d(AppModule.INSTANCE.provideHeaderDataProvider(headsetManager, bluetoothStateHandler));
  }
}
