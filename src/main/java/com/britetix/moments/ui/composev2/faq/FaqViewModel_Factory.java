/*
 * Builds FaqViewModel instances for Dagger. create stores providers for the saved-state handle,
 * the device provider and the FAQ repository. Each get call pulls one value from each provider and
 * passes the three, in constructor order, to newInstance. newInstance can also be called directly
 * with ready-made dependencies.
 */
package com.britetix.moments.ui.composev2.faq;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.supportservice.FaqRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FaqViewModel_Factory implements Factory {
  private final Provider savedStateHandleProvider;

  private final Provider deviceProvider;

  private final Provider faqRepositoryProvider;

  private FaqViewModel_Factory(Provider savedStateHandleProvider,
      Provider deviceProvider, Provider faqRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
  }

  @Override
  public FaqViewModel get() {
    // All three dependencies are fetched anew on each call, so every get returns a new
    // FaqViewModel; the casts throw ClassCastException if a provider yields another type.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(),
        (DeviceProvider) deviceProvider.get(), (FaqRepository) faqRepositoryProvider.get());
  }

  public static FaqViewModel_Factory create(Provider savedStateHandleProvider,
      Provider deviceProvider, Provider faqRepositoryProvider) {
    return new FaqViewModel_Factory(savedStateHandleProvider, deviceProvider, faqRepositoryProvider);
  }

  /**
   * The argument order must match FaqViewModel's constructor: handle, then device provider, then
   * repository.
   */
  public static FaqViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider,
      FaqRepository faqRepository) {
    return new FaqViewModel(savedStateHandle, deviceProvider, faqRepository);
  }
}
