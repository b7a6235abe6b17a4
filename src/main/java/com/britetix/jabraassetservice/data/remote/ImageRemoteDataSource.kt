/*
 * Declares a suspending image fetch by identifier, returning Result<String>.
 */
package com.britetix.jabraassetservice.data.remote

internal interface ImageRemoteDataSource {
    suspend fun fetchImage(
        imageIdentifier: String
    ): Result<String>
}
