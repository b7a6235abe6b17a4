// Stand-in for the maker's audio scene classifier library (not served; its TFLite model is not in the tree):
// buffers PCM16 audio into windows, measures each window's level (dBFS) and spread, and scores the three
// moments from them: quiet and steady -> InPrivate, moderate -> InPublic, loud and steady (traffic, engine)
// -> Commute. Silent windows give no result.
package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.sqrt

class AudioSceneDetector {
    private var config: DetectorConfig? = null
    private val listeners = mutableListOf<(SceneState) -> Unit>()
    private var window = ByteArray(0)
    private var filled = 0
    /** The last state published; null before the first audio and after dispose. */
    var state: SceneState? = null
        private set

    fun start(config: DetectorConfig, enablePredictions: Boolean) {
        this.config = config
        window = ByteArray(config.sampleRateHz * config.windowMillis / 1000 * 2)
        filled = 0
        state = null
    }

    fun subscribe(listener: (SceneState) -> Unit): Subscription {
        synchronized(listeners) { listeners.add(listener) }
        return Subscription { synchronized(listeners) { listeners.remove(listener) } }
    }

    fun emit(pcm16: ByteArray) {
        val config = config ?: return
        var offset = 0
        while (offset < pcm16.size) {
            val n = minOf(window.size - filled, pcm16.size - offset)
            System.arraycopy(pcm16, offset, window, filled, n)
            filled += n
            offset += n
            if (filled == window.size) {
                filled = 0
                classify(config)
            } else {
                publish(SceneState.SilenceState(filled.toFloat() / window.size))
            }
        }
    }

    fun dispose() {
        config = null
        filled = 0
        state = null
        synchronized(listeners) { listeners.clear() }
    }

    private fun classify(config: DetectorConfig) {
        val samples = window.size / 2
        // RMS of every 100 ms block: the mean gives the level, the spread tells steady noise from speech.
        val block = config.sampleRateHz / 10
        val blockLevels = ArrayList<Double>()
        var sumSquares = 0.0
        var blockSquares = 0.0
        for (i in 0 until samples) {
            val s = ((window[2 * i + 1].toInt() shl 8) or (window[2 * i].toInt() and 0xFF)).toShort() / 32768.0
            sumSquares += s * s
            blockSquares += s * s
            if ((i + 1) % block == 0) {
                blockLevels.add(dbfs(sqrt(blockSquares / block)))
                blockSquares = 0.0
            }
        }
        val level = dbfs(sqrt(sumSquares / samples)).toFloat()
        if (level < config.silenceDbfs) {
            publish(SceneState.SilenceState(1f))
            return
        }
        val mean = blockLevels.average()
        val spread = blockLevels.map { abs(it - mean) }.average()
        val steadiness = exp(-spread / 6.0)
        val raw = mapOf(
            SceneMoment.InPrivate to bell(level, -45f, 10f),
            SceneMoment.InPublic to bell(level, -30f, 10f) * (1.5 - steadiness),
            SceneMoment.Commute to bell(level, -18f, 10f) * (0.5 + steadiness),
        )
        val total = raw.values.sum().takeIf { it > 0.0 } ?: 1.0
        val entries = raw.map { (moment, score) -> MomentEntry(moment, (score / total).toFloat()) }
            .sortedByDescending { it.confidence }
        publish(SceneState.SceneChanged(entries, entries.first().moment, level))
    }

    private fun bell(level: Float, centre: Float, width: Float): Double {
        val d = (level - centre) / width
        return exp(-(d * d).toDouble())
    }

    private fun dbfs(rms: Double): Double = if (rms <= 0.0) -120.0 else 20 * log10(rms)

    private fun publish(newState: SceneState) {
        state = newState
        synchronized(listeners) { listeners.toList() }.forEach { it(newState) }
    }
}
