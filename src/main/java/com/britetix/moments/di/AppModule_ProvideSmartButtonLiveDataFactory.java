/*
 * Derives a SmartButtonLiveData from a HeadsetManager. get() resolves the manager through the
 * provider passed to create() and feeds it to AppModule.INSTANCE via the static helper, which
 * throws on a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.SmartButtonLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideSmartButtonLiveDataFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideSmartButtonLiveDataFactory(Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public SmartButtonLiveData get() {
    // Each call fetches the manager again and asks the module for a value again; whether the same
    // object comes back depends on the provider and the module, not on this factory.
    return provideSmartButtonLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideSmartButtonLiveDataFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideSmartButtonLiveDataFactory(headsetManagerProvider);
  }

  public static SmartButtonLiveData provideSmartButtonLiveData(HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSmartButtonLiveData(headsetManager));
  }
}
