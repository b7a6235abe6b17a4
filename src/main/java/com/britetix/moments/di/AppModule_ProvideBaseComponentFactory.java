/*
 * Builds a BaseComponent from a HeadsetManager and HeadsetPreferences through AppModule. get takes
 * one value from each provider, HeadsetManager first, and hands both to the static
 * provideBaseComponent. That method calls the module INSTANCE and throws through
 * checkNotNullFromProvides on a null result. Only the two providers are stored, so every get call
 * repeats both lookups and the module call.
 */
package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.ui.util.BaseComponent;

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
public final class AppModule_ProvideBaseComponentFactory implements Factory<BaseComponent> {
  private final Provider<HeadsetManager> headsetManagerProvider;

  private final Provider<HeadsetPreferences> headsetPreferencesProvider;

  private AppModule_ProvideBaseComponentFactory(Provider<HeadsetManager> headsetManagerProvider,
      Provider<HeadsetPreferences> headsetPreferencesProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
  }

  @Override
  public BaseComponent get() {
    // Argument order matches provideBaseComponent's parameters: manager first, then preferences.
    return provideBaseComponent(headsetManagerProvider.get(), headsetPreferencesProvider.get());
  }

  public static AppModule_ProvideBaseComponentFactory create(
      Provider<HeadsetManager> headsetManagerProvider,
      Provider<HeadsetPreferences> headsetPreferencesProvider) {
    // The private constructor routes all construction through create. It keeps both providers
    // without calling either.
    return new AppModule_ProvideBaseComponentFactory(headsetManagerProvider, headsetPreferencesProvider);
  }

  public static BaseComponent provideBaseComponent(HeadsetManager headsetManager,
      HeadsetPreferences headsetPreferences) {
    // The static form lets callers that already hold both dependencies build a BaseComponent
    // directly, with the same null check as get.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseComponent(headsetManager, headsetPreferences));
  }
}
