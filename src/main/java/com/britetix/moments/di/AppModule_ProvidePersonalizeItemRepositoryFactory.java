package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.data.PersonalizeItemRepository;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Holds only the Context provider. Nothing is cached, so every get() call goes through AppModule
 * again.
 */
public final class AppModule_ProvidePersonalizeItemRepositoryFactory implements tt3 {
  private final rg9 contextProvider;

  private AppModule_ProvidePersonalizeItemRepositoryFactory(rg9 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalizeItemRepository get() {
    // A provider value that is not a Context fails here with ClassCastException.
    return providePersonalizeItemRepository((Context) contextProvider.get());
  }

  public static AppModule_ProvidePersonalizeItemRepositoryFactory create(rg9 contextProvider) {
    return new AppModule_ProvidePersonalizeItemRepositoryFactory(contextProvider);
  }

  public static PersonalizeItemRepository providePersonalizeItemRepository(Context context) {
    return (PersonalizeItemRepository) n69.d(AppModule.INSTANCE.providePersonalizeItemRepository(context));
  }
}
