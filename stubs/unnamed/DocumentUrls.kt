// Stand-in for the maker's support-service client library (not served): makes a document's file URL absolute.
package unnamed

object DocumentUrls {
    /** A scheme-relative URL ("//host/path") gets https:, any other is kept. */
    fun resolve(url: String): String = if (url.startsWith("//")) "https:$url" else url
}
