// Stand-in for the maker's J+ / MAS client library (jClient, not served): its configuration, the MAS host.
package unnamed

class ServiceConfiguration(val masUrl: String)
