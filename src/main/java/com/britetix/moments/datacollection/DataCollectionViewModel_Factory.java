/*
 * Builds DataCollectionViewModel objects from one value known only at call time,
 * hasPassedConsentFlow, plus three dependencies drawn from providers. get combines the caller's
 * flag with fresh provider values and passes everything to newInstance, which is the only place
 * the constructor is called. Because get needs an argument, this class implements no provider
 * interface itself. DataCollectionViewModel_Factory_Impl wraps it to expose the create(boolean)
 * form.
 */
package com.britetix.moments.datacollection;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataCollectionViewModel_Factory {
  private final Provider<IHasUserOptedInStatisticsUseCase> hasUserOptedInStatisticsUseCaseProvider;

  // Supplies the IMarkUserChangedOptInStatisticsUseCase that becomes the view model's third
  // constructor argument.
  private final Provider<IMarkUserChangedOptInStatisticsUseCase> markUserOptedInStatisticsUseCaseProvider;

  private final Provider<IAnalyticsConsentTracker> analyticsConsentTrackerProvider;

  private DataCollectionViewModel_Factory(
      Provider<IHasUserOptedInStatisticsUseCase> hasUserOptedInStatisticsUseCaseProvider,
      Provider<IMarkUserChangedOptInStatisticsUseCase> markUserOptedInStatisticsUseCaseProvider,
      Provider<IAnalyticsConsentTracker> analyticsConsentTrackerProvider) {
    this.hasUserOptedInStatisticsUseCaseProvider = hasUserOptedInStatisticsUseCaseProvider;
    this.markUserOptedInStatisticsUseCaseProvider = markUserOptedInStatisticsUseCaseProvider;
    this.analyticsConsentTrackerProvider = analyticsConsentTrackerProvider;
  }

  public DataCollectionViewModel get(boolean hasPassedConsentFlow) {
    // The flag is passed through unchanged, and each provider is queried once per call. Every call
    // therefore yields a separate view model, even when two calls pass the same flag.
    return newInstance(hasPassedConsentFlow, hasUserOptedInStatisticsUseCaseProvider.get(), markUserOptedInStatisticsUseCaseProvider.get(), analyticsConsentTrackerProvider.get());
  }

  // The constructor is private, so this is the only way to obtain the factory. It stores the three
  // providers without calling them.
  public static DataCollectionViewModel_Factory create(
      Provider<IHasUserOptedInStatisticsUseCase> hasUserOptedInStatisticsUseCaseProvider,
      Provider<IMarkUserChangedOptInStatisticsUseCase> markUserOptedInStatisticsUseCaseProvider,
      Provider<IAnalyticsConsentTracker> analyticsConsentTrackerProvider) {
    return new DataCollectionViewModel_Factory(hasUserOptedInStatisticsUseCaseProvider, markUserOptedInStatisticsUseCaseProvider, analyticsConsentTrackerProvider);
  }

  // Argument order here must match the DataCollectionViewModel constructor: flag, opt-in check,
  // opt-in marker, consent tracker.
  public static DataCollectionViewModel newInstance(boolean hasPassedConsentFlow,
      IHasUserOptedInStatisticsUseCase hasUserOptedInStatisticsUseCase,
      IMarkUserChangedOptInStatisticsUseCase markUserOptedInStatisticsUseCase,
      IAnalyticsConsentTracker analyticsConsentTracker) {
    return new DataCollectionViewModel(hasPassedConsentFlow, hasUserOptedInStatisticsUseCase, markUserOptedInStatisticsUseCase, analyticsConsentTracker);
  }
}
