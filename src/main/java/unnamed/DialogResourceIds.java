/*
 * Holds one fixed integer resource identifier for other code to use.
 */
package unnamed;

public abstract class DialogResourceIds {
    public static final int resourceId = 2131887514;
}
