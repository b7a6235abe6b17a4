package unnamed

import android.util.Log

/** Reports states the code does not expect; the caller carries on after a report. */
object Diagnostics {
    private const val TAG = "Diagnostics"

    fun report(message: String) {
        Log.w(TAG, message)
    }

    fun fail(message: String) {
        Log.e(TAG, message)
    }
}

/** Top-level form of [Diagnostics.fail]. */
fun fail(message: String) = Diagnostics.fail(message)
