/*
 * Compose modifier node that routes drag-and-drop events through nested drop targets.
 * dispatchDragEntered runs DragEnterVisitor over the subtree so each node may get an l23 target
 * from its callback, and b0 runs DragExitVisitor to release them. In between, I1 records in
 * childNode the descendant whose area holds the event. D0, T and P0 forward either to this node's
 * own target or to that child, while E1 and k2 clear the child reference.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class DragAndDropTargetNode extends androidx.compose.ui.e.c
        implements cqc, gp2, l23, xk6 {

    private static final Companion companion = new Companion((ak2) null);
    public static final int maxDepth = 8;
    /**
     * Descendant that held the last event seen by I1. It is null when no registered descendant
     * contained it.
     */
    private DragAndDropTargetNode childNode;
    private final Function1 callback;
    private final Object noValue;
    private long position;
    private Function2 factory;
    /**
     * Target returned by callback at drag start. It stays null when the callback returned null or
     * no session is active.
     */
    private l23 dropTarget;

    public DragAndDropTargetNode(Function2 function2, Function1 function1) {
        this.factory = function2;
        this.callback = function1;
        this.noValue = Companion.Sentinel.instance;
        this.position = go5.b.a();
    }

    private final i23 getDragAndDropManager2() {
        return hp2.q(this).getDragAndDropManager();
    }

    /**
     * Returns true if any visited node accepted the drag; DragEnterVisitor ORs each result into
     * found.t.
     */
    public boolean dispatchDragEntered(h23 event) {
        st9 found = new st9();
        k23.c(this, new DragEnterVisitor(event, this, found));
        return found.t;
    }

    @Override
    public void D0(h23 event) {
        // This node's own target takes priority; the child under the event gets it only when there
        // is no own target.
        l23 target = this.dropTarget;
        if (target == null) {
            DragAndDropTargetNode child = this.childNode;
            if (child != null) {
                child.D0(event);
                return;
            }
            return;
        }
        target.D0(event);
    }

    @Override
    public void E1(h23 event) {
        // Both the own target and the child receive E1, then the child reference is dropped so the
        // next I1 starts a fresh search.
        l23 target = this.dropTarget;
        if (target != null) {
            target.E1(event);
        }
        DragAndDropTargetNode child = this.childNode;
        if (child != null) {
            child.E1(event);
        }
        this.childNode = null;
    }

    public final long getPosition() {
        return this.position;
    }

    @Override
    public void I1(h23 event) {
        DragAndDropTargetNode previous = this.childNode;
        DragAndDropTargetNode current = null;

        // Reuse the previous child while it still contains the event, otherwise search the subtree.
        if (previous != null && k23.a(previous, n23.a(event))) {
            current = previous;
        } else {
            // The subtree search runs only when q().g2() is true. Otherwise current stays null and
            // the branches below treat the event as leaving any previous child.
            if (q().g2()) {
                wt9 found = new wt9();
                dqc.f(this, new DropTargetFinder(found, this, event));
                current = (DragAndDropTargetNode) found.t;
            }
        }

        // Event moved from this node onto a child: the child gets k23.b, and this node's own
        // target gets E1.
        if (current != null && previous == null) {
            k23.b(current, event);
            l23 target = this.dropTarget;
            if (target != null) {
                target.E1(event);
            }
        } else if (current == null && previous != null) {
            l23 target = this.dropTarget;
            if (target != null) {
                k23.b(target, event);
            }
            previous.E1(event);
        } else if (!lq5.e(current, previous)) {
            if (current != null) {
                k23.b(current, event);
            }
            if (previous != null) {
                previous.E1(event);
            }
        } else if (current != null) {
            current.I1(event);
        } else {
            l23 target = this.dropTarget;
            if (target != null) {
                target.I1(event);
            }
        }

        this.childNode = current;
    }

    @Override
    public Object O() {
        return this.noValue;
    }

    @Override
    public void P(long j) {
        this.position = j;
    }

    @Override
    public boolean P0(h23 event) {
        // The priority is the reverse of D0 and T: the child decides acceptance first, and the own
        // target only when there is no child. The result is false when neither exists.
        DragAndDropTargetNode child = this.childNode;
        boolean accepted;
        if (child == null) {
            l23 target = this.dropTarget;
            accepted = false;
            if (target != null) {
                accepted = target.P0(event);
            }
        } else {
            accepted = child.P0(event);
        }

        return accepted;
    }

    @Override
    public void T(h23 event) {
        l23 target = this.dropTarget;
        if (target == null) {
            DragAndDropTargetNode child = this.childNode;
            if (child != null) {
                child.T(event);
                return;
            }
            return;
        }

        target.T(event);
    }

    @Override
    public void b0(h23 event) {
        k23.c(this, new DragExitVisitor(event));
    }

    @Override
    public void k2() {
        this.dropTarget = null;
        this.childNode = null;
    }

    /**
     * Bit 0 of n replaces function2 with null and bit 1 replaces function1. For example, n = 3
     * passes null for both; m is ignored.
     */
    public DragAndDropTargetNode(Function2 function2, Function1 function1, int n, ak2 m) {
        this(
                (n & 1) != 0 ? null : function2,
                (n & 2) != 0 ? null : function1
        );
    }

    private static final class Companion {
        public Companion(ak2 m) {
            this();
        }

        private Companion() {
        }

        private static final class Sentinel {
            public static final Sentinel instance = new Sentinel();
        }
    }

    public static final i23 dragManagerOf(DragAndDropTargetNode node) {
        return node.getDragAndDropManager2();
    }

    public static final Function1 callbackOf(DragAndDropTargetNode node) {
        return node.callback;
    }

    public static final l23 dropTargetOf(DragAndDropTargetNode node) {
        return node.dropTarget;
    }

    public static final void setChildNode(DragAndDropTargetNode node, DragAndDropTargetNode child) {
        node.childNode = child;
    }

    public static final void setDropTarget(DragAndDropTargetNode node, l23 target) {
        node.dropTarget = target;
    }
}
