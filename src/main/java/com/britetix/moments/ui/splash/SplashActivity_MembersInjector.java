/*
 * Fills SplashActivity's headsetRepo and appRepo fields from two providers. create() stores the
 * providers, and injectMembers reads each once per call and assigns the values through the static
 * helpers, which code that already holds the values can also call directly.
 */
package com.britetix.moments.ui.splash;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.headset.HeadsetRepo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector {
  private final Provider headsetRepoProvider;

  private final Provider appRepoProvider;

  private SplashActivity_MembersInjector(Provider headsetRepoProvider,
      Provider appRepoProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
    this.appRepoProvider = appRepoProvider;
  }

  /**
   * Assigns headsetRepo before appRepo; each call fetches values from the providers again.
   */
  public void injectMembers(SplashActivity instance) {
    injectHeadsetRepo(instance, (HeadsetRepo) headsetRepoProvider.get());
    injectAppRepo(instance, (AppRepo) appRepoProvider.get());
  }

  /**
   * Bridge for the raw MembersInjector interface; an argument that is not a SplashActivity throws
   * a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((SplashActivity) instance);
  }

  public static MembersInjector create(
      Provider headsetRepoProvider, Provider appRepoProvider) {
    return new SplashActivity_MembersInjector(headsetRepoProvider, appRepoProvider);
  }

  /**
   * The annotation names the field this helper writes; direct assignment needs that field to be
   * visible from this package.
   */
  @InjectedFieldSignature("com.britetix.moments.ui.splash.SplashActivity.headsetRepo")
  public static void injectHeadsetRepo(SplashActivity instance, HeadsetRepo headsetRepo) {
    instance.headsetRepo = headsetRepo;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.splash.SplashActivity.appRepo")
  public static void injectAppRepo(SplashActivity instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
