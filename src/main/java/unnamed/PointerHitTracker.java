/*
 * Holds a list of hit nodes and passes pointer, final, cancel, tick and detach calls to each of
 * them. The dispatch and cancel methods return true when any node returned true.
 * removeNodesWithKey walks the node tree through a reusable stack, and unlinks and detaches each
 * node whose element equals the given key.
 */
package unnamed;

/**
 * Keeps the hit nodes of a pointer and dispatches events to them.
 */
public class PointerHitTracker {

	/**
	 * Starts with a 16-slot backing array and size 0.
	 */
	private final NodeList nodes = new NodeList(new HitNode[16], 0);
	private final PendingQueue pending;

	public PointerHitTracker() {
		this.pending = new PendingQueue(10);
	}

	public boolean dispatchPointerEvent(PointerEvent event, ParentCoordinates parentCoordinates,
										PointerState pointerState, boolean isInBounds) {
		boolean b = false;
		NodeList nodeList = nodes;
		Object[] c = nodeList.content;
		int count = nodeList.size();
		// The array and count are read once before the loop.
		for (int i = 0; i < count; i++) {
			// The node call comes before || b, so every node is called even after one has returned
			// true.
			b = ((HitNode)c[i]).dispatchPointerEvent(
					event, parentCoordinates, pointerState, isInBounds) || b;
		}

		return b;
	}

	/**
	 * Iterates through the node list and removes any nodes that are detached.
	 */
	public void removeDetached(PointerState pointerState) {
		// Runs from the end, so removeAt does not shift entries that have not been visited yet.
		for (int i = nodes.size() - 1; -1 < i; i--) {
			if (((HitNode)nodes.content[i]).getDetachedState().isDetached()) {
				nodes.removeAt(i);
			}
		}
	}

	public final void clear() {
		nodes.clear();
	}

	public void onDetach() {
		NodeList nodeList = nodes;
		Object[] c = nodeList.content;
		int itemsCount = nodeList.size();

		for (int i = 0; i < itemsCount; i++) {
			((HitNode)c[i]).onDetach();
		}
	}

	public boolean cancelAll(PointerState pointerState) {
		boolean b = false;
		NodeList nodeList = nodes;
		Object[] c = nodeList.content;
		int count = nodeList.size();
		for (int i = 0; i < count; i++) {
			b = ((HitNode)c[i]).cancelAll(pointerState) || b;
		}
		// Detached nodes are pruned only after every node has seen the cancel.
		removeDetached(pointerState);
		return b;
	}

	public boolean dispatchFinal(PointerEvent event, ParentCoordinates parentCoordinates,
								 PointerState pointerState, boolean isInBounds) {
		boolean b = false;
		NodeList nodeList = nodes;
		Object[] c = nodeList.content;
		int count = nodeList.size();

		for (int i = 0; i < count; i++) {
			b = ((HitNode)c[i]).dispatchFinal(
					event, parentCoordinates, pointerState, isInBounds) || b;
		}

		return b;
	}

	public final NodeList getNodes() {
		return nodes;
	}

	public void dispatchTick(long nanoTime, PendingQueue invalidateNodes) {
		NodeList nodeList = nodes;
		Object[] c = nodeList.content;
		int count = nodeList.size();
		for (int i = 0; i < count; i++) {
			((HitNode)c[i]).dispatchTick(nanoTime, invalidateNodes);
		}
	}

	public void removeNodesWithKey(androidx.compose.ui.e.c modifier) {
		// The queue is a field reused across calls, so it is cleared before the walk.
		pending.clear();
		pending.push(this);

		while (pending.isNotEmpty()) {
			PointerHitTracker pointerHitTracker = (PointerHitTracker) pending.removeAt(pending.size() - 1);
			int i = 0;
			while (i < pointerHitTracker.nodes.size()) {
				HitNode hitNode = (HitNode) pointerHitTracker.nodes.content[i];
				if (ObjectEquality.areEqual(hitNode.getElement(), modifier)) {
					// the following node moves into this index, so it is not advanced
					pointerHitTracker.nodes.remove(hitNode);
					hitNode.onDetach();
				} else {
					// Entries are later popped and cast to PointerHitTracker, so every HitNode
					// pushed here must also be one.
					pending.push(hitNode);
					i++;
				}
			}
		}

	}
}
