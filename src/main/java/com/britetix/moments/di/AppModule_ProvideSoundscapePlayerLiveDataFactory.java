package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.services.ServiceStarter;
import com.britetix.moments.soundscapes.SoundscapeRepository;
import com.britetix.moments.soundscapes.livedata.SoundscapePlayerController;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Needs four providers. create() and the constructor take them in the same order, and all are rg9,
 * so swapping two arguments compiles but breaks the casts in get().
 */
public final class AppModule_ProvideSoundscapePlayerLiveDataFactory implements tt3 {
  private final rg9 contextProvider;

  private final rg9 headsetManagerProvider;

  private final rg9 soundscapeRepositoryProvider;

  private final rg9 serviceStarterProvider;

  private AppModule_ProvideSoundscapePlayerLiveDataFactory(rg9 contextProvider,
      rg9 headsetManagerProvider,
      rg9 soundscapeRepositoryProvider,
      rg9 serviceStarterProvider) {
    this.contextProvider = contextProvider;
    this.headsetManagerProvider = headsetManagerProvider;
    this.soundscapeRepositoryProvider = soundscapeRepositoryProvider;
    this.serviceStarterProvider = serviceStarterProvider;
  }

  @Override
  public SoundscapePlayerController get() {
    // Java evaluates these arguments left to right, so providers are read in field order. A wrong
    // type from any of them throws ClassCastException.
    return provideSoundscapePlayerLiveData((Context) contextProvider.get(), (HeadsetManager) headsetManagerProvider.get(), (SoundscapeRepository) soundscapeRepositoryProvider.get(), (ServiceStarter) serviceStarterProvider.get());
  }

  public static AppModule_ProvideSoundscapePlayerLiveDataFactory create(
      rg9 contextProvider, rg9 headsetManagerProvider,
      rg9 soundscapeRepositoryProvider,
      rg9 serviceStarterProvider) {
    return new AppModule_ProvideSoundscapePlayerLiveDataFactory(contextProvider, headsetManagerProvider, soundscapeRepositoryProvider, serviceStarterProvider);
  }

  public static SoundscapePlayerController provideSoundscapePlayerLiveData(Context context,
      HeadsetManager headsetManager, SoundscapeRepository soundscapeRepository,
      ServiceStarter starter) {
    return (SoundscapePlayerController) n69.d(AppModule.INSTANCE.provideSoundscapePlayerLiveData(context, headsetManager, soundscapeRepository, starter));
  }
}
