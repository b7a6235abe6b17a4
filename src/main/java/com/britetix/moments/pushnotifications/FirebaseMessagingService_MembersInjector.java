/*
 * A Dagger members injector that fills the headsetRepo field of a FirebaseMessagingService. Each
 * injectMembers call reads a value from the stored provider and writes it through
 * injectHeadsetRepo.
 */
package com.britetix.moments.pushnotifications;

import com.britetix.moments.headset.HeadsetRepo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class FirebaseMessagingService_MembersInjector implements MembersInjector {
  private final Provider headsetRepoProvider;

  private FirebaseMessagingService_MembersInjector(Provider headsetRepoProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
  }

  public static MembersInjector create(
      Provider headsetRepoProvider) {
    return new FirebaseMessagingService_MembersInjector(headsetRepoProvider);
  }

  public void injectMembers(FirebaseMessagingService instance) {
    injectHeadsetRepo(instance, (HeadsetRepo) headsetRepoProvider.get());
  }

  /**
   * Bridge for the raw MembersInjector interface. Any argument that is not a
   * FirebaseMessagingService throws a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((FirebaseMessagingService) instance);
  }

  @InjectedFieldSignature("com.britetix.moments.pushnotifications.FirebaseMessagingService.headsetRepo")
  public static void injectHeadsetRepo(FirebaseMessagingService instance, HeadsetRepo headsetRepo) {
    // This writes the field directly, so headsetRepo has to be reachable from this package.
    instance.headsetRepo = headsetRepo;
  }
}
