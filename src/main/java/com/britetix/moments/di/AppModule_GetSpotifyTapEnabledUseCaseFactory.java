/*
 * Produces a GetSpotifyTapEnabledUseCase by handing a HeadsetManager to AppModule's method of the
 * same name. get pulls a fresh HeadsetManager from the provider on each call and delegates to the
 * static method. That method calls the module INSTANCE and rejects a null result with
 * checkNotNullFromProvides.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_GetSpotifyTapEnabledUseCaseFactory implements Factory<GetSpotifyTapEnabledUseCase> {
  private final Provider<HeadsetManager> headsetManagerProvider;

  private AppModule_GetSpotifyTapEnabledUseCaseFactory(
      Provider<HeadsetManager> headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetSpotifyTapEnabledUseCase get() {
    // Nothing is cached here, so every get call asks the module again. Any reuse comes from how
    // the surrounding component scopes this binding.
    return getSpotifyTapEnabledUseCase(headsetManagerProvider.get());
  }

  public static AppModule_GetSpotifyTapEnabledUseCaseFactory create(
      Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_GetSpotifyTapEnabledUseCaseFactory(headsetManagerProvider);
  }

  public static GetSpotifyTapEnabledUseCase getSpotifyTapEnabledUseCase(
      HeadsetManager headsetManager) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getSpotifyTapEnabledUseCase(headsetManager));
  }
}
