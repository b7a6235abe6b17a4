/*
 * Produces an AndroidFileHelper by passing a Context from the stored provider to
 * AppModule.INSTANCE and refusing a null result.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.moments.storage.AndroidFileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AndroidFileHelper}
 */
public final class AppModule_ProvidesAndroidFileHelperFactory implements Factory<AndroidFileHelper> {

  /**
   * Read only inside get, and the factory never stores the Context itself, so each get call
   * obtains it again.
   */
  private final Provider<Context> appContextProvider;

  private AppModule_ProvidesAndroidFileHelperFactory(Provider<Context> appContextProvider) {

    this.appContextProvider = appContextProvider;
  }

  public static AppModule_ProvidesAndroidFileHelperFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvidesAndroidFileHelperFactory(appContextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the helper directly; a null from the module
   * throws NullPointerException.
   */
  public static AndroidFileHelper providesAndroidFileHelper(Context appContext) {
    AndroidFileHelper androidFileHelper = AppModule.INSTANCE.providesAndroidFileHelper(appContext);
    return Preconditions.checkNotNull(androidFileHelper);
  }

  @Override
  public AndroidFileHelper get() {
    return providesAndroidFileHelper(appContextProvider.get());
  }
}
