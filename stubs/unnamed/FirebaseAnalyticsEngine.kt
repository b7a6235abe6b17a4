// Stand-in for the maker's AI2 Firebase analytics engine (a wrapper over Firebase Analytics, not served): plain;
// events, exceptions and user properties go to the device log only.
package unnamed

import android.util.Log

class FirebaseAnalyticsEngine {
    private var ready = false

    fun setUp() {
        ready = true
    }

    fun logEvent(name: String, parameters: LinkedHashMap<String, Any>, category: EventCategory) {
        if (ready) Log.d(TAG, "event $name ($category) $parameters")
    }

    fun logException(exception: Throwable?, message: String?) {
        if (ready) Log.d(TAG, "exception $message", exception)
    }

    fun setUserProperty(key: String, value: String) {
        if (ready) Log.d(TAG, "user property $key=$value")
    }

    private companion object {
        const val TAG = "FirebaseAnalyticsEngine"
    }
}
