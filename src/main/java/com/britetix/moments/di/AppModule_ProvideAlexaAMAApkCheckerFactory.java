/*
 * Exposes AppModule's provideAlexaAMAApkChecker as a factory with no dependencies. get and the
 * static method both call the module INSTANCE and throw through checkNotNullFromProvides on a null
 * result. Having no fields, the factory is kept as one shared instance in a holder class, and
 * create returns that instance.
 */
package com.britetix.moments.di;

import com.britetix.moments.voiceassistant.alexaama.AlexaAMAApkChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideAlexaAMAApkCheckerFactory implements Factory<AlexaAMAApkChecker> {
  @Override
  public AlexaAMAApkChecker get() {
    return provideAlexaAMAApkChecker();
  }

  public static AppModule_ProvideAlexaAMAApkCheckerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // No arguments are needed, so the module call depends only on the AppModule INSTANCE.
  public static AlexaAMAApkChecker provideAlexaAMAApkChecker() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAlexaAMAApkChecker());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideAlexaAMAApkCheckerFactory INSTANCE = new AppModule_ProvideAlexaAMAApkCheckerFactory();
  }
}
