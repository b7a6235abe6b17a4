/*
 * Per-node step of the drag-end traversal. Nodes whose q().g2() is false are skipped with their
 * subtrees. Every other node forwards b0 to its target and then drops both its target and child
 * reference, so the next session's enter check finds them null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

final class DragExitVisitor extends ck6 implements Function1 {
    final h23 event;
    DragExitVisitor(h23 event) {
        super(1);
        this.event=event;
    }

    public final bqc visit(DragAndDropTargetNode dragAndDropTargetNode) {
        bqc action;
        if (!dragAndDropTargetNode.q().g2()) {
            action = bqc.SkipSubtreeAndContinueTraversal;
        } else {
            l23 target = DragAndDropTargetNode.dropTargetOf(dragAndDropTargetNode);
            if (target != null) {
                target.b0(event);
            }

            DragAndDropTargetNode.setDropTarget(dragAndDropTargetNode, null);
            DragAndDropTargetNode.setChildNode(dragAndDropTargetNode, null);
            action = bqc.ContinueTraversal;
        }

        return action;
    }

    @Override
    public Object invoke(Object o) {
        return visit((DragAndDropTargetNode) o);
    }
}
