package unnamed

/** Log sink of the audio scene classifier. */
interface SceneLogger {
    fun log(level: LogLevel, message: String, cause: Throwable? = null)
}
