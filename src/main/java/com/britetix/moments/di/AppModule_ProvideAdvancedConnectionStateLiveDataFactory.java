package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler;
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData;

import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Needs both the headset manager and the Bluetooth state handler. Each get() asks both providers
 * again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideAdvancedConnectionStateLiveDataFactory implements Factory<AdvancedConnectionStateLiveData> {
  private final Provider2<HeadsetManager> headsetManagerProvider;

  private final Provider2<BluetoothStateHandler> bluetoothStateHandlerProvider;

  private AppModule_ProvideAdvancedConnectionStateLiveDataFactory(
      Provider2<HeadsetManager> headsetManagerProvider,
      Provider2<BluetoothStateHandler> bluetoothStateHandlerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
    this.bluetoothStateHandlerProvider = bluetoothStateHandlerProvider;
  }

  @Override
  public AdvancedConnectionStateLiveData get() {
    // The headset manager is fetched before the Bluetooth state handler. Arguments follow
    // AppModule's parameter order.
    return provideAdvancedConnectionStateLiveData(headsetManagerProvider.get(), bluetoothStateHandlerProvider.get());
  }

  public static AppModule_ProvideAdvancedConnectionStateLiveDataFactory create(
      Provider2<HeadsetManager> headsetManagerProvider,
      Provider2<BluetoothStateHandler> bluetoothStateHandlerProvider) {
    return new AppModule_ProvideAdvancedConnectionStateLiveDataFactory(headsetManagerProvider, bluetoothStateHandlerProvider);
  }

  // Both arguments go to AppModule unchanged. A null result fails here rather than reaching
  // observers.
  public static AdvancedConnectionStateLiveData provideAdvancedConnectionStateLiveData(
      HeadsetManager headsetManager, BluetoothStateHandler bluetoothStateHandler) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdvancedConnectionStateLiveData(headsetManager, bluetoothStateHandler));
  }
}
