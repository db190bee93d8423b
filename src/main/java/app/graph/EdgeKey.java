/*
 * Edge of a layout graph between two NodeCursorItems.
 */
package app.graph;

public class EdgeKey extends b.f.c
{
	public EdgeKey(NodeCursorItem source, NodeCursorItem target) {
		super(source, target);
	}

	public boolean isSelfLoop() {
		return c_3() == d();
	}

	public NodeCursorItem source() {
		return (NodeCursorItem) c_3();
	}

	public NodeCursorItem target() {
		return (NodeCursorItem) d();
	}
}
