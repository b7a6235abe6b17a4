/*
 * Two-value match test; combine returns null unless an implementer overrides it.
 */
package unnamed;

public interface PairMatcher {
    default Object combine(Object receiver, Object existing, Object key) {
        return null;
    }

    boolean matches(Object thisValue, Object thatValue);
}
