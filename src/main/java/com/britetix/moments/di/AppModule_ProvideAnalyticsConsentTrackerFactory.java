/*
 * Provides the IAnalyticsConsentTracker that DataCollectionViewModel_Factory passes to each view
 * model, taken from AppModule. get and the static method both call the module INSTANCE and reject
 * a null result. The factory holds no state, so create returns one shared instance from a lazily
 * loaded holder class.
 */
package com.britetix.moments.di;

import com.britetix.moments.datacollection.IAnalyticsConsentTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideAnalyticsConsentTrackerFactory implements Factory<IAnalyticsConsentTracker> {
  @Override
  public IAnalyticsConsentTracker get() {
    return provideAnalyticsConsentTracker();
  }

  public static AppModule_ProvideAnalyticsConsentTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call asks the module again. Whether the tracker is shared between view models depends on
  // the module or on the binding's scope.
  public static IAnalyticsConsentTracker provideAnalyticsConsentTracker() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsConsentTracker());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideAnalyticsConsentTrackerFactory INSTANCE = new AppModule_ProvideAnalyticsConsentTrackerFactory();
  }
}
