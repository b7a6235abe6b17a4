/*
 * Always throws KotlinNothingValueException and never returns normally.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class UnreachableKt {
    public static void throwUnreachable() {
        throw new KotlinNothingValueException();
    }
}
