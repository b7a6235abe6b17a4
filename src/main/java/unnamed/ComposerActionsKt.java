/*
 * Invokes the composable with the given composer and the int 1, after a null check and a cast to a
 * two-argument function.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.functions.Function2;

public abstract class ComposerActionsKt {
    public static final void runInComposition(Composer $this$runInComposition, Function2 composable) {
        Intrinsics.checkNotNullParameter(composable, "composable");
        ((Function2)TypeIntrinsics.beforeCheckcastToFunctionOfArity(composable, 2)).invoke($this$runInComposition, 1);
        return;
    }
}
