package com.britetix.moments.smartsound

object SmartSoundTuningParameters {
    /**
     * Value: (0, 1)
     */
    const val SILENCE_LOWER_THRESHOLD = 0.025f
    const val SILENCE_UPPER_THRESHOLD = 0.05f
    const val SILENCE_SCENE_NAME = "Silence"

    /**
     * For auto logging: max session trigger duration before termination (milliseconds)
     * Value: (0 , Inf)
     */
    const val MAX_SESSION_SAMPLE_INTERVAL = 20_000L

    /**
     * Default scene length (how many predictions to store in the history buffer)
     * Value: (0, Int.MAX_VALUE]
     */
    const val MOMENTS_BUFFER_SIZE = 21

    /**
     * The amount of time to wait from the activation of the feature until the reading of the mic-stream is initiated.
     * Value: (0, MAX_VALUE]
     */
    private const val SAMPLING_WAIT_TIME_MILLIS = 7_000L

    /**
     * Small buffer added to the sampling interval as a workaround for the hub's startup behavior.
     */
    private const val SAMPLING_STARTUP_WORKAROUND_GAP_MILLIS = 100L

    /**
     * Which bits per sample for the sampling.
     */
    const val DETECTION_AUDIO_BITS_PER_SAMPLE = 16

    /**
     * Which sample rate is used for the sampling.
     */
    const val DETECTION_AUDIO_SAMPLE_RATE_HZ = 8_000L

    /**
     * Duration of each microphone recording (milliseconds).
     */
    const val SAMPLING_RECORD_TIME_MILLIS = 3_100L

    /**
     * Total cycle time: 7000 + 3100 + 100 = 10200 ms between the start of each sampling cycle.
     */
    const val SAMPLING_INTERVAL_TIME_MILLIS = SAMPLING_WAIT_TIME_MILLIS + SAMPLING_RECORD_TIME_MILLIS + SAMPLING_STARTUP_WORKAROUND_GAP_MILLIS

    /**
     * Percentage on a 0–100 scale, so 60 means 60%, not 0.6.
     */
    const val MINIMUM_MOMENT_CONFIDENCE_THRESHOLD_PERCENTAGE = 60
    const val MIN_NUMBER_OF_DETECTED_MOMENTS_ON_STARTUP = 9 // with the default MOMENTS_BUFFER_SIZE, this allows for skipping a couple of classifications in the beginning.

    // Path of a classification log file under the given root directory
    fun getLogFilePath(root: String, fileName: String): String {
        // Root should have no trailing slash, e.g. "/data" and "a.log" give
        // "/data/classifications/a.log".
        return "${root}/classifications/$fileName"
    }
}
