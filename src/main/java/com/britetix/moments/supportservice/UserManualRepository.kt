/*
 * Fetches a product's user manuals on the IO dispatcher, picks one to suggest for the caller's
 * locale and lists the rest as alternatives. The first successful response is kept in a single
 * field, and any later call reuses it, remapping it for that call's locale. A null pid, a pid the
 * formatter rejects, or a failed request yields null.
 */
package com.britetix.moments.supportservice

import com.britetix.moments.supportservice.UserManuals.UserManual
import kotlinx.coroutines.withContext
import unnamed.ProductIdFormatter
import unnamed.SupportLocale
import unnamed.SupportService
import unnamed.UserManualResponse
import kotlinx.coroutines.Dispatchers

class UserManualRepository @javax.inject.Inject constructor(private val supportService: SupportService) {
    /**
     * Holds one response with no pid or locale attached; it is set only after a successful fetch.
     */
    private var cache: UserManualResponse? = null

    private fun mapToModifiedUserManuals(
        response: UserManualResponse,
        locale: String
    ): UserManuals {
        // Prefer the default manual if it matches the locale, then a matching localized one, else the default
        val displayedManual = response.defaultManual()
            .takeIf { it.languageCode.equals(locale, ignoreCase = true) }
            ?.let { UserManual(it) }
            ?: response.localizedManuals().firstOrNull {
                it.languageCode.equals(locale, ignoreCase = true)
            }?.let { UserManual(it) }
            ?: UserManual(response.defaultManual())
        // Drops every manual sharing the suggested code; e.g. with "de-DE" suggested, the list
        // keeps "en-US" and "fr-FR" but no "de-DE" entry.
        val availableManuals = response.availableManuals()
            .filter { it.languageCode != displayedManual.languageCode }
            .map { UserManual(it) }

        return UserManuals(
            available = availableManuals,
            suggested = displayedManual
        )
    }

    suspend fun getUserManuals(pid: Int?, locale: String): UserManuals? =
        withContext(Dispatchers.IO) {
            cache?.also {
                return@withContext mapToModifiedUserManuals(response = it, locale = locale)
            }
            val productId = pid ?: return@withContext null
            val productIdHex = ProductIdFormatter.format(productId) ?: return@withContext null
            // Unknown codes fall back to SupportLocale.defaultLocale(), while the product language
            // is always requested as EnUs.
            val language = SupportLocale.fromCode(locale)
                ?: SupportLocale.defaultLocale()

            return@withContext try {
                supportService.userManualApi().getUserManuals(
                    productId = productIdHex,
                    productLanguageCode = SupportLocale.EnUs,
                    requestedLanguageCode = language
                ).also { res ->
                    cache = res
                }.let { mapToModifiedUserManuals(response = it, locale = locale) }
            } catch (e: Exception) {
                return@withContext null
            }
        }
}
