/*
 * Sweep event for one end of a node, created as a begin/end pair. The first of the pair to be
 * processed puts the node on the active list. The second finds it there, removes it, and adds the
 * node and its initial rectangle to the current box.
 */
package app.layout.sweep;

import b.f.d;

import java.awt.geom.Rectangle2D;

class NodeEvent extends SweepEvent
 {

	final d node;
		
	boolean begin;

	public NodeEvent(d node, double x, boolean begin) {
		super(x);
		this.node = node;
		this.begin = begin;
	}

	public double getPosition() {
		// A begin event sits at position plus the node's current width; for example, position 10
		// and width 30 give 40, while an end event stays at 10.
		return begin ? ((LayoutGraph) node.c_3()).getNodeInfo(node).getWidth() + position
				: position;
	}

	@Override
	public String toString() {
		return "NodeEvent{node=" + node + ", begin=" + begin + ", x="
				+ position + '}';
	}

	public void process(b.f.M activeElements, b.f.M newElements,
			EventBox current, EdgeEvent[][] points, EventBox[] nodeBoxes) {

		// store a back reference
		nodeBoxes[node.n()] = current;

		// link the events
		this.box = current;

        // A match means the partner event was processed earlier, so the node is complete. With no
        // match the node is added to the active list and waits there.
        for(b.f.D cell=activeElements.j();cell!=null;cell=cell.c())
		{
			d activeNode = (d) cell.a();
			if(activeNode==this.node)
			{
				// an event of the same node is still active: remove it and
				// add the node to the current box
				activeElements.c(cell);
				current.nodes.add(activeNode);
				box = current;

				NodeLayout info = ((LayoutGraph) activeNode.c_3()).getInitialNodeInfo(activeNode);

				Rectangle2D.Double bounds = current.bounds;
				// Grows the box bounds by the node's initial rectangle, as EdgeEvent does for a
				// single point.
				b.h.J.a(bounds, new Rectangle2D.Double(info.getX(), info.getY(), info
						.getWidth(), info.getHeight()), bounds);

				return;
			}
		}

		activeElements.add(node);
	}

}
