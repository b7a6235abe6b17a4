/*
 * Returns an object's identity hash and ignores any overridden hashCode.
 */
package unnamed;

public abstract class IdentityHashes {

    public static final int identityHash(Object obj) {
        return System.identityHashCode(obj);
    }
}
