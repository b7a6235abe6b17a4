/*
 * Fills MomentsApp's headsetRepo and appAnalyticsProvider fields from two Providers. injectMembers
 * calls get() for headsetRepo at once, but wraps the analytics Provider in DoubleCheck.lazy. The
 * app therefore gets a Lazy that resolves on its first get() and then returns that same value. The
 * static inject methods each set one field and work without an instance, and the Object overload
 * casts and delegates.
 */
package com.britetix.moments.app;

import com.britetix.moments.headset.HeadsetRepo;

import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class MomentsApp_MembersInjector implements MembersInjector {
   private final Provider appAnalyticsProvider;
   private final Provider headsetRepoProvider;

   private MomentsApp_MembersInjector(Provider headsetRepoProvider, Provider appAnalyticsProvider) {
      this.headsetRepoProvider = headsetRepoProvider;
      this.appAnalyticsProvider = appAnalyticsProvider;
   }

   /**
    * The headset-repo Provider comes first; swapping the two makes the HeadsetRepo cast in
    * injectMembers throw ClassCastException.
    */
   public static MembersInjector create(Provider headsetRepoProvider, Provider appAnalyticsProvider) {
      return new MomentsApp_MembersInjector(headsetRepoProvider, appAnalyticsProvider);
   }

   @InjectedFieldSignature("com.britetix.moments.app.MomentsApp.appAnalyticsProvider")
   public static void injectAppAnalyticsProvider(MomentsApp app, Lazy appAnalyticsProvider) {
      app.appAnalyticsProvider = appAnalyticsProvider;
   }

   @InjectedFieldSignature("com.britetix.moments.app.MomentsApp.headsetRepo")
   public static void injectHeadsetRepo(MomentsApp app, HeadsetRepo headsetRepo) {
      app.headsetRepo = headsetRepo;
   }

   public void injectMembers(MomentsApp app) {
      injectHeadsetRepo(app, (HeadsetRepo)this.headsetRepoProvider.get());
      injectAppAnalyticsProvider(app, DoubleCheck.lazy(this.appAnalyticsProvider));
   }

   public void injectMembers(Object instance) {
      injectMembers((MomentsApp)instance);
   }
}
