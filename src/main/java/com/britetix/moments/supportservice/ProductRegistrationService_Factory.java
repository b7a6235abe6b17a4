/*
 * Builds ProductRegistrationService objects for Dagger from four Providers held in final fields.
 * create stores them. get asks each Provider for one value, casts it to the matching constructor
 * parameter type, and hands all four to newInstance, which calls the constructor directly.
 */
package com.britetix.moments.supportservice;

import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.supportservice.productregistration.BuildVersionProvider;

import unnamed.SupportService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProductRegistrationService_Factory implements Factory {
  private final Provider supportServiceProvider;

  private final Provider deviceProvider;

  private final Provider headsetRepoProvider;

  private final Provider buildVersionProvider;

  private ProductRegistrationService_Factory(Provider supportServiceProvider,
      Provider deviceProvider, Provider headsetRepoProvider,
      Provider buildVersionProvider) {
    this.supportServiceProvider = supportServiceProvider;
    this.deviceProvider = deviceProvider;
    this.headsetRepoProvider = headsetRepoProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public ProductRegistrationService get() {
    // The four values are fetched and passed in constructor order: SupportService, DeviceProvider,
    // HeadsetRepo, BuildVersionProvider. A Provider that yields any other type fails here with a
    // ClassCastException.
    return newInstance((SupportService) supportServiceProvider.get(), (DeviceProvider) deviceProvider.get(), (HeadsetRepo) headsetRepoProvider.get(), (BuildVersionProvider) buildVersionProvider.get());
  }

  public static ProductRegistrationService_Factory create(
      Provider supportServiceProvider, Provider deviceProvider,
      Provider headsetRepoProvider,
      Provider buildVersionProvider) {
    return new ProductRegistrationService_Factory(supportServiceProvider, deviceProvider, headsetRepoProvider, buildVersionProvider);
  }

  /**
   * Uses no Providers, so a caller that already holds all four dependencies can build the service
   * without a factory instance.
   */
  public static ProductRegistrationService newInstance(SupportService supportService,
      DeviceProvider deviceProvider, HeadsetRepo headsetRepo,
      BuildVersionProvider buildVersionProvider) {
    return new ProductRegistrationService(supportService, deviceProvider, headsetRepo, buildVersionProvider);
  }
}
