/*
 * Reads a CompositionLocal value for a modifier node from its host node's local map, reporting an
 * illegal state first if the node is not attached.
 */
package unnamed;

public abstract class CompositionLocalsKt {
    public static final Object readLocal(ModifierNode modifierNode, CompositionLocal compositionLocal) {
        if (!modifierNode.getNode().isAttached()) {
            ComposeNodeLifecycleCallback.reportIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        return ModifierNodeUtils.requireHostNode(modifierNode).getLocalMap().get(compositionLocal);
    }
}
