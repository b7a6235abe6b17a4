/*
 * Reports whether a tree node is a Branch; a null node throws through getClass().
 */
package unnamed;

public abstract class SealedChecks {
    public static final boolean isBranch(TreeNode $this$isBranch) {
        $this$isBranch.getClass();
        return $this$isBranch instanceof TreeNode.Branch;
    }
}
