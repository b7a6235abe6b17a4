/*
 * Assembles a SoundscapePlayerController from four dependencies: a Context, a HeadsetManager, a
 * SoundscapeRepository and a ServiceStarter. Each has its own stored provider. get() resolves all
 * four on every call and passes them, cast to their types, into
 * AppModule.INSTANCE.provideSoundscapePlayerLiveData through the static helper, which throws if
 * the module returns null.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.services.ServiceStarter;
import com.britetix.moments.soundscapes.SoundscapeRepository;
import com.britetix.moments.soundscapes.livedata.SoundscapePlayerController;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Needs four providers. create() and the constructor take them in the same order, and all are Provider,
 * so swapping two arguments compiles but breaks the casts in get().
 */
public final class AppModule_ProvideSoundscapePlayerLiveDataFactory implements Factory {
  private final Provider contextProvider;

  private final Provider headsetManagerProvider;

  private final Provider soundscapeRepositoryProvider;

  private final Provider serviceStarterProvider;

  private AppModule_ProvideSoundscapePlayerLiveDataFactory(Provider contextProvider,
      Provider headsetManagerProvider,
      Provider soundscapeRepositoryProvider,
      Provider serviceStarterProvider) {
    this.contextProvider = contextProvider;
    this.headsetManagerProvider = headsetManagerProvider;
    this.soundscapeRepositoryProvider = soundscapeRepositoryProvider;
    this.serviceStarterProvider = serviceStarterProvider;
  }

  @Override
  public SoundscapePlayerController get() {
    // Arguments are evaluated left to right, so the providers are asked in the order context,
    // headset manager, repository, starter; if one throws, the later ones are never asked.
    return provideSoundscapePlayerLiveData((Context) contextProvider.get(), (HeadsetManager) headsetManagerProvider.get(), (SoundscapeRepository) soundscapeRepositoryProvider.get(), (ServiceStarter) serviceStarterProvider.get());
  }

  public static AppModule_ProvideSoundscapePlayerLiveDataFactory create(
      Provider contextProvider, Provider headsetManagerProvider,
      Provider soundscapeRepositoryProvider,
      Provider serviceStarterProvider) {
    return new AppModule_ProvideSoundscapePlayerLiveDataFactory(contextProvider, headsetManagerProvider, soundscapeRepositoryProvider, serviceStarterProvider);
  }

  /**
   * Static entry for callers that already hold all four objects; the parameter order here matches
   * the module method it forwards to.
   */
  public static SoundscapePlayerController provideSoundscapePlayerLiveData(Context context,
      HeadsetManager headsetManager, SoundscapeRepository soundscapeRepository,
      ServiceStarter starter) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSoundscapePlayerLiveData(context, headsetManager, soundscapeRepository, starter));
  }
}
