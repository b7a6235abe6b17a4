/*
 * Supplies an UpdateConnectionModeUseCase from a HeadsetManager, reaching it through
 * AppModule.INSTANCE.provideUpdateConnectionModeSharedUseUseCase. get() resolves the manager from
 * the stored provider and calls the static helper with it.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateConnectionModeUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideUpdateConnectionModeSharedUseUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideUpdateConnectionModeSharedUseUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateConnectionModeUseCase get() {
    // A fresh provider lookup and module call happen on every get(); a value that is not a
    // HeadsetManager fails the cast with ClassCastException before the module is reached.
    return provideUpdateConnectionModeSharedUseUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateConnectionModeSharedUseUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideUpdateConnectionModeSharedUseUseCaseFactory(headsetManagerProvider);
  }

  public static UpdateConnectionModeUseCase provideUpdateConnectionModeSharedUseUseCase(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateConnectionModeSharedUseUseCase(headsetManager));
  }
}
