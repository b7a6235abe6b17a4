// Stand-in for the maker's support-service client library (not served): which backend environment to use.
package unnamed

enum class BuildEnvironment { PRODUCTION, DEVELOPMENT }
