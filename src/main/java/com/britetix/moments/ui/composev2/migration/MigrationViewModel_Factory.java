/*
 * Creates MigrationViewModel instances for Dagger from providers of the saved-state handle, device
 * provider, preferences repository and image manager. get() resolves all four providers in field
 * order on each call and hands the values to newInstance(), so two calls build two ViewModels and
 * call each provider twice.
 */
package com.britetix.moments.ui.composev2.migration;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.app.repo.PreferencesApplicationRepo;
import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.jabralib.devices.DeviceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<PreferencesApplicationRepo> preferencesApplicationRepoProvider;

  private final Provider<ImageManager> imageManagerProvider;

  /**
   * Private; create() is the only way to construct it, and providers are stored without null
   * checks.
   */
  private MigrationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<PreferencesApplicationRepo> preferencesApplicationRepoProvider,
      Provider<ImageManager> imageManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.preferencesApplicationRepoProvider = preferencesApplicationRepoProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public MigrationViewModel get() {
    // How many dependency objects two ViewModels share depends on each provider's scope, not on
    // this factory.
    return newInstance(savedStateHandleProvider.get(), deviceProvider.get(), preferencesApplicationRepoProvider.get(), imageManagerProvider.get());
  }

  public static MigrationViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<PreferencesApplicationRepo> preferencesApplicationRepoProvider,
      Provider<ImageManager> imageManagerProvider) {
    return new MigrationViewModel_Factory(savedStateHandleProvider, deviceProvider, preferencesApplicationRepoProvider, imageManagerProvider);
  }

  /**
   * Calls the constructor straight away with the given values and caches nothing.
   */
  public static MigrationViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider,
      PreferencesApplicationRepo preferencesApplicationRepo, ImageManager imageManager) {
    return new MigrationViewModel(savedStateHandle, deviceProvider, preferencesApplicationRepo, imageManager);
  }
}
