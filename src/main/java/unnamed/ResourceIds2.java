/*
 * Holds one integer resource id as a compile-time constant.
 */
package unnamed;

public abstract class ResourceIds2 {
    public static final int resourceId = 2131099741;
}
