/*
 * Supplies the FWUForegroundNotificationInterface that AppModule builds from an Android Context.
 * create() keeps the Context Provider. Each get() fetches the Context, casts it and passes it on,
 * and a null result from AppModule becomes NullPointerException.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.ui.composev2.firmwareupdate.FWUForegroundNotificationInterface;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideFWUForegroundNotificationInterfaceFactory implements Factory {
  private final Provider contextProvider;

  private AppModule_ProvideFWUForegroundNotificationInterfaceFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FWUForegroundNotificationInterface get() {
    // The Context is fetched anew on every get(), so the Provider decides which Context instance
    // the notification interface receives.
    return provideFWUForegroundNotificationInterface((Context) contextProvider.get());
  }

  public static AppModule_ProvideFWUForegroundNotificationInterfaceFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideFWUForegroundNotificationInterfaceFactory(contextProvider);
  }

  public static FWUForegroundNotificationInterface provideFWUForegroundNotificationInterface(
      Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFWUForegroundNotificationInterface(context));
  }
}
