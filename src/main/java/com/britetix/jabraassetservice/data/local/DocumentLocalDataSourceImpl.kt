/*
 * Implements the empty document storage contract and holds an injectable dispatcher, which
 * defaults to IO.
 */
package com.britetix.jabraassetservice.data.local

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DocumentLocalDataSourceImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DocumentLocalDataSource {

}
