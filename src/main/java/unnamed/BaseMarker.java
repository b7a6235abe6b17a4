/*
 * Empty package-private abstract class with no members, usable only as a common supertype.
 */
package unnamed;

abstract class BaseMarker {
}
