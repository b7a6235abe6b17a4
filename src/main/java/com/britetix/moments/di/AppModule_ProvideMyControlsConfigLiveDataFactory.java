/*
 * Supplies an AmbienceModeChangeEventLiveData built from the HeadsetManager: get() resolves the
 * manager from its provider, and the static provide method delegates to AppModule.INSTANCE and
 * rejects a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideMyControlsConfigLiveDataFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideMyControlsConfigLiveDataFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public AmbienceModeChangeEventLiveData get() {
    // The cast of the raw provider's value is where a wrongly wired dependency would fail, with
    // ClassCastException.
    return provideMyControlsConfigLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideMyControlsConfigLiveDataFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideMyControlsConfigLiveDataFactory(headsetManagerProvider);
  }

  public static AmbienceModeChangeEventLiveData provideMyControlsConfigLiveData(
      HeadsetManager headsetManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMyControlsConfigLiveData(headsetManager));
  }
}
