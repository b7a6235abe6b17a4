package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetAutomaticUiSwapCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Built only through create(). Each get() reads the headset manager provider again and passes the
 * result to AppModule.
 */
public final class AppModule_ProvideGetAutomaticUISwapFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetAutomaticUISwapFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetAutomaticUiSwapCase get() {
    return provideGetAutomaticUISwap((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetAutomaticUISwapFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetAutomaticUISwapFactory(headsetManagerProvider);
  }

  /**
   * Static entry point for callers that already hold a HeadsetManager and need no factory object.
   */
  public static GetAutomaticUiSwapCase provideGetAutomaticUISwap(HeadsetManager headsetManager) {
    return (GetAutomaticUiSwapCase) n69.d(AppModule.INSTANCE.provideGetAutomaticUISwap(headsetManager));
  }
}
