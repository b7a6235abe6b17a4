package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.ui.composev2.smartbutton.speeddial.PhoneNumberUtilInterface;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Only create() can build this factory. It keeps the Context provider and reads it anew on each
 * get().
 */
public final class AppModule_ProvidePhoneNumberUtilFactory implements tt3 {
  private final rg9 contextProvider;

  private AppModule_ProvidePhoneNumberUtilFactory(rg9 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneNumberUtilInterface get() {
    return providePhoneNumberUtil((Context) contextProvider.get());
  }

  public static AppModule_ProvidePhoneNumberUtilFactory create(rg9 contextProvider) {
    return new AppModule_ProvidePhoneNumberUtilFactory(contextProvider);
  }

  /**
   * Static, so callers can get the util without a factory instance.
   */
  public static PhoneNumberUtilInterface providePhoneNumberUtil(Context context) {
    return (PhoneNumberUtilInterface) n69.d(AppModule.INSTANCE.providePhoneNumberUtil(context));
  }
}
