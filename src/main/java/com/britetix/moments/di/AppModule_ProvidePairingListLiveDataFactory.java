package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.DevicePairingListLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Supplies the device pairing list live data. get() keeps no copy, so repeated calls go through
 * AppModule each time.
 */
public final class AppModule_ProvidePairingListLiveDataFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvidePairingListLiveDataFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public DevicePairingListLiveData get() {
    // The source must yield a HeadsetManager, or the cast throws ClassCastException.
    return providePairingListLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvidePairingListLiveDataFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvidePairingListLiveDataFactory(headsetManagerProvider);
  }

  public static DevicePairingListLiveData providePairingListLiveData(
      HeadsetManager headsetManager) {
    return (DevicePairingListLiveData) n69.d(AppModule.INSTANCE.providePairingListLiveData(headsetManager));
  }
}
