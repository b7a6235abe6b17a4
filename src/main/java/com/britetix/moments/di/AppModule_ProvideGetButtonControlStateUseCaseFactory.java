package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetButtonControlStateUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * The constructor is private, so only create() can build this factory. It holds a single provider,
 * which is read on each get().
 */
public final class AppModule_ProvideGetButtonControlStateUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetButtonControlStateUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetButtonControlStateUseCase get() {
    // The provider's value is cast to HeadsetManager, so a wrongly bound provider surfaces as a
    // ClassCastException on this call.
    return provideGetButtonControlStateUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetButtonControlStateUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetButtonControlStateUseCaseFactory(headsetManagerProvider);
  }

  public static GetButtonControlStateUseCase provideGetButtonControlStateUseCase(
      HeadsetManager headsetManager) {
    return (GetButtonControlStateUseCase) n69.d(AppModule.INSTANCE.provideGetButtonControlStateUseCase(headsetManager));
  }
}
