/*
 * Supplies the GetAutomaticUiSwapCase that AppModule builds from a HeadsetManager. create() stores
 * the Provider, get() resolves and casts the manager, and the static method checks AppModule's
 * result for null.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetAutomaticUiSwapCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetAutomaticUISwapFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetAutomaticUISwapFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetAutomaticUiSwapCase get() {
    // A Provider that yields something other than a HeadsetManager fails here with
    // ClassCastException rather than at create().
    return provideGetAutomaticUISwap((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetAutomaticUISwapFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetAutomaticUISwapFactory(headsetManagerProvider);
  }

  public static GetAutomaticUiSwapCase provideGetAutomaticUISwap(HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetAutomaticUISwap(headsetManager));
  }
}
