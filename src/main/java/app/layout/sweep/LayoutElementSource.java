/*
 * Contract for an element that exposes its owner and its peer, and a key that callers can read and
 * replace.
 */
package app.layout.sweep;

import b.h.o;

public interface LayoutElementSource
{
	public o getOwner();
	public b.h.N getPeer();
	public Object getKey();
	public void setKey(Object aPeerKey);
}
