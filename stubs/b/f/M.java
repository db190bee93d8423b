/*
 * Stand-in for the list class of the outside graph library b.f: a doubly linked list whose cells
 * (D) can be walked from the first one and removed one by one.
 */
package b.f;

public class M
{
	private D first;
	private D last;

	/** The first cell, or null when the list is empty. */
	public D j() {
		return first;
	}

	/** Appends the object in a new cell at the end. */
	public boolean add(Object o) {
		D cell = new D(o);
		cell.prev = last;
		if (last == null) first = cell; else last.next = cell;
		last = cell;
		return true;
	}

	/** Removes the cell; the cell keeps its own link to the next one, so a walk can go on from it. */
	public void c(D cell) {
		if (cell.prev == null) first = cell.next; else cell.prev.next = cell.next;
		if (cell.next == null) last = cell.prev; else cell.next.prev = cell.prev;
	}
}
