/*
 * Fills the headsetRepo field of a NearbyDevicesPermissionActivity for Dagger. create stores a
 * Provider of HeadsetRepo. injectMembers fetches one value from that Provider per call and writes
 * it through the static injectHeadsetRepo, which callers can also use directly with a HeadsetRepo
 * they already hold.
 */
package com.britetix.moments.ui.bluetoothpermission;

import com.britetix.moments.headset.HeadsetRepo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class NearbyDevicesPermissionActivity_MembersInjector implements MembersInjector {
  private final Provider headsetRepoProvider;

  private NearbyDevicesPermissionActivity_MembersInjector(
      Provider headsetRepoProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
  }

  public void injectMembers(NearbyDevicesPermissionActivity instance) {
    injectHeadsetRepo(instance, (HeadsetRepo) headsetRepoProvider.get());
  }

  public static MembersInjector create(
      Provider headsetRepoProvider) {
    return new NearbyDevicesPermissionActivity_MembersInjector(headsetRepoProvider);
  }

  @InjectedFieldSignature("com.britetix.moments.ui.bluetoothpermission.NearbyDevicesPermissionActivity.headsetRepo")
  public static void injectHeadsetRepo(NearbyDevicesPermissionActivity instance,
      HeadsetRepo headsetRepo) {
    instance.headsetRepo = headsetRepo;
  }

  /**
   * Untyped entry point required by MembersInjector. Passing anything other than a
   * NearbyDevicesPermissionActivity throws a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((NearbyDevicesPermissionActivity) instance);
  }
}
