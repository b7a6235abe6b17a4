package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateConnectionModeUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Each get() reads the HeadsetManager provider again and calls AppModule; no result is kept
 * between calls.
 */
public final class AppModule_ProvideUpdateConnectionModeSharedUseUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideUpdateConnectionModeSharedUseUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateConnectionModeUseCase get() {
    return provideUpdateConnectionModeSharedUseUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateConnectionModeSharedUseUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideUpdateConnectionModeSharedUseUseCaseFactory(headsetManagerProvider);
  }

  public static UpdateConnectionModeUseCase provideUpdateConnectionModeSharedUseUseCase(
      HeadsetManager headsetManager) {
    // The cast to UpdateConnectionModeUseCase is checked only at run time and throws
    // ClassCastException on a mismatch.
    return (UpdateConnectionModeUseCase) n69.d(AppModule.INSTANCE.provideUpdateConnectionModeSharedUseUseCase(headsetManager));
  }
}
