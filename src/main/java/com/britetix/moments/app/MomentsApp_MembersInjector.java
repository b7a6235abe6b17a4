package com.britetix.moments.app;

import com.britetix.moments.headset.HeadsetRepo;

import unnamed.LazyProviders;
import unnamed.MembersInjector;
import unnamed.Provider2;
import unnamed.ValueSupplier;

public final class MomentsApp_MembersInjector implements MembersInjector {
   private final Provider2 appAnalyticsProvider;
   private final Provider2 headsetRepoProvider;

   /**
    * The headset repo provider comes first and the analytics provider second, and create passes
    * them in that order.
    */
   private MomentsApp_MembersInjector(Provider2 headsetRepoProvider, Provider2 appAnalyticsProvider) {
      this.headsetRepoProvider = headsetRepoProvider;
      this.appAnalyticsProvider = appAnalyticsProvider;
   }

   public static MembersInjector create(Provider2 headsetRepoProvider, Provider2 appAnalyticsProvider) {
      return new MomentsApp_MembersInjector(headsetRepoProvider, appAnalyticsProvider);
   }

   public static void injectAppAnalyticsProvider(MomentsApp app, ValueSupplier appAnalyticsProvider) {
      app.appAnalyticsProvider = appAnalyticsProvider;
   }

   public static void injectHeadsetRepo(MomentsApp app, HeadsetRepo headsetRepo) {
      app.headsetRepo = headsetRepo;
   }

   /**
    * The headset repo is fetched from its provider right away. Analytics is passed as a lazy
    * wrapper around its provider instead of a value.
    */
   public void injectMembers(MomentsApp app) {
      injectHeadsetRepo(app, (HeadsetRepo)this.headsetRepoProvider.get());
      injectAppAnalyticsProvider(app, LazyProviders.lazy(this.appAnalyticsProvider));
   }

   /**
    * Untyped entry point; any instance that is not a MomentsApp fails the cast with
    * ClassCastException.
    */
   public void injectMembers(Object instance) {
      injectMembers((MomentsApp)instance);
   }
}
