/*
 * create returns a new MutableIntList on each call instead of a shared one.
 */
package unnamed;

public abstract class SpacingDefaults {
    private static final MutableIntList defaultValue = new MutableIntList(0);

    public static final MutableIntList create() {
        return new MutableIntList(0, 1, null);
    }
}
