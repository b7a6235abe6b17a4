// Stand-in for a dotted version-number class of a library (not served), as the firmware-update code
// uses it: parse a version such as "1.12.3" and order two versions by their numeric parts.
package unnamed

class VersionNumber private constructor(private val parts: List<Int>) : Comparable<VersionNumber> {

    override fun compareTo(other: VersionNumber): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    override fun toString() = parts.joinToString(".")

    companion object {
        /** Numeric parts up to the first non-numeric one; "1.12.3-rc" gives 1.12.3. */
        @JvmStatic
        fun parse(version: String): VersionNumber =
            VersionNumber(version.split('.').map { it.takeWhile(Char::isDigit) }.takeWhile { it.isNotEmpty() }.map { it.toInt() })
    }
}
