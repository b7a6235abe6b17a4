/*
 * Callbacks for node transitions, reached paths and overwrites.
 */
package unnamed;

public interface VisitorCallbacks {
    void onTransition(Node current, Node newRoot, Transition transition);

    void onPathReached(Node node, Path path);

    void onOverwrite(Node node, Path path);
}
