// Stands for an unnamed (obfuscated) reporting helper that ResourceProvider calls in dev builds when a resource lookup fails.
package unnamed

import android.util.Log

object ResourceErrorReporter {

    @JvmStatic
    fun report(message: String, throwable: Throwable) {
        Log.e("ResourceProvider", message + throwable, throwable)
    }
}
