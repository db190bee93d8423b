/*
 * Cursor over a list of nodes: ok tells whether it points at a node, node returns that node and
 * next moves to the following one.
 */
package app.graph;

import java.util.List;

public class EdgeCursor
{
	private final List<? extends b.f.d> nodes;
	private int position;

	public EdgeCursor(List<? extends b.f.d> nodes) {
		this.nodes = nodes;
	}

	public boolean ok() {
		return position < nodes.size();
	}

	public void next() {
		position++;
	}

	public NodeCursorItem node() {
		return (NodeCursorItem) nodes.get(position);
	}
}
