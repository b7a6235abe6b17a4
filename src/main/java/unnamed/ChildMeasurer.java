/*
 * Extends a Compose layout interface with a method that takes an object and a two-argument
 * function and returns a list.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ChildMeasurer extends androidx.compose.ui.layout.l {
    List measureChildren(Object obj, Function2 function2);
}
