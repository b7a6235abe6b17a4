package unnamed

/** Reads a bundled resource file of the audio scene classifier by its path. */
fun interface AssetLoader {
    suspend fun read(path: String): ByteArray
}
