/*
 * Reads a JSON map from YAMNet class indices to three moments, and the YAMNet class CSV, through
 * the AssetLoader. It cross-checks the two and returns a MomentMap from each moment to its index
 * list. loadMomentMap parses both assets and runs validateMomentMap, and only then builds the
 * result. Parse and validation failures go through fail, which logs at ERROR and throws
 * ResourceLoadError with the original cause attached.
 */
package com.britetix.audiosceneclassifier.resources

import kotlinx.serialization.json.Json
import unnamed.AssetLoader
import unnamed.LogLevel
import unnamed.Moment
import unnamed.MomentMap
import unnamed.SceneLogger

class SceneMapResourceLoader(
    private val loader: AssetLoader,
    private val logger: SceneLogger
) {

    class ResourceLoadError(message: String, cause: Throwable? = null) :
        IllegalArgumentException(message, cause)

    companion object {
        /**
         * Extra JSON fields are skipped instead of failing the decode.
         */
        private val json = Json {
            ignoreUnknownKeys = true
        }
    }

    /**
     * Returning Nothing lets calls sit in elvis and catch branches as expressions, as in the label
     * lookups below.
     */
    private fun fail(message: String, cause: Throwable? = null): Nothing {
        logger.log(LogLevel.ERROR, message, cause)
        throw ResourceLoadError(message, cause)
    }

    /**
     * The when covers every enum case, so a new Moment constant will not compile until it is
     * mapped here.
     */
    private fun indicesOf(moments: MomentMapMoments, moment: Moment): List<Int> = when (moment) {
        Moment.Commute -> moments.Commute
        Moment.InPublic -> moments.InPublic
        Moment.InPrivate -> moments.InPrivate
    }

    private fun validateMomentMap(
        mapJson: MomentMapJson,
        labelTable: YamnetLabelTable
    ) {
        // Pins the declared counts, where 30 + 21 + 47 = 98, and 521 CSV rows covers YAMNet
        // indices 0..520.
        val counts = mapJson.count
        if (counts.total != 98) fail("Expected total count 98, got ${counts.total}")
        if (counts.Commute != 30) fail("Expected Commute count 30, got ${counts.Commute}")
        if (counts.InPublic != 21) fail("Expected InPublic count 21, got ${counts.InPublic}")
        if (counts.InPrivate != 47) fail("Expected InPrivate count 47, got ${counts.InPrivate}")
        if (labelTable.rowCount != 521) fail("Expected 521 label rows, got ${labelTable.rowCount}")
        if (!labelTable.hasContiguousIndices) fail("Label table indices are not contiguous 0..520")

        // Tracks indices across all three lists; add returns false on a repeat, so an index listed
        // under two moments fails.
        val uniq = linkedSetOf<Int>()
        for (moment in Moment.entries) {
            for (idx in indicesOf(mapJson.moments, moment)) {
                if (idx !in 0..520) fail("Index $idx out of YAMNet range [0,520]")
                if (!uniq.add(idx)) fail("Index $idx duplicated across moments")
            }
        }
        // The three lists together must hold exactly 98 distinct indices.
        if (uniq.size != 98) fail("Expected 98 unique mapped indices, got ${uniq.size}")
        // Equal sizes plus the per-index lookups below mean the labels keys are exactly the mapped
        // indices.
        if (mapJson.labels.size != uniq.size) {
            fail("Expected labels block size ${uniq.size}, got ${mapJson.labels.size}")
        }

        for (moment in Moment.entries) {
            for (idx in indicesOf(mapJson.moments, moment)) {
                val row = labelTable.rowAt(idx) ?: fail("Mapped index $idx not found in label table")
                // Labels are keyed by decimal string, so index 42 is looked up as "42".
                val jl = mapJson.labels[idx.toString()] ?: fail("Mapped index $idx missing from labels block")
                if (jl.displayName != row.displayName) {
                    fail("Label mismatch at index $idx: map='${jl.displayName}' vs CSV='${row.displayName}'")
                }
                if (jl.mid != row.mid) {
                    fail(
                        "MID mismatch at index $idx: map='${jl.mid}' vs " +
                            "CSV='${row.mid}'"
                    )
                }
                // valueOf matches enum names exactly, so a value such as "commute" throws and is
                // reported with its cause.
                val tag = try {
                    Moment.valueOf(jl.source_moment)
                } catch (e: IllegalArgumentException) {
                    fail("Invalid source_moment '${jl.source_moment}' at index $idx", e)
                }
                // Each label must name the moment whose list actually contains its index.
                if (tag != moment) {
                    fail(
                        "Source moment mismatch at index $idx: labels=${jl.source_moment} vs moments=${moment.name}"
                    )
                }
            }
        }

        // Display names come from the CSV; two mapped indices sharing one name fail.
        val names = linkedSetOf<String>()
        for (idx in uniq) {
            val name = labelTable.displayNameOf(idx) ?: continue
            if (!names.add(name)) fail("Duplicate display name among mapped indices: '$name'")
        }
        if (names.size != 98) fail("Expected 98 unique mapped display names, got ${names.size}")
    }

    suspend fun loadMomentMap(): MomentMap {
        logger.log(LogLevel.INFO, "Loading moment map resources...")
        // Catching Exception covers both read errors and JSON decode errors under one message.
        val mapJson: MomentMapJson = try {
            val bytes = loader.read("assets/class_to_moment.high_signal.yamnet.indices.json")
            // Strip a leading byte order mark before parsing
            val text = String(bytes).removePrefix("\uFEFF")
            json.decodeFromString(MomentMapJson.Companion.serializer(), text)
        } catch (e: Exception) {
            fail("Failed to parse moment map JSON: ${e.message}", e)
        }
        // ParseError is caught first so CSV format errors get their own message; read failures
        // fall to the general branch.
        val labelTable = try {
            YamnetLabelTable(loader.read("assets/yamnet_class_map.csv"))
        } catch (e: YamnetLabelTable.ParseError) {
            fail("Failed to parse label table CSV: ${e.message}", e)
        } catch (e: Exception) {
            fail("Failed to load label table: ${e.message}", e)
        }

        validateMomentMap(mapJson, labelTable)

        val momentToIndices = mapOf(
            Moment.Commute to mapJson.moments.Commute,
            Moment.InPublic to mapJson.moments.InPublic,
            Moment.InPrivate to mapJson.moments.InPrivate
        )
        logger.log(LogLevel.INFO, "Moment map loaded: ${mapJson.count.total} indices across 3 moments")
        return MomentMap(momentToIndices)
    }
}
