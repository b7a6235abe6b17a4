/*
 * Builds an UpdateSmartButtonUseCase on demand: it asks the stored provider for a HeadsetManager
 * and leaves construction to AppModule.INSTANCE.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateSmartButtonUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link UpdateSmartButtonUseCase}
 */
public final class AppModule_ProvideUpdateSmartButtonUseCaseFactory implements Factory<UpdateSmartButtonUseCase> {

  private final Provider<HeadsetManager> headsetManagerProvider;

  /**
   * Private, so create is the only way to get an instance from outside.
   */
  private AppModule_ProvideUpdateSmartButtonUseCaseFactory(Provider<HeadsetManager> headsetManagerProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
  }

  public static AppModule_ProvideUpdateSmartButtonUseCaseFactory create(Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_ProvideUpdateSmartButtonUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Returns the module's object unchanged unless it is null, in which case
   * Preconditions.checkNotNull throws NullPointerException.
   */
  public static UpdateSmartButtonUseCase provideUpdateSmartButtonUseCase(HeadsetManager headsetManager) {
    UpdateSmartButtonUseCase useCase = AppModule.INSTANCE.provideUpdateSmartButtonUseCase(headsetManager);
    return Preconditions.checkNotNull(useCase);
  }

  @Override
  public UpdateSmartButtonUseCase get() {
    // Each call asks the provider again, so whether callers share one use case depends on that
    // provider and the module, not on this class.
    return provideUpdateSmartButtonUseCase(headsetManagerProvider.get());
  }
}
