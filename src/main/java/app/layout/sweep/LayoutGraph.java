/*
 * Graph whose nodes have rectangles: the current one, and the initial one as first given.
 */
package app.layout.sweep;

import b.f.d;
import b.f.j;

import java.util.HashMap;
import java.util.Map;

public class LayoutGraph extends j
{
	private final Map<Object, NodeLayout> current = new HashMap<Object, NodeLayout>();
	private final Map<Object, NodeLayout> initial = new HashMap<Object, NodeLayout>();

	/** The current rectangle of the node, or null when it has none. */
	public NodeLayout getNodeInfo(Object nodePeer) {
		return current.get(nodePeer);
	}

	/** The rectangle first given to the node. */
	public NodeLayout getInitialNodeInfo(d node) {
		return initial.get(node);
	}

	/** Sets the current rectangle of the node; the first one given is also kept as the initial one. */
	public void setNodeInfo(d node, double x, double y, double width, double height) {
		NodeLayout box = new NodeLayout(x, y, width, height);
		current.put(node, box);
		initial.putIfAbsent(node, box);
	}
}
