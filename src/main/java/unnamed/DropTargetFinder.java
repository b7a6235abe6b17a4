/*
 * Search step used by I1 to find the first node registered with the owner's drag manager whose
 * area contains the event position. The match goes into result.t and cancels the rest of the
 * traversal.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class DropTargetFinder extends ck6 implements Function1 {
    final wt9 result;
    final DragAndDropTargetNode owner;
    final h23 event;


    public DropTargetFinder(final wt9 result, final DragAndDropTargetNode owner, final h23 event) {
        super(1);
        this.result = result;
        this.owner = owner;
        this.event = event;
    }

    public final bqc visit(cqc dragAndDropTargetNode) {
        DragAndDropTargetNode node = (DragAndDropTargetNode) dragAndDropTargetNode;
        // A node not registered with the drag manager is passed over, but traversal continues past
        // it.
        if (DragAndDropTargetNode.dragManagerOf(owner).b(node)) {
            if (k23.a(node, n23.a(event))) {
                this.result.t =  dragAndDropTargetNode;
                return bqc.CancelTraversal;
            }
        }

        return bqc.ContinueTraversal;
    }

    @Override
    public Object invoke(Object o) {
        return visit((cqc) o);
    }
}
