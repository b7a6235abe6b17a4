/*
 * Fetches the SDK connection manager from a repository that is passed in on each call rather than
 * held.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.repo.SdkConnectionRepo

class FetchSdkConnectionManager {
    internal suspend operator fun invoke(sdkConnectionRepo: SdkConnectionRepo) =
        sdkConnectionRepo.fetchConnectionManager()
}
