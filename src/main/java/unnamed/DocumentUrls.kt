package unnamed

/**
 * Turns the fileUrl of a support-service document into a URL that can be opened; a blank value
 * gives null and a scheme-relative one ("//host/path") gets https.
 */
object DocumentUrls {
    fun resolve(url: String): String? {
        val trimmed = url.trim()
        if (trimmed.isEmpty()) return null
        return if (trimmed.startsWith("//")) "https:$trimmed" else trimmed
    }
}
