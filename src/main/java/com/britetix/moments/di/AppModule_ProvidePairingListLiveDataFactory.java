/*
 * Supplies the device pairing-list LiveData: get() resolves the HeadsetManager from the stored
 * provider and passes it through the static provide method to AppModule.INSTANCE, rejecting null.
 * No LiveData is cached, so each get() asks the module again.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.DevicePairingListLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvidePairingListLiveDataFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvidePairingListLiveDataFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public DevicePairingListLiveData get() {
    // The cast to HeadsetManager is the only type check on the raw provider's value.
    return providePairingListLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvidePairingListLiveDataFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvidePairingListLiveDataFactory(headsetManagerProvider);
  }

  public static DevicePairingListLiveData providePairingListLiveData(
      HeadsetManager headsetManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePairingListLiveData(headsetManager));
  }
}
