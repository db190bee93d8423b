/*
 * Node of a layout graph, with cursors over its outgoing and incoming edges.
 */
package app.graph;

import b.f.j;

public class NodeCursorItem extends b.f.d
{
	public NodeCursorItem(j graph) {
		super(graph);
	}

	public Cursor outEdges() {
		return new Cursor(out);
	}

	public Cursor inEdges() {
		return new Cursor(in);
	}

	public int index() {
		return n();
	}
}
