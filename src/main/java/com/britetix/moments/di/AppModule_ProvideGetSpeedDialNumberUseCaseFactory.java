/*
 * Supplies the GetSpeedDialNumberUseCase that AppModule builds from a HeadsetManager. create()
 * wraps the Provider, and each get() fetches the manager and routes it through the static provide
 * method, which delegates to AppModule and throws on a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetSpeedDialNumberUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetSpeedDialNumberUseCaseFactory implements Factory {
  /**
   * Set once by the constructor and read on every get(), so the same Provider serves every call
   * this factory handles.
   */
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetSpeedDialNumberUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetSpeedDialNumberUseCase get() {
    // Nothing is cached, so repeated calls each resolve a manager and invoke AppModule again; a
    // wrongly typed Provider fails here with ClassCastException.
    return provideGetSpeedDialNumberUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetSpeedDialNumberUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetSpeedDialNumberUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Callable without a factory instance. The AppModule result is passed through Preconditions.d and cast to
   * the declared return type.
   */
  public static GetSpeedDialNumberUseCase provideGetSpeedDialNumberUseCase(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetSpeedDialNumberUseCase(headsetManager));
  }
}
