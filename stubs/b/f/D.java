/*
 * Stand-in for the list cell class of the outside graph library b.f: one cell of an M list, with
 * its content and its neighbours.
 */
package b.f;

public class D
{
	private final Object content;
	D prev;
	D next;

	D(Object content) {
		this.content = content;
	}

	/** The next cell, or null at the end. */
	public D c() {
		return next;
	}

	/** The content of the cell. */
	public Object a() {
		return content;
	}
}
