package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentStateLiveData;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Supplies onboarding content state built from the headset manager. Each get() reads the source
 * and calls AppModule again.
 */
public final class AppModule_ProvideOnboardingContentStateLiveDataFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideOnboardingContentStateLiveDataFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public OnboardingContentStateLiveData get() {
    return provideOnboardingContentStateLiveData((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideOnboardingContentStateLiveDataFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideOnboardingContentStateLiveDataFactory(headsetManagerProvider);
  }

  /**
   * The n69.d result is cast to OnboardingContentStateLiveData, so a value of another type throws
   * ClassCastException.
   */
  public static OnboardingContentStateLiveData provideOnboardingContentStateLiveData(
      HeadsetManager headsetManager) {
    return (OnboardingContentStateLiveData) n69.d(AppModule.INSTANCE.provideOnboardingContentStateLiveData(headsetManager));
  }
}
