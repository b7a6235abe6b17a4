/*
 * Supplies a ConnectionModeLiveData by passing a HeadsetManager to AppModule's
 * provideConnectionModeSharedUseLiveData. get obtains the manager from the provider and delegates
 * to the static method. That method calls the module INSTANCE and throws through
 * checkNotNullFromProvides on a null result. The factory stores only the provider and creates
 * nothing until get is called.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.livedata.features.ConnectionModeLiveData;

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
public final class AppModule_ProvideConnectionModeSharedUseLiveDataFactory implements Factory<ConnectionModeLiveData> {
  private final Provider<HeadsetManager> headsetManagerProvider;

  private AppModule_ProvideConnectionModeSharedUseLiveDataFactory(
      Provider<HeadsetManager> headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public ConnectionModeLiveData get() {
    // Each call fetches a HeadsetManager and asks the module again. Whether observers share one
    // live data object depends on the module or the binding's scope.
    return provideConnectionModeSharedUseLiveData(headsetManagerProvider.get());
  }

  public static AppModule_ProvideConnectionModeSharedUseLiveDataFactory create(
      Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_ProvideConnectionModeSharedUseLiveDataFactory(headsetManagerProvider);
  }

  public static ConnectionModeLiveData provideConnectionModeSharedUseLiveData(
      HeadsetManager headsetManager) {
    // The static method applies the same null check as get, so direct callers get the same failure
    // on a null result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectionModeSharedUseLiveData(headsetManager));
  }
}
