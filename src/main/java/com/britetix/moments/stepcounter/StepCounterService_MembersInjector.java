/*
 * A Dagger members injector that sets the headsetRepo field of a StepCounterService. injectMembers
 * fetches a value from the stored provider on every call and assigns it through injectHeadsetRepo.
 */
package com.britetix.moments.stepcounter;

import com.britetix.moments.headset.HeadsetRepo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class StepCounterService_MembersInjector implements MembersInjector {
  private final Provider headsetRepoProvider;

  private StepCounterService_MembersInjector(Provider headsetRepoProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
  }

  public static MembersInjector create(
      Provider headsetRepoProvider) {
    return new StepCounterService_MembersInjector(headsetRepoProvider);
  }

  public void injectMembers(StepCounterService instance) {
    injectHeadsetRepo(instance, (HeadsetRepo) headsetRepoProvider.get());
  }

  /**
   * Untyped bridge that casts the argument, so a wrong type throws a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((StepCounterService) instance);
  }

  @InjectedFieldSignature("com.britetix.moments.stepcounter.StepCounterService.headsetRepo")
  public static void injectHeadsetRepo(StepCounterService instance, HeadsetRepo headsetRepo) {
    // A direct field write, which requires headsetRepo to be visible within this package.
    instance.headsetRepo = headsetRepo;
  }
}
