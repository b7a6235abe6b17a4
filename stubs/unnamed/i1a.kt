// Stands for an unnamed (obfuscated) reporting helper that ResourceProvider calls in dev builds when a resource lookup fails.
package unnamed

import android.util.Log

object i1a {

    @JvmStatic
    fun a(message: String, throwable: Throwable) {
        Log.e("ResourceProvider", message + throwable, throwable)
    }
}
