/*
 * Checks the scene map loader against an in-memory reader. A well-formed map yields each moment's
 * label indices and logs no error. A total that disagrees with the per-moment counts throws
 * ResourceLoadError and logs the mismatch.
 */
package com.britetix.audiosceneclassifier

import com.britetix.audiosceneclassifier.resources.SceneMapResourceLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.LogLevel
import unnamed.Moment
import unnamed.SceneLogger

class SceneMapResourceLoaderTest {
    /**
     * A header plus 521 rows, indices 0 to 520, so every index the map uses (at most 97) has a
     * label row.
     */
    private val csv = "index,mid,display_name\n" + (0..520).joinToString("\n") { "$it,/m/$it,Class $it" }
    private val ranges = mapOf(Moment.Commute to 0..29, Moment.InPublic to 30..50, Moment.InPrivate to 51..97)

    private fun mapJson(total: Int = 98): String {
        val moments = ranges.entries.joinToString(",") { (m, r) -> "\"$m\":[${r.joinToString(",")}]" }
        val labels = ranges.entries.flatMap { (m, r) -> r.map { "\"$it\":{\"class\":\"Class $it\",\"mid\":\"/m/$it\",\"source_moment\":\"$m\"}" } }
        return "\uFEFF{\"count\":{\"Commute\":30,\"InPublic\":21,\"InPrivate\":47,\"total\":$total}," +
            "\"moments\":{$moments},\"labels\":{${labels.joinToString(",")}}}"
    }

    /**
     * Keeps only ERROR-level messages, so the checks see exactly what the loader reports as
     * errors.
     */
    private val errors = mutableListOf<String>()
    private val logger = object : SceneLogger {
        override fun log(level: LogLevel, message: String, cause: Throwable?) {
            if (level == LogLevel.ERROR) errors += message
        }
    }

    /**
     * Hands back the CSV for any path ending in .csv and the map JSON for every other path.
     */
    private fun loader(json: String) = SceneMapResourceLoader({ path -> (if (path.endsWith(".csv")) csv else json).toByteArray() }, logger)

    @Test
    fun loadsCheckedMomentMap() {
        val map = runBlocking { loader(mapJson()).loadMomentMap() }
        assertEquals((51..97).toList(), map.momentToIndices[Moment.InPrivate])
        assertTrue(errors.isEmpty())
    }

    @Test
    fun rejectsWrongTotalAndLogsIt() {
        assertThrows(SceneMapResourceLoader.ResourceLoadError::class.java) { runBlocking { loader(mapJson(total = 97)).loadMomentMap() } }
        // Exactly one error is logged, and it names both the expected sum 98 and the declared 97.
        assertEquals(listOf("Expected total count 98, got 97"), errors)
    }
}
