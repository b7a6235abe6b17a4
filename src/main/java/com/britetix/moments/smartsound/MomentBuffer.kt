/*
 * Holds the latest 21 moment mapper results, fed by onDetection, and picks the moment whose
 * confidences sum highest once at least nine are held. MomentIdWithConfidence reduces a confidence
 * list to its mean.
 */
package com.britetix.moments.smartsound

import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult
import com.britetix.moments.smartsound.scenetomoment.SceneToMomentMapping

class MomentBuffer {
    val buffer = EvictingQueue<MomentMapperResult>(maxSize = BUFFER_SIZE)

    fun getMomentIdWithHighestConfidence(): MomentIdWithConfidence? {
        // Returns null until nine results are buffered.
        if (buffer.size < 9) return null

        val moments = mutableMapOf<SceneToMomentMapping.Moment, MutableList<Float>>()
        buffer.forEach {
            moments.getOrPut(it.moment) { mutableListOf() }.add(it.confidence)
        }

        // Ranking is by sum, so frequency counts: three results of 0.4 (sum 1.2) beat one of 1.0.
        // On a tie, the moment first met in the buffer wins.
        val momentId = moments.maxByOrNull { it.value.sum() }
        return momentId?.let {
            MomentIdWithConfidence(
                it.key.id,
                it.value
            )
        }
    }

    fun getMomentIdsAndConfidences(): List<MomentIdWithConfidence> {
        return buffer.toList().map {
            MomentIdWithConfidence(
                it.moment.toString(),
                listOf(it.confidence)
            )
        }
    }

    fun onDetection(mapperResults: List<MomentMapperResult>) {
        mapperResults.forEach { buffer.add(it) }
    }

    class MomentIdWithConfidence(
        val momentId: String,
        confidences: List<Float>
    ) {
        private val confidence = calculateTotalConfidence(confidences)

        private fun calculateTotalConfidence(confidences: List<Float>): Float {
            return if (confidences.isEmpty()) {
                0f
            } else {
                // This is the mean of the confidences, so 0.2, 0.4 and 0.6 give 0.4.
                confidences.sum() / confidences.size
            }
        }

        fun isAboveMinimumConfidenceThreshold() = confidence > 0f
    }

    companion object {
        const val BUFFER_SIZE = 21
    }
}
