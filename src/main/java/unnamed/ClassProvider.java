/*
 * Extends ue6 with one accessor that returns a Class object.
 */
package unnamed;

public interface ClassProvider extends ue6 {
    Class getType();
}
