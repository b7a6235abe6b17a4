package unnamed

/**
 * Raised when a setting model is asked to modify an SDK setting of a kind it does not hold.
 */
object SettingsErrors {
    fun fail(): Nothing = throw IllegalArgumentException("Setting type does not match the SDK setting")
}
