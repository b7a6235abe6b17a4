/*
 * A LayoutElement that also takes a float update for a target and reports a LayoutState.
 */
package unnamed;

public interface LayoutUpdater extends LayoutElement {
    void updateLayout(androidx.compose.ui.layout.y target, float value);

    LayoutState getLayoutState();
}
