// Stand-in for the maker's support-service client library (not served): its configuration.
package unnamed

class SupportServiceConfig(val productType: ProductType, val buildType: BuildEnvironment)
