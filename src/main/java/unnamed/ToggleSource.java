/*
 * Toggle whose isReadOnly defaults to false unless an implementation overrides it.
 */
package unnamed;

public interface ToggleSource extends ToggleBase {

    @Override
    default boolean isReadOnly() { return false; }
}
