/*
 * Suspending contract for writing and reading the list of ambience modes a headset cycles through,
 * each reply wrapped in Result.
 */
package com.britetix.moments.jabralib.headset.ambiencecarousel.proxy

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes

interface AmbienceCarouselProxy {

    suspend fun setAmbienceModeLoop(modes: List<IAmbienceModes.AmbienceMode>): Result<Unit>

    suspend fun getAmbienceModeLoop(): Result<List<IAmbienceModes.AmbienceMode>>
}
