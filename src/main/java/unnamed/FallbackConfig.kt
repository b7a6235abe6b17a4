/*
 * Resolves a ratio, a duration and an enabled flag from two sources. The first source's value is
 * used when present and valid, otherwise the second's, otherwise a fixed default. runSequence
 * executes the first source and then the second.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

// Values from the first source win; the second source is the fallback.
class FallbackConfig(
    private val calcRatio : FallbackSource,
    private val duration : FallbackSource
) {

    private fun isValidRatio(value : Double) : Boolean {
        return value in 0.0..1.0
    }

    private fun isValidDuration(value : Duration) : Boolean {
        return value.isPositive() && value.isFinite()
    }

    fun getRatio() : Double {
        // For example, 1.5 from the first source is rejected and 0.4 from the second is returned;
        // if neither value is usable, the result is 1.0.
        calcRatio.getDefault()?.let { if (isValidRatio(it)) return it }
        duration.getDefault()?.let { if (isValidRatio(it)) return it }
        return 1.0
    }

    fun getDuration() : Duration {
        calcRatio.getDuration()?.let { if (isValidDuration(it)) return it }
        duration.getDuration()?.let { if (isValidDuration(it)) return it }
        // Zero, negative and infinite durations from both sources fall through to this 30-minute
        // default.
        return 30.minutes
    }

    fun isEnabled() : Boolean {
        // The first non-null flag wins even when it is false; the default of true applies only
        // when both sources return null.
        return calcRatio.isEnabled() ?: duration.isEnabled() ?: true
    }

    suspend fun runSequence() {
        calcRatio.execute()
        duration.execute()
    }

    companion object

}
