/*
 * Supplies the GetConnectionModeUseCase that AppModule builds from a HeadsetManager. create()
 * wraps the Provider, and get() resolves it and defers to the static provide method.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetConnectionModeUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetConnectionModeUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetConnectionModeUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetConnectionModeUseCase get() {
    // The factory stores no result, so two get() calls run AppModule twice. Whether the use case
    // is shared depends on the Provider or on AppModule.
    return provideGetConnectionModeUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetConnectionModeUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetConnectionModeUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Usable without a factory instance. The result passes through Preconditions.d and is cast back to the
   * declared type.
   */
  public static GetConnectionModeUseCase provideGetConnectionModeUseCase(
      HeadsetManager headsetManager) {
    // checkNotNullFromProvides throws NullPointerException on a null result instead of handing
    // null to the injection graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetConnectionModeUseCase(headsetManager));
  }
}
