/*
 * A TreeItem that can report its parent item and whether it is enabled.
 */
package unnamed;

public interface TreeNode extends TreeItem {
    TreeItem getParent();

    boolean isEnabled();
}
