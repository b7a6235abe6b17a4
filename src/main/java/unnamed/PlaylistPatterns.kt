package unnamed

/** Line patterns of the playlists the audio player reads. */
object PlaylistPatterns {
    /** A playable media line: an http(s) address alone on its line; tags and comments don't match. */
    val mediaLine = LinePattern(Regex("""^\s*https?://\S+\s*$"""))

    class LinePattern(private val regex: Regex) {
        fun match(line: String): MatchResult? = regex.matchEntire(line)
    }
}
