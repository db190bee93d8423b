/*
 * Stand-in for the node peer class of the outside geometry library b.h: the element that stands
 * for a node.
 */
package b.h;

public class n extends N
{
	public n(o owner) {
		super(owner);
	}
}
