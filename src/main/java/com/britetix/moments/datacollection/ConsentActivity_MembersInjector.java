/*
 * Fills ConsentActivity's appRepo and headsetRepo fields from two providers. injectMembers takes
 * one value from each provider and hands it to a static setter, and each setter writes directly
 * into the activity's field. For those writes to compile, both fields must be visible inside this
 * package.
 */
package com.britetix.moments.datacollection;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.headset.HeadsetRepo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * An injector for {@link ConsentActivity}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentActivity_MembersInjector implements MembersInjector<ConsentActivity> {
  // The provider is only asked for a value when injectMembers runs, not when the injector is
  // built.
  private final Provider<AppRepo> appRepoProvider;

  private final Provider<HeadsetRepo> headsetRepoProvider;

  private ConsentActivity_MembersInjector(
      Provider<AppRepo> appRepoProvider, Provider<HeadsetRepo> headsetRepoProvider) {
    this.appRepoProvider = appRepoProvider;
    this.headsetRepoProvider = headsetRepoProvider;
  }

  @Override
  public void injectMembers(ConsentActivity instance) {
    // Each injection calls get() on both providers, so this injector caches nothing. Whether two
    // activities share one AppRepo depends only on how the provider itself is scoped.
    injectAppRepo(instance, appRepoProvider.get());
    injectHeadsetRepo(instance, headsetRepoProvider.get());
  }

  public static MembersInjector<ConsentActivity> create(Provider<AppRepo> appRepoProvider,
      Provider<HeadsetRepo> headsetRepoProvider) {
    return new ConsentActivity_MembersInjector(appRepoProvider, headsetRepoProvider);
  }

  // The annotation names the field this setter fills. Because the setter is static, other
  // injection code can set the field without holding an instance of this injector.
  @InjectedFieldSignature("com.britetix.moments.datacollection.ConsentActivity.appRepo")
  public static void injectAppRepo(ConsentActivity instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }

  @InjectedFieldSignature("com.britetix.moments.datacollection.ConsentActivity.headsetRepo")
  public static void injectHeadsetRepo(ConsentActivity instance, HeadsetRepo headsetRepo) {
    instance.headsetRepo = headsetRepo;
  }
}
