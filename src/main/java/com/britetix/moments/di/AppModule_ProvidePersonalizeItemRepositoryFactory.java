/*
 * Wires a Context into AppModule.INSTANCE.providePersonalizeItemRepository. get() pulls the
 * Context from the stored provider and passes it to the static helper, which returns the module's
 * repository or throws if the module returned null.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.data.PersonalizeItemRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvidePersonalizeItemRepositoryFactory implements Factory {
  private final Provider contextProvider;

  private AppModule_ProvidePersonalizeItemRepositoryFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalizeItemRepository get() {
    // Nothing is cached here, so each call asks the provider again and builds through the module
    // again; a value that is not a Context fails the cast with ClassCastException.
    return providePersonalizeItemRepository((Context) contextProvider.get());
  }

  public static AppModule_ProvidePersonalizeItemRepositoryFactory create(Provider contextProvider) {
    return new AppModule_ProvidePersonalizeItemRepositoryFactory(contextProvider);
  }

  public static PersonalizeItemRepository providePersonalizeItemRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePersonalizeItemRepository(context));
  }
}
