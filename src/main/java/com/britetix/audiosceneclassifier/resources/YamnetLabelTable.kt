/*
 * Parses a CSV of index, MID and display name into a map keyed by index during construction. It
 * then serves lookups, a row count and a contiguity check. Malformed input throws ParseError from
 * the constructor.
 */
package com.britetix.audiosceneclassifier.resources

class YamnetLabelTable(bytes: ByteArray) {
    class ParseError(message: String) : IllegalArgumentException(message)

    data class LabelEntry(val index: Int, val mid: String, val displayName: String)

    private val rows: Map<Int, LabelEntry> = parseRows(bytes)

    private fun parseRows(bytes: ByteArray): Map<Int, LabelEntry> {
        /**
         * Blank lines are dropped before numbering, so reported line numbers count only non-blank
         * lines.
         */
        val lines = String(bytes).lines().filter { it.isNotBlank() }
        if (lines.isEmpty()) throw ParseError("Label CSV is empty")

        val header = lines.first()
        val low = header.lowercase()
        /**
         * Only checks that the lowercased header contains the three names; column order is not
         * checked.
         */
        if (!("index" in low && "mid" in low && "display_name" in low)) {
            throw ParseError("Label CSV missing expected columns: $header")
        }

        val out = mutableMapOf<Int, LabelEntry>()
        val seen = mutableMapOf<Int, Int>()

        for ((i, line) in lines.drop(1).withIndex()) {
            // Line numbers are 1-based and the header occupies line 1
            val lineNo = i + 2
            // limit = 3 keeps commas in the name, so 7,/m/abc,"Dog, bark" yields the name Dog,
            // bark after quote removal.
            val parts = line.split(',', limit = 3)
            if (parts.size < 3) throw ParseError("Line $lineNo: too few columns ($parts)")

            val index = parts[0].trim().toIntOrNull()
                ?: throw ParseError("Line $lineNo: index is not a number: '${parts[0]}'")
            val mid = parts[1].trim()
            val name = parts[2].trim().removeSurrounding("\"")

            // seen keeps each index's first line so the duplicate error can cite it.
            if (out.containsKey(index)) {
                throw ParseError("Line $lineNo: duplicate index $index (first seen at line ${seen[index]!!})")
            }
            out[index] = LabelEntry(index = index, mid = mid, displayName = name)
            seen[index] = lineNo
        }
        return out.toMap()
    }

    companion object

    val rowCount: Int get() = rows.size
    val hasContiguousIndices: Boolean
        get() {
            if (rows.isEmpty()) return false
            // Sorted keys must start at 0 and end at lastIndex with steps of 1, so 0,1,2 passes
            // while 0,2 fails.
            val keys = rows.keys.sorted()
            return keys.first() == 0 && keys.last() == keys.lastIndex &&
                keys.zipWithNext().all { (a, b) -> b == a + 1 }
        }

    fun displayNameOf(index: Int): String? = rows[index]?.displayName
    fun rowAt(index: Int): LabelEntry? = rows[index]
}
