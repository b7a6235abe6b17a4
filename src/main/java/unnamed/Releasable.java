/*
 * A Compose modifier element whose implementers draw using a LayoutScope.
 */
package unnamed;

public interface Releasable extends androidx.compose.ui.Modifier.Element
{
    void draw(LayoutScope layoutscope);
}
