package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.ui.composev2.firmwareupdate.FWUForegroundNotificationInterface;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Factory for the firmware-update foreground notification interface. It needs only a Context,
 * which it takes from its provider each time get() is called.
 */
public final class AppModule_ProvideFWUForegroundNotificationInterfaceFactory implements tt3 {
  private final rg9 contextProvider;

  private AppModule_ProvideFWUForegroundNotificationInterfaceFactory(
      rg9 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FWUForegroundNotificationInterface get() {
    // A provider that yields a non-Context value fails here with ClassCastException rather than at
    // create().
    return provideFWUForegroundNotificationInterface((Context) contextProvider.get());
  }

  public static AppModule_ProvideFWUForegroundNotificationInterfaceFactory create(
      rg9 contextProvider) {
    return new AppModule_ProvideFWUForegroundNotificationInterfaceFactory(contextProvider);
  }

  public static FWUForegroundNotificationInterface provideFWUForegroundNotificationInterface(
      Context context) {
    return (FWUForegroundNotificationInterface) n69.d(AppModule.INSTANCE.provideFWUForegroundNotificationInterface(context));
  }
}
