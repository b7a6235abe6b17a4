/*
 * Declares a suspending user-manual lookup that returns an untyped Result.
 */
package com.britetix.moments.jabralib.headset.http

interface DocumentClient {
    suspend fun getUserManual(pId: String, skuId: String, marketLocale: String, languageCode: String): Result<Any?>
}
