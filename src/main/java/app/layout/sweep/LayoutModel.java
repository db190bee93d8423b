/*
 * Queries a layout answers: a node's layout, box, ports and edges, each looked up by a peer
 * object, plus the overall bounds.
 */
package app.layout.sweep;

import java.awt.Rectangle;

public interface LayoutModel
 {
	public NodeLayout getNodeInfo(Object nodePeer);
	public NodeBox getNodeBox(Object nodePeer);
	public NodePort[] getPortsOf(Object nodePeer);
	public ElementInfo[] getEdgesOf(Object nodePeer);
	public Rectangle getBounds();
}
