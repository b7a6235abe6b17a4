/*
 * Fetches FAQs for a product and locale from the support service on the IO dispatcher, caching
 * each raw Faq list and wrapping results as UserFaqs. A null pid, a pid the formatter rejects, or
 * a failed request yields null.
 */
package com.britetix.moments.supportservice

import kotlinx.coroutines.withContext
import unnamed.Faq
import unnamed.ProductIdFormatter
import unnamed.SupportLocale
import unnamed.SupportService
import kotlinx.coroutines.Dispatchers

class FaqRepository @javax.inject.Inject constructor(private val supportService: SupportService) {
    /**
     * Raw responses keyed as "pid:locale"; an entry is written only after a successful fetch, and
     * nothing here evicts it.
     */
    private var cache: MutableMap<String, List<Faq>> = mutableMapOf()

    private fun mapToFAQ(response: List<Faq>): UserFaqs {
        return UserFaqs(response.map { UserFaq(it) })
    }

    suspend fun getFAQ(pid: Int?, locale: String): UserFaqs? =
        withContext(Dispatchers.IO) {
            // The cache is keyed by pid and locale, so a hit returns the stored FAQs for that product.
            cache["$pid:$locale"]?.let {
                return@withContext mapToFAQ(it)
            }
            // Unknown locale codes fall back to EnUs for the request, but the cache key keeps the
            // caller's original locale string.
            val language = SupportLocale.fromCode(locale) ?: SupportLocale.EnUs
            val pidCapped = pid ?: return@withContext null
            val pidString = ProductIdFormatter.format(pid = pidCapped) ?: return@withContext null
            return@withContext try {
                supportService.faqApi()
                    .getFaqs(
                        productId = pidString,
                        locale = language
                    ).also {
                        cache["$pid:$locale"] = it
                    }.let {
                        mapToFAQ(it)
                    }
            } catch (e: Exception) {
                return@withContext null
            }
        }
}
