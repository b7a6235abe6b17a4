package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase;

import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_GetSpotifyTapEnabledUseCaseFactory implements Factory<GetSpotifyTapEnabledUseCase> {
  private final Provider2<HeadsetManager> headsetManagerProvider;

  private AppModule_GetSpotifyTapEnabledUseCaseFactory(
      Provider2<HeadsetManager> headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  // Fetches a HeadsetManager on each call and builds the use case from it.
  @Override
  public GetSpotifyTapEnabledUseCase get() {
    return getSpotifyTapEnabledUseCase(headsetManagerProvider.get());
  }

  public static AppModule_GetSpotifyTapEnabledUseCaseFactory create(
      Provider2<HeadsetManager> headsetManagerProvider) {
    return new AppModule_GetSpotifyTapEnabledUseCaseFactory(headsetManagerProvider);
  }

  // A null use case from AppModule becomes an immediate failure here, not a null handed to
  // dependents.
  public static GetSpotifyTapEnabledUseCase getSpotifyTapEnabledUseCase(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getSpotifyTapEnabledUseCase(headsetManager));
  }
}
