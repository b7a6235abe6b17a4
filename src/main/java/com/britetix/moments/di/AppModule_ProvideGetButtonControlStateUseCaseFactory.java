/*
 * Supplies the GetButtonControlStateUseCase from a HeadsetManager. The Provider passed to create()
 * is read only when get() runs, so the manager is resolved lazily, once for each get() call.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetButtonControlStateUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetButtonControlStateUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetButtonControlStateUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetButtonControlStateUseCase get() {
    return provideGetButtonControlStateUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetButtonControlStateUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetButtonControlStateUseCaseFactory(headsetManagerProvider);
  }

  public static GetButtonControlStateUseCase provideGetButtonControlStateUseCase(
      HeadsetManager headsetManager) {
    // Being static, this can build the use case from an existing HeadsetManager without a factory.
    // A null from AppModule throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetButtonControlStateUseCase(headsetManager));
  }
}
