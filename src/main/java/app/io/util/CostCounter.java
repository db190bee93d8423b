/*
 * Priority queue of the nodes of a graph, each with an int priority: removeMin takes the node
 * with the smallest priority (of equal ones, the node with the lowest index).
 */
package app.io.util;

import app.graph.EdgeCursor;
import app.graph.NodeCursorItem;
import app.table.LayoutGraph;

import java.util.TreeSet;

public class CostCounter
{
	private final int[] priorities;
	private final TreeSet<NodeCursorItem> queue = new TreeSet<NodeCursorItem>((p, q) -> {
		int cmp = Integer.compare(priority(p), priority(q));
		return cmp != 0 ? cmp : Integer.compare(p.index(), q.index());
	});

	public CostCounter(LayoutGraph graph) {
		int count = 0;
		for (EdgeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			count++;
		}
		priorities = new int[count];
	}

	private int priority(NodeCursorItem node) {
		return priorities[node.index()];
	}

	public void add(NodeCursorItem node, int priority) {
		priorities[node.index()] = priority;
		queue.add(node);
	}

	public boolean isEmpty() {
		return queue.isEmpty();
	}

	public int getMinPriority() {
		return priority(queue.first());
	}

	public NodeCursorItem removeMin() {
		return queue.pollFirst();
	}

	public boolean contains(NodeCursorItem node) {
		return queue.contains(node);
	}

	public int getPriority(NodeCursorItem node) {
		return priority(node);
	}

	/** Gives a queued node a new priority. */
	public void updatePriority(NodeCursorItem node, int priority) {
		queue.remove(node);
		add(node, priority);
	}

	/** Raises the priority of a queued node. */
	public void increasePriority(NodeCursorItem node, int priority) {
		updatePriority(node, priority);
	}
}
