/*
 * Empty hr1 implementation with no state or behaviour of its own.
 */
package unnamed;

public final class Marker implements hr1 {
}
