/*
 * Single-method contract for objects that hand out a generated component as an untyped Object.
 */
package unnamed;

public interface ComponentProvider {
    Object generatedComponent();
}
