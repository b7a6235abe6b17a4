/*
 * Interface only: exposes lazy layout info, an item provider and scroll state.
 */
package unnamed;

public interface Source2 extends do6 {

    androidx.compose.foundation.lazy.a getLayoutInfo();

    nn5 getItemProvider();

    go6 getScrollState();

}
