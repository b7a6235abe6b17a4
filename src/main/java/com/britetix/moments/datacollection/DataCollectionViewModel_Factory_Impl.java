/*
 * Adapts DataCollectionViewModel_Factory to the DataCollectionViewModel.Factory interface, so
 * callers can ask for a view model by passing only the consent-flow flag. create(boolean) forwards
 * to the delegate's get. Each static method wraps one new adapter in an InstanceFactory, and that
 * provider then returns the same adapter every time.
 */
package com.britetix.moments.datacollection;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataCollectionViewModel_Factory_Impl implements DataCollectionViewModel.Factory {
  private final DataCollectionViewModel_Factory delegateFactory;

  DataCollectionViewModel_Factory_Impl(DataCollectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DataCollectionViewModel create(boolean hasPassedConsentFlow) {
    return delegateFactory.get(hasPassedConsentFlow);
  }

  public static javax.inject.Provider<DataCollectionViewModel.Factory> create(
      DataCollectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DataCollectionViewModel_Factory_Impl(delegateFactory));
  }

  // Gives the same result as the static create above, but typed as dagger.internal.Provider rather
  // than javax.inject.Provider.
  public static Provider<DataCollectionViewModel.Factory> createFactoryProvider(
      DataCollectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DataCollectionViewModel_Factory_Impl(delegateFactory));
  }
}
