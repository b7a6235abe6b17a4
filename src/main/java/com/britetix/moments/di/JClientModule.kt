package com.britetix.moments.di

import com.britetix.moments.app.MasBaseUrl
import com.britetix.moments.jclient.JClientPreferences
import com.britetix.moments.jclient.SupportedProductUseCase
import com.britetix.moments.jclient.VersionCheckUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.DefaultJPlusService
import unnamed.GlobalModelService
import unnamed.JPlusService
import unnamed.ServiceConfiguration
import unnamed.VersionCheckService

/**
 * JClientModule - Provides jClient library dependencies
 */
@Module
@InstallIn(SingletonComponent::class)
object JClientModule {
    /**
     * Provides the custom MAS ServiceConfiguration
     * Uses the MAS endpoint from MasBaseUrl
     */
    @Provides
    fun provideServiceConfiguration(): ServiceConfiguration {
        // The MAS endpoint comes only from MasBaseUrl.URL.
        return ServiceConfiguration(masUrl = MasBaseUrl.getURL())
    }

    /**
     * Provides JPlusService - the high-level facade for jClient
     */
    @Provides
    fun provideJPlusService(serviceConfiguration: ServiceConfiguration): JPlusService {
        // Each call builds a new DefaultJPlusService, so callers decide whether it is shared.
        return DefaultJPlusService(serviceConfiguration)
    }

    /**
     * Provides the GlobalModelService from JPlusService
     */
    @Provides
    fun provideGlobalModelService(jPlusService: JPlusService): GlobalModelService {
        // Returns the service held by the given JPlusService instance, so pass the same instance
        // to keep one service graph.
        return jPlusService.globalModelService
    }

    /**
     * Provides the VersionCheckService from JPlusService
     */
    @Provides
    fun provideVersionCheckService(jPlusService: JPlusService): VersionCheckService {
        return jPlusService.versionCheckService
    }

    /**
     * Provides JClientPreferences
     */
    @Provides
    fun provideJClientPreferences(): JClientPreferences {
        // Each call returns a new instance; the two use cases share one only if the caller passes
        // the same object.
        return JClientPreferences()
    }

    /**
     * Provides SupportedProductUseCase
     * Takes GlobalModelService and JClientPreferences
     */
    @Provides
    fun provideSupportedProductUseCase(
        globalModule: GlobalModelService,
        jClientPreferences: JClientPreferences
    ): SupportedProductUseCase {
        return SupportedProductUseCase(globalModule, jClientPreferences)
    }

    /**
     * Provides VersionCheckUseCase
     * Takes VersionCheckService and JClientPreferences
     */
    @Provides
    fun provideVersionCheckUseCase(
        versionCheckService: VersionCheckService,
        jClientPreferences: JClientPreferences
    ): VersionCheckUseCase {
        return VersionCheckUseCase(versionCheckService, jClientPreferences)
    }
}
