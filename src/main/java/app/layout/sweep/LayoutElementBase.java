/*
 * An element for the layout: made from a location and a node peer, or from an existing element,
 * which then is the peer. It keeps a key that can be replaced, and its owner is the peer's owner.
 */
package app.layout.sweep;

import b.h.N;
import b.h.f;
import b.h.n;
import b.h.o;

public class LayoutElementBase implements LayoutElementSource
{
	final f location;
	final N peer;
	private Object key;
	final ElementInfo nodeInfo;
	final boolean normalized;
	final boolean outgoing;

	public LayoutElementBase(f location, n peer, Object key, ElementInfo nodeInfo) {
		this(location, peer, key, nodeInfo, false);
	}

	public LayoutElementBase(f location, n peer, Object key, ElementInfo nodeInfo, boolean normalized) {
		this(location, peer, key, nodeInfo, normalized, false);
	}

	public LayoutElementBase(N element, Object key, ElementInfo nodeInfo, boolean outgoing) {
		this(null, element, key, nodeInfo, false, outgoing);
	}

	public LayoutElementBase(N element, Object key, ElementInfo nodeInfo) {
		this(element, key, nodeInfo, false);
	}

	private LayoutElementBase(f location, N peer, Object key, ElementInfo nodeInfo, boolean normalized, boolean outgoing) {
		this.location = location;
		this.peer = peer;
		this.key = key;
		this.nodeInfo = nodeInfo;
		this.normalized = normalized;
		this.outgoing = outgoing;
	}

	public o getOwner() {
		return peer.a();
	}

	public N getPeer() {
		return peer;
	}

	public Object getKey() {
		return key;
	}

	public void setKey(Object aPeerKey) {
		key = aPeerKey;
	}
}
