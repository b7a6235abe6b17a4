/*
 * Holds node predicates: isTrackedNode unwraps the holder and checks for a focus node, and
 * isDetached defers to NodeUtils.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class NodeChecksKt {
    public static final boolean isTrackedNode(NodeHolder $this$isTrackedFocusNode) {
        Intrinsics.checkNotNullParameter($this$isTrackedFocusNode, "<this>");
        NodeWrapper node = $this$isTrackedFocusNode.unwrap();
        // True when the unwrapped node is a FocusNode, or a DelegatingWrapper whose direct
        // delegate is a FocusNode; a delegate wrapped one level deeper is not looked through.
        if (!(node instanceof FocusNode) && (!(node instanceof DelegatingWrapper) || !(((DelegatingWrapper)node).getDelegate() instanceof FocusNode))) return false;
        return true;
    }

    public static final boolean isDetached(NodeHolder $this$isDetached) {
        Intrinsics.checkNotNullParameter($this$isDetached, "<this>");
        return NodeUtils.isDetached($this$isDetached);
    }
}
