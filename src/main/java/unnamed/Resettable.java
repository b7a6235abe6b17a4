/*
 * Joins three interfaces and adds one method, resetState.
 */
package unnamed;

public interface Resettable extends yjd, a87, du6 {
    void resetState();
}
