/*
 * Supplies a connection-status use case built from the HeadsetManager: get() takes the manager
 * from the stored provider and passes it to the static provide method. That method calls
 * AppModule.INSTANCE and fails on a null result. Each get() call repeats both steps, since the
 * factory stores only the provider.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.IsGoogleBistoConnectedUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideIsGoogleBistoConnectedUseCaseFactory implements Factory {
  /**
   * Raw Provider, so the HeadsetManager cast in get() is the only type check on its value.
   */
  private final Provider headsetManagerProvider;

  private AppModule_ProvideIsGoogleBistoConnectedUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public IsGoogleBistoConnectedUseCase get() {
    return provideIsGoogleBistoConnectedUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideIsGoogleBistoConnectedUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideIsGoogleBistoConnectedUseCaseFactory(headsetManagerProvider);
  }

  /**
   * The value from Preconditions.d is cast to IsGoogleBistoConnectedUseCase, so a type mismatch surfaces at
   * runtime, not at compile time.
   */
  public static IsGoogleBistoConnectedUseCase provideIsGoogleBistoConnectedUseCase(
      HeadsetManager headsetManager) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIsGoogleBistoConnectedUseCase(headsetManager));
  }
}
