/*
 * Per-node step of the drag-start traversal. Nodes whose g2() is false are skipped with their
 * subtrees. Every other node asks its callback for a drop target, stores it, and registers with
 * the owner's drag manager when it got one.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

final class DragEnterVisitor extends ck6 implements Function1 {
    final h23 event;
    final DragAndDropTargetNode owner;
    final st9 found;

    DragEnterVisitor(h23 event, DragAndDropTargetNode dragAndDropTargetNode, st9 found) {
        super(1);
        this.event = event;
        this.owner = dragAndDropTargetNode;
        this.found = found;
    }

    public final bqc visit(DragAndDropTargetNode dragAndDropTargetNode) {
        bqc action;
        if (!dragAndDropTargetNode.g2()) {
            action = bqc.SkipSubtreeAndContinueTraversal;
        } else {
            l23 existing = DragAndDropTargetNode.dropTargetOf(dragAndDropTargetNode);
            // A target left over from an earlier session breaks the rule that each session starts
            // empty, and is reported through ik5.b.
            if ((existing == null ? 1 : 0) == 0) {
                ik5.b("DragAndDropTarget self reference must be null at the start of a drag and drop session");
            }

            Function1 callback = DragAndDropTargetNode.callbackOf(dragAndDropTargetNode);
            DragAndDropTargetNode.setDropTarget(
                    dragAndDropTargetNode,
                    callback != null ? (l23) callback.invoke(this.event) : null
            );

            int acceptDrag = DragAndDropTargetNode.dropTargetOf(dragAndDropTargetNode) != null ? 1 : 0;

            if (acceptDrag != 0) {
                DragAndDropTargetNode.dragManagerOf(owner).a(dragAndDropTargetNode);
            }

            // found.t is OR-accumulated, so a single accepting node makes dispatchDragEntered
            // return true. Traversal continues either way so every node gets to decide.
            this.found.t = this.found.t || (acceptDrag != 0);
            action = bqc.ContinueTraversal;
        }

        return action;
    }

    @Override
    public Object invoke(Object o) {
        return visit((DragAndDropTargetNode) o);
    }
}
