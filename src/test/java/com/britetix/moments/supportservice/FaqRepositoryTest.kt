package com.britetix.moments.supportservice

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BuildEnvironment
import unnamed.ProductType
import unnamed.SupportService
import unnamed.SupportServiceConfig

@RunWith(RobolectricTestRunner::class)
class FaqRepositoryTest {
    private val repository by lazy {
        FaqRepository(SupportService(SupportServiceConfig(ProductType.SOUND_PLUS, BuildEnvironment.PRODUCTION)))
    }

    @Test
    fun noProductNoFaq() = runBlocking {
        assertNull(repository.getFAQ(null, "en-US"))
    }
}
