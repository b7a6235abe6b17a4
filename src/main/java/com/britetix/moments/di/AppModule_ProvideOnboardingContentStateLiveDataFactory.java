/*
 * Supplies the onboarding content-state LiveData from the HeadsetManager: get() resolves the
 * manager through the provider passed to create(), casts it, and calls the static provide method.
 * That method asks AppModule.INSTANCE for the LiveData and rejects a null result. The factory
 * stores only the provider, so every get() call repeats the lookup and the module call.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentStateLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideOnboardingContentStateLiveDataFactory implements Factory {
  /**
   * Raw Provider, so its value is type-checked only by the cast in get().
   */
  private final Provider headsetManagerProvider;

  private AppModule_ProvideOnboardingContentStateLiveDataFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public OnboardingContentStateLiveData get() {
    // A wrongly wired provider fails here with ClassCastException before the module is reached.
    return provideOnboardingContentStateLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideOnboardingContentStateLiveDataFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideOnboardingContentStateLiveDataFactory(headsetManagerProvider);
  }

  /**
   * The Preconditions.d result is cast to OnboardingContentStateLiveData, so a value of another type throws
   * ClassCastException.
   */
  public static OnboardingContentStateLiveData provideOnboardingContentStateLiveData(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOnboardingContentStateLiveData(headsetManager));
  }
}
