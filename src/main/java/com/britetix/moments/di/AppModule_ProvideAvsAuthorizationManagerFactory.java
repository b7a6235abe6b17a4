package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager;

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
public final class AppModule_ProvideAvsAuthorizationManagerFactory implements Factory<AvsAuthorizationManager> {
  private final Provider2<Context> contextProvider;

  private AppModule_ProvideAvsAuthorizationManagerFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AvsAuthorizationManager get() {
    // The context is fetched per call and passed straight to AppModule.
    return provideAvsAuthorizationManager(contextProvider.get());
  }

  public static AppModule_ProvideAvsAuthorizationManagerFactory create(
      Provider2<Context> contextProvider) {
    return new AppModule_ProvideAvsAuthorizationManagerFactory(contextProvider);
  }

  // A null manager from AppModule fails here instead of reaching dependents.
  public static AvsAuthorizationManager provideAvsAuthorizationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAvsAuthorizationManager(context));
  }
}
