/*
 * Stand-in for the depth-first search class of the outside library b.d: the project extends it and
 * overrides its hook a(edge, node, outgoing), called for each edge as it is reached from node.
 */
package b.d;

import b.f.c;
import b.f.d;

public class z
{
	/** Called for each edge as it is reached; does nothing here. */
	protected void a(c edge, d node, boolean outgoing) {
	}
}
