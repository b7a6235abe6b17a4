/*
 * Fills three fields of an AppService instance from Dagger providers. create stores the providers.
 * Each injectMembers call then pulls one value from each provider and writes it through a static
 * per-field setter, in this order: headset preferences, moment config repository, spatial sound
 * use case. The static setters can also be called alone to set a single field.
 */
package com.britetix.moments.appservice;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.usecases.SpatialSoundHRTFUseCase;
import com.britetix.moments.moments.storage.MomentConfigRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class AppService_MembersInjector implements MembersInjector {
  /**
   * Raw providers: the values they return are cast to the field types at injection time, so a
   * provider of the wrong type fails with ClassCastException there.
   */
  private final Provider headsetPreferencesProvider;

  private final Provider momentConfigRepositoryProvider;

  private final Provider spatialSoundHRTFUseCaseProvider;

  private AppService_MembersInjector(Provider headsetPreferencesProvider,
      Provider momentConfigRepositoryProvider,
      Provider spatialSoundHRTFUseCaseProvider) {
    this.headsetPreferencesProvider = headsetPreferencesProvider;
    this.momentConfigRepositoryProvider = momentConfigRepositoryProvider;
    this.spatialSoundHRTFUseCaseProvider = spatialSoundHRTFUseCaseProvider;
  }

  public static MembersInjector create(
      Provider headsetPreferencesProvider,
      Provider momentConfigRepositoryProvider,
      Provider spatialSoundHRTFUseCaseProvider) {
    return new AppService_MembersInjector(headsetPreferencesProvider, momentConfigRepositoryProvider, spatialSoundHRTFUseCaseProvider);
  }

  public void injectMembers(AppService instance) {
    // Every call asks each provider again, so whether the instance gets shared or fresh objects
    // depends on how the providers are scoped.
    injectHeadsetPreferences(instance, (HeadsetPreferences) headsetPreferencesProvider.get());
    injectMomentConfigRepository(instance, (MomentConfigRepository) momentConfigRepositoryProvider.get());
    injectSpatialSoundHRTFUseCase(instance, (SpatialSoundHRTFUseCase) spatialSoundHRTFUseCaseProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    // Bridge for the untyped MembersInjector interface; passing anything other than an AppService
    // throws ClassCastException.
    injectMembers((AppService) instance);
  }

  @InjectedFieldSignature("com.britetix.moments.appservice.AppService.headsetPreferences")
  public static void injectHeadsetPreferences(AppService instance,
      HeadsetPreferences headsetPreferences) {
    // Assigns the field directly, so the field must be visible to this package rather than
    // private.
    instance.headsetPreferences = headsetPreferences;
  }

  @InjectedFieldSignature("com.britetix.moments.appservice.AppService.momentConfigRepository")
  public static void injectMomentConfigRepository(AppService instance,
      MomentConfigRepository momentConfigRepository) {
    instance.momentConfigRepository = momentConfigRepository;
  }

  @InjectedFieldSignature("com.britetix.moments.appservice.AppService.spatialSoundHRTFUseCase")
  public static void injectSpatialSoundHRTFUseCase(AppService instance,
      SpatialSoundHRTFUseCase spatialSoundHRTFUseCase) {
    instance.spatialSoundHRTFUseCase = spatialSoundHRTFUseCase;
  }
}
