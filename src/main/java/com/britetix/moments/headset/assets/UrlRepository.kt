/*
 * Source of a headset's help and store links; manual, Bisto and Microsoft links may be null, and
 * only some lookups suspend.
 */
package com.britetix.moments.headset.assets

interface UrlRepository {
    suspend fun getManualUrl(): UrlWrapper?

    suspend fun getFaqUrl(): UrlWrapper

    suspend fun getOnlineStoreUrl(): UrlWrapper

    fun getBistoFaqUrl(): UrlWrapper?
    fun getMicrosoftFaqUrl(): UrlWrapper?
}
