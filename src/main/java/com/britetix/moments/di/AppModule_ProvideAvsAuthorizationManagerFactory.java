/*
 * Supplies an AvsAuthorizationManager built by AppModule from a Context. get draws a Context from
 * the provider on each call and passes it to provideAvsAuthorizationManager. That method calls the
 * module INSTANCE and throws through checkNotNullFromProvides if the result is null. The factory
 * holds only the Context provider.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager;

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
public final class AppModule_ProvideAvsAuthorizationManagerFactory implements Factory<AvsAuthorizationManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideAvsAuthorizationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AvsAuthorizationManager get() {
    // The Context is requested per call and not stored, so this factory never holds a Context of
    // its own.
    return provideAvsAuthorizationManager(contextProvider.get());
  }

  public static AppModule_ProvideAvsAuthorizationManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAvsAuthorizationManagerFactory(contextProvider);
  }

  // A null from the module causes an exception here instead of being passed on to callers.
  public static AvsAuthorizationManager provideAvsAuthorizationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAvsAuthorizationManager(context));
  }
}
