/*
 * Makes the group id shared by the edges that meet a node from one direction of a drawing.
 */
package app.io;

import app.direction.EdgeDirection;
import app.graph.NodeCursorItem;

public class EdgeGroupUtils
{
	/** The id of the node's group in that direction, e.g. "3-EAST". */
	public static Object createGroupId(NodeCursorItem node, EdgeDirection direction) {
		return node.index() + "-" + direction;
	}
}
