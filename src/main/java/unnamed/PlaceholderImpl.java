/*
 * Concrete Placeholder with no members of its own.
 */
package unnamed;

public class PlaceholderImpl implements Placeholder {
}
