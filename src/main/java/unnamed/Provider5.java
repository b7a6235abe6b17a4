/*
 * Supplies a single object on demand through get.
 */
package unnamed;

public interface Provider5 {
    Object get();
}
