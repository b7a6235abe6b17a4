/*
 * Creates UserManualViewModel objects from five providers. create() keeps them, and each get()
 * reads every provider once and passes the results to newInstance(), which calls the constructor.
 * No instance is cached, so each get() yields a new ViewModel. Unlike
 * UserManualLanguageViewModel_Factory, this factory also supplies a UserManualComponent, passed
 * third.
 */
package com.britetix.moments.ui.composev2.usermanual;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.supportservice.UserManualRepository;
import com.britetix.moments.ui.home.discoverpage.UserManualComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserManualViewModel_Factory implements Factory<UserManualViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeviceProvider> deviceProvider;

  /**
   * Its value becomes the third constructor argument, between deviceProvider and
   * userManualRepositoryProvider.
   */
  private final Provider<UserManualComponent> userManualComponentProvider;

  private final Provider<UserManualRepository> userManualRepositoryProvider;

  private final Provider<AppRepo> sharedPrefsAppRepoProvider;

  private UserManualViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<UserManualComponent> userManualComponentProvider,
      Provider<UserManualRepository> userManualRepositoryProvider,
      Provider<AppRepo> sharedPrefsAppRepoProvider) {
    // No null checks on these fields; a null provider shows up only as a NullPointerException
    // inside get().
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.userManualComponentProvider = userManualComponentProvider;
    this.userManualRepositoryProvider = userManualRepositoryProvider;
    this.sharedPrefsAppRepoProvider = sharedPrefsAppRepoProvider;
  }

  @Override
  public UserManualViewModel get() {
    // The five values must follow newInstance's parameter order, and since the types are distinct,
    // a swap fails to compile.
    return newInstance(savedStateHandleProvider.get(), deviceProvider.get(), userManualComponentProvider.get(), userManualRepositoryProvider.get(), sharedPrefsAppRepoProvider.get());
  }

  public static UserManualViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<UserManualComponent> userManualComponentProvider,
      Provider<UserManualRepository> userManualRepositoryProvider,
      Provider<AppRepo> sharedPrefsAppRepoProvider) {
    return new UserManualViewModel_Factory(savedStateHandleProvider, deviceProvider, userManualComponentProvider, userManualRepositoryProvider, sharedPrefsAppRepoProvider);
  }

  public static UserManualViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider,
      UserManualComponent userManualComponent, UserManualRepository userManualRepository,
      AppRepo sharedPrefsAppRepo) {
    // Direct constructor call with no caching, usable without providers.
    return new UserManualViewModel(savedStateHandle, deviceProvider, userManualComponent, userManualRepository, sharedPrefsAppRepo);
  }
}
