/*
 * Builds FaqAnswersViewModel instances for Dagger. create stores the two providers, and each get
 * call pulls a SavedStateHandle and a DeviceProvider from them and hands both to newInstance,
 * which calls the constructor directly.
 */
package com.britetix.moments.ui.composev2.faq;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FaqAnswersViewModel_Factory implements Factory {
  private final Provider savedStateHandleProvider;

  private final Provider deviceProvider;

  private FaqAnswersViewModel_Factory(Provider savedStateHandleProvider,
      Provider deviceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public FaqAnswersViewModel get() {
    // Both providers are queried on every call, so each get builds a new view model; the casts
    // rely on the providers returning the declared types, otherwise a ClassCastException is thrown
    // here.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(),
        (DeviceProvider) deviceProvider.get());
  }

  public static FaqAnswersViewModel_Factory create(
      Provider savedStateHandleProvider, Provider deviceProvider) {
    return new FaqAnswersViewModel_Factory(savedStateHandleProvider, deviceProvider);
  }

  public static FaqAnswersViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider) {
    return new FaqAnswersViewModel(savedStateHandle, deviceProvider);
  }
}
