package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.IsGoogleBistoConnectedUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Passes the headset manager to AppModule to get the Bisto connection check. get() repeats the
 * lookup every time.
 */
public final class AppModule_ProvideIsGoogleBistoConnectedUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideIsGoogleBistoConnectedUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public IsGoogleBistoConnectedUseCase get() {
    return provideIsGoogleBistoConnectedUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideIsGoogleBistoConnectedUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideIsGoogleBistoConnectedUseCaseFactory(headsetManagerProvider);
  }

  /**
   * The value from n69.d is cast to IsGoogleBistoConnectedUseCase, so a type mismatch surfaces at
   * runtime, not at compile time.
   */
  public static IsGoogleBistoConnectedUseCase provideIsGoogleBistoConnectedUseCase(
      HeadsetManager headsetManager) {
    return (IsGoogleBistoConnectedUseCase) n69.d(AppModule.INSTANCE.provideIsGoogleBistoConnectedUseCase(headsetManager));
  }
}
