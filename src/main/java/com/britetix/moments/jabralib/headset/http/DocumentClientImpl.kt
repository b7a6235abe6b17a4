/*
 * Implements DocumentClient by passing each manual request unchanged to a DocumentRepositoryImpl
 * created once per client.
 */
package com.britetix.moments.jabralib.headset.http

import unnamed.DocumentRepositoryImpl

class DocumentClientImpl(testingEnvironment: Boolean = false) : DocumentClient {
    /**
     * Built with the constructor's testingEnvironment flag, so that setting stays fixed for this
     * client's lifetime.
     */
    private val documentRepositoryImpl = DocumentRepositoryImpl(testingEnvironment)

    override suspend fun getUserManual(
        pId: String,
        skuId: String,
        marketLocale: String,
        languageCode: String,
    ): Result<Any?> {
        return documentRepositoryImpl.getUserManual(pId, skuId, marketLocale, languageCode)
    }
}
