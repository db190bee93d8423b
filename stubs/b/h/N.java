/*
 * Stand-in for the element class of the outside geometry library b.h: an element that knows its
 * owner, given by a.
 */
package b.h;

public class N
{
	private final o owner;

	public N(o owner) {
		this.owner = owner;
	}

	public o a() {
		return owner;
	}
}
