/*
 * Test of making a layout element from a location or an element and replacing its key.
 */
package app.layout.sweep;

import static org.junit.Assert.*;

import b.h.N;
import b.h.f;
import b.h.n;
import b.h.o;
import org.junit.Test;

public class LayoutElementTest {
	@Test
	public void elementsFromLocationOrElementKeepAReplaceableKey() {
		o owner = new o();
		n peer = new n(owner);
		// The location form takes the peer, the key, the info and a flag; getOwner gives back the
		// object the peer was constructed with.
		LayoutElement atLocation = new LayoutElement(new f(1, 2), peer, "node", new ElementInfo(), true);
		assertSame(peer, atLocation.getPeer());
		assertSame(owner, atLocation.getOwner());
		assertEquals("node", atLocation.getKey());
		// setKey replaces the key given to the constructor.
		atLocation.setKey("other");
		assertEquals("other", atLocation.getKey());
		N element = new N(owner);
		// The element form makes the given element itself the peer.
		LayoutElement fromElement = new LayoutElement(element, "edge", new ElementInfo());
		assertSame(element, fromElement.getPeer());
		assertEquals("edge", fromElement.getKey());
	}
}
