/*
 * Supplies a PhoneNumberUtilInterface built by AppModule.INSTANCE from a Context. get() resolves
 * the Context through the stored provider and delegates to the static helper, which rejects a null
 * module result with a NullPointerException.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.ui.composev2.smartbutton.speeddial.PhoneNumberUtilInterface;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvidePhoneNumberUtilFactory implements Factory {
  private final Provider contextProvider;

  private AppModule_ProvidePhoneNumberUtilFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneNumberUtilInterface get() {
    return providePhoneNumberUtil((Context) contextProvider.get());
  }

  public static AppModule_ProvidePhoneNumberUtilFactory create(Provider contextProvider) {
    return new AppModule_ProvidePhoneNumberUtilFactory(contextProvider);
  }

  /**
   * Callable directly with a Context, bypassing the provider; the module method runs again on each
   * call.
   */
  public static PhoneNumberUtilInterface providePhoneNumberUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePhoneNumberUtil(context));
  }
}
