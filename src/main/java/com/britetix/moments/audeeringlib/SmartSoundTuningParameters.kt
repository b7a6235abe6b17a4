/*
 * Holds fixed tuning constants for audio detection and builds the native engine's setup. Reading
 * smileConfig resolves the main config file and the model, norm and classes files through
 * AssetManager and packs them, with extra flags, into a SmileJNIConfig. Every path property is a
 * getter, so each read of smileConfig repeats all asset lookups and returns a new config object.
 */
package com.britetix.moments.audeeringlib

object SmartSoundTuningParameters {
    const val SAMPLING_INTERVAL_TIME_MILLIS: Long = 10100L

    private const val SAMPLING_WAIT_TIME_MILLIS: Long = 7000L

    val smileConfig: SmileJNIConfig
        get() = SmileJNIConfig(configFilePath, commandParameters)

    const val SAMPLING_RECORD_TIME_MILLIS: Long = 3100L

    const val SILENCE_LOWER_THRESHOLD: Float = 0.025f

    const val SILENCE_UPPER_THRESHOLD: Float = 0.05f

    const val MOMENTS_BUFFER_SIZE: Int = 21

    const val MAX_SESSION_SAMPLE_INTERVAL: Long = 20000L

    const val DETECTION_AUDIO_SAMPLE_RATE_HZ: Long = 8000L

    const val MIN_NUMBER_OF_DETECTED_MOMENTS_ON_STARTUP: Int = 9

    const val MINIMUM_MOMENT_CONFIDENCE_THRESHOLD_PERCENTAGE: Int = 60

    const val DETECTION_AUDIO_BITS_PER_SAMPLE: Int = 16

    const val SILENCE_SCENE_NAME: String = "Silence"

    const val CONFIG_DIRECTORY_PATH: String = "config_enc"

    const val MODEL_DIRECTORY_PATH: String = "model_mSBC"

    private val configFilePath: String
        get() = AssetManager.getAssetByName("$CONFIG_DIRECTORY_PATH/main_live.conf")

    private val commandParameters: Array<String>
        get() {
            // Each local has the same name as a relative-path property below, and its initializer
            // reads that property, so the local holds the value AssetManager returns for that
            // path.
            val normFilePath =
                AssetManager.getAssetByName(normFilePath)
            val modelFilePath =
                AssetManager.getAssetByName(modelFilePath)
            val classesFilePath =
                AssetManager.getAssetByName(classesFilePath)

            // Flags and their values alternate in this list, and the value after "-pm" is passed
            // unchanged.
            val parameters = listOf(
                "-l", "5",
                "-normPath", normFilePath,
                "-modelPath", modelFilePath,
                "-classesPath", classesFilePath,
                "-pm",
                "MTQ2ZjI5MjNkOTlhNzUyNzI0YTBhMjI3Yjg4NTM3MzhhM2NjZTNkMDAwMjA2ZTExYTAzOGViMGZkM2NkZTQzZSAgLQo=")
            // The list is turned into an array because SmileJNI.loadConfig takes Array<String>.
            return parameters.toTypedArray()
        }

    /**
     * Builds the path with no separator checks: root "/data" and fileName "a.log" give
     * "/data/classifications/a.log".
     */
    fun getLogFilePath(root: String, fileName: String): String = "$root/classifications/$fileName"

    private val normFilePath: String
        get() = "$MODEL_DIRECTORY_PATH/model.norm"

    private val modelFilePath: String
        get() = "$MODEL_DIRECTORY_PATH/model.model"

    private val classesFilePath: String
        get() = "$MODEL_DIRECTORY_PATH/model.txt"
}
