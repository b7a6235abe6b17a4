package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateAutomaticUISwapUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Calls AppModule on every get() with a freshly read HeadsetManager; nothing is cached here.
 */
public final class AppModule_ProvideUpdateAutomaticUISwapUseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideUpdateAutomaticUISwapUseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateAutomaticUISwapUseCase get() {
    // A provider bound to something other than HeadsetManager fails here with ClassCastException.
    return provideUpdateAutomaticUISwapUse((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateAutomaticUISwapUseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideUpdateAutomaticUISwapUseFactory(headsetManagerProvider);
  }

  public static UpdateAutomaticUISwapUseCase provideUpdateAutomaticUISwapUse(
      HeadsetManager headsetManager) {
    return (UpdateAutomaticUISwapUseCase) n69.d(AppModule.INSTANCE.provideUpdateAutomaticUISwapUse(headsetManager));
  }
}
