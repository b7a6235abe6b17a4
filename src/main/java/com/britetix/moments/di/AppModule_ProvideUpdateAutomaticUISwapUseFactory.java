/*
 * Produces an UpdateAutomaticUISwapUseCase from a HeadsetManager. get() takes the manager from the
 * provider passed to create(), casts it, and hands it via the static helper to AppModule.INSTANCE,
 * whose result is null-checked.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateAutomaticUISwapUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideUpdateAutomaticUISwapUseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideUpdateAutomaticUISwapUseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateAutomaticUISwapUseCase get() {
    return provideUpdateAutomaticUISwapUse((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateAutomaticUISwapUseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideUpdateAutomaticUISwapUseFactory(headsetManagerProvider);
  }

  /**
   * Usable without the factory when a HeadsetManager is already at hand; each call runs the module
   * method anew and throws if it returns null.
   */
  public static UpdateAutomaticUISwapUseCase provideUpdateAutomaticUISwapUse(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateAutomaticUISwapUse(headsetManager));
  }
}
