/*
 * Supplies AdvancedConnectionStateLiveData by combining a HeadsetManager and a
 * BluetoothStateHandler through AppModule. get takes one value from each provider, in that order,
 * and passes both to the static method. The static method calls the module INSTANCE and rejects a
 * null result. The factory only stores its two providers, so each get call repeats the whole
 * lookup.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler;
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideAdvancedConnectionStateLiveDataFactory implements Factory<AdvancedConnectionStateLiveData> {
  private final Provider<HeadsetManager> headsetManagerProvider;

  private final Provider<BluetoothStateHandler> bluetoothStateHandlerProvider;

  private AppModule_ProvideAdvancedConnectionStateLiveDataFactory(
      Provider<HeadsetManager> headsetManagerProvider,
      Provider<BluetoothStateHandler> bluetoothStateHandlerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
    this.bluetoothStateHandlerProvider = bluetoothStateHandlerProvider;
  }

  @Override
  public AdvancedConnectionStateLiveData get() {
    // The HeadsetManager provider is queried before the BluetoothStateHandler provider. If either
    // provider has side effects on first use, they occur in that order.
    return provideAdvancedConnectionStateLiveData(headsetManagerProvider.get(), bluetoothStateHandlerProvider.get());
  }

  public static AppModule_ProvideAdvancedConnectionStateLiveDataFactory create(
      Provider<HeadsetManager> headsetManagerProvider,
      Provider<BluetoothStateHandler> bluetoothStateHandlerProvider) {
    // Both providers are kept without being called, so neither dependency is created until get
    // runs.
    return new AppModule_ProvideAdvancedConnectionStateLiveDataFactory(headsetManagerProvider, bluetoothStateHandlerProvider);
  }

  public static AdvancedConnectionStateLiveData provideAdvancedConnectionStateLiveData(
      HeadsetManager headsetManager, BluetoothStateHandler bluetoothStateHandler) {
    // checkNotNullFromProvides throws if the module returns null, so a missing live data object
    // fails at creation rather than when observed.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdvancedConnectionStateLiveData(headsetManager, bluetoothStateHandler));
  }
}
