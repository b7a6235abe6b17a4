// Stand-in for the maker's support-service client library (not served): the product id as the backend names it.
package unnamed

object ProductIdFormatter {
    /** Four-digit upper-case hex of a 16-bit product id; null outside 0..0xFFFF. */
    fun format(pid: Int): String? = if (pid in 0..0xFFFF) "%04X".format(pid) else null
}
