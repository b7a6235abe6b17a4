/*
 * Creates UserManualLanguageViewModel objects from four providers. create() stores them, and get()
 * calls each provider once, in field order, then hands the values to newInstance(), which calls
 * the constructor. Every get() returns a new ViewModel, and no provider is read until get() runs.
 */
package com.britetix.moments.ui.composev2.usermanual;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.supportservice.UserManualRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserManualLanguageViewModel_Factory implements Factory<UserManualLanguageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<UserManualRepository> userManualRepositoryProvider;

  /**
   * Holds a Provider<AppRepo>; the prefix "sharedPrefs" is carried through unchanged as the fourth
   * constructor argument.
   */
  private final Provider<AppRepo> sharedPrefsAppRepoProvider;

  private UserManualLanguageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<UserManualRepository> userManualRepositoryProvider,
      Provider<AppRepo> sharedPrefsAppRepoProvider) {
    // Stored without checks; a null provider fails only when get() calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.userManualRepositoryProvider = userManualRepositoryProvider;
    this.sharedPrefsAppRepoProvider = sharedPrefsAppRepoProvider;
  }

  @Override
  public UserManualLanguageViewModel get() {
    // Order matters: the four types are distinct, so a misordered call would not compile. An
    // exception from any provider stops construction.
    return newInstance(savedStateHandleProvider.get(), deviceProvider.get(), userManualRepositoryProvider.get(), sharedPrefsAppRepoProvider.get());
  }

  public static UserManualLanguageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<DeviceProvider> deviceProvider,
      Provider<UserManualRepository> userManualRepositoryProvider,
      Provider<AppRepo> sharedPrefsAppRepoProvider) {
    return new UserManualLanguageViewModel_Factory(savedStateHandleProvider, deviceProvider, userManualRepositoryProvider, sharedPrefsAppRepoProvider);
  }

  public static UserManualLanguageViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceProvider deviceProvider, UserManualRepository userManualRepository,
      AppRepo sharedPrefsAppRepo) {
    // Pass-through with no caching, for callers holding resolved dependencies.
    return new UserManualLanguageViewModel(savedStateHandle, deviceProvider, userManualRepository, sharedPrefsAppRepo);
  }
}
