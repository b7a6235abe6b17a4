/*
 * Supplies an UpdateWindModeUseCase: get resolves a HeadsetManager from the stored provider, and
 * AppModule.INSTANCE.providesUpdateWindMode builds the use case, which must not be null.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateWindModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link UpdateWindModeUseCase}
 */
public final class AppModule_ProvidesUpdateWindModeFactory implements Factory<UpdateWindModeUseCase> {

  /**
   * Asked on every get call, since this class caches neither the manager nor the use case.
   */
  private final Provider<HeadsetManager> headsetManagerProvider;

  private AppModule_ProvidesUpdateWindModeFactory(Provider<HeadsetManager> headsetManagerProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
  }

  public static AppModule_ProvidesUpdateWindModeFactory create(Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_ProvidesUpdateWindModeFactory(headsetManagerProvider);
  }

  /**
   * Can be called directly with a resolved HeadsetManager; a null from the module throws
   * NullPointerException.
   */
  public static UpdateWindModeUseCase providesUpdateWindMode(HeadsetManager headsetManager) {
    UpdateWindModeUseCase updateWindModeUseCase = AppModule.INSTANCE.providesUpdateWindMode(headsetManager);
    return Preconditions.checkNotNull(updateWindModeUseCase);
  }

  @Override
  public UpdateWindModeUseCase get() {
    return providesUpdateWindMode(headsetManagerProvider.get());
  }
}
