package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateButtonControlStateUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Only create() builds this. It keeps the HeadsetManager provider and reads it on each get(),
 * caching nothing.
 */
public final class AppModule_ProvideUpdateButtonControlStateUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideUpdateButtonControlStateUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateButtonControlStateUseCase get() {
    return provideUpdateButtonControlStateUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateButtonControlStateUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideUpdateButtonControlStateUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Static, so code holding a HeadsetManager can get the use case without a factory.
   */
  public static UpdateButtonControlStateUseCase provideUpdateButtonControlStateUseCase(
      HeadsetManager headsetManager) {
    return (UpdateButtonControlStateUseCase) n69.d(AppModule.INSTANCE.provideUpdateButtonControlStateUseCase(headsetManager));
  }
}
