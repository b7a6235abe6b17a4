/*
 * Assembles the home-screen HeaderDataProvider from two dependencies: get() resolves a
 * HeadsetManager and a BluetoothStateHandler from their providers, in that order, and forwards
 * both to AppModule.INSTANCE through the static provide method. The result passes Dagger's
 * non-null check, and no instance is stored, so each get() call repeats both lookups.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler;
import com.britetix.moments.ui.home.header.HeaderDataProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideHeaderDataProviderFactory implements Factory {
  private final Provider headsetManagerProvider;

  private final Provider bluetoothStateHandlerProvider;

  private AppModule_ProvideHeaderDataProviderFactory(
      Provider headsetManagerProvider,
      Provider bluetoothStateHandlerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
    this.bluetoothStateHandlerProvider = bluetoothStateHandlerProvider;
  }

  @Override
  public HeaderDataProvider get() {
    // Both providers are raw, so a swapped pair compiles and fails only at these casts with
    // ClassCastException.
    return provideHeaderDataProvider((HeadsetManager) headsetManagerProvider.get(), (BluetoothStateHandler) bluetoothStateHandlerProvider.get());
  }

  public static AppModule_ProvideHeaderDataProviderFactory create(
      Provider headsetManagerProvider,
      Provider bluetoothStateHandlerProvider) {
    // Argument order must match the constructor: the headset manager provider first, the Bluetooth
    // handler provider second.
    return new AppModule_ProvideHeaderDataProviderFactory(headsetManagerProvider, bluetoothStateHandlerProvider);
  }

  public static HeaderDataProvider provideHeaderDataProvider(HeadsetManager headsetManager,
      BluetoothStateHandler bluetoothStateHandler) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeaderDataProvider(headsetManager, bluetoothStateHandler));
  }
}
