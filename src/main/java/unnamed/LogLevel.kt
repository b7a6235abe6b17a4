package unnamed

/** Level of a scene-classifier log line; the levels its callers pass. */
enum class LogLevel { DEBUG, INFO, WARN, ERROR }
