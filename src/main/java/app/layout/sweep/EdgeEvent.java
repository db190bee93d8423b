/*
 * Sweep event for one bend point of an edge, tagged as a source, internal or target piece.
 * Processing grows the current box by the point and pairs events through the shared pending list.
 * If an event with the same edge and index is waiting there, it is removed and the pair goes to
 * the box; otherwise this event waits. The points array is indexed first by edge number, then by
 * point index.
 */
package app.layout.sweep;

import b.f.c;
import b.f.d;
import b.h.f;

import java.awt.geom.Rectangle2D;

class EdgeEvent extends SweepEvent
 {

	/**
	 * Same values as EventType.SOURCE, INTERNAL and TARGET.
	 */
	static final byte TYPE_SOURCE=0;
	static final byte TYPE_INTERNAL=1;
	static final byte TYPE_TARGET=2;

	private final c edge;
	private final f point;
	private int index;
	private final byte type;

	double extent;

	int count;

	public EdgeEvent(c edge, f point, int index,
			byte type) {
		super(point.d);
		this.edge = edge;
		this.point = point;
		this.index = index;
		this.type = type;
	}

	/**
	 * Example: a source piece at x 5 whose source node lies at x 10 with width 20 is placed at 30;
	 * a piece at x 40 stays at 40.
	 */
	public double getPosition() {
		// source and target pieces start no earlier than the right border of their node
		if (type == TYPE_INTERNAL) {
			return position;
		} else if (type == TYPE_SOURCE) {
			d src = edge.c_3();
			NodeLayout info = ((LayoutGraph) src.c_3())
					.getNodeInfo(src);
			return Math.max(position, info.getX() + info.getWidth());
		} else if (type == TYPE_TARGET) {
			d dst = edge.d();
			NodeLayout info = ((LayoutGraph) dst.c_3())
					.getNodeInfo(dst);
			return Math.max(position, info.getX() + info.getWidth());
		}
		return position;
	}

	public void process(b.f.M activeElements, b.f.M newElements,
			EventBox current, EdgeEvent[][] points, EventBox[] nodeBoxes) {

		// link the events
		this.box = current;

		Rectangle2D.Double bounds = current.bounds;

		// extend the bounds of the current box by this event's point
		b.h.J.a(bounds, new Rectangle2D.Double(point.d, point.c, 1,
				1), bounds);

		// A source or target piece looks for a pending event with the same edge and index. It then
		// either completes that pair or waits itself.
		if (type == TYPE_SOURCE || type == TYPE_TARGET) {
			// this is a new edge that is starting at either node
			for(b.f.D cell=newElements.j();cell!=null;cell=cell.c())
			{
				EdgeEvent e = (EdgeEvent) cell.a();
				if (e.edge == this.edge && e.index == this.index) {
					// this event matches *this* so remove it
					newElements.c(cell);
					current.edgeEvents.add(this);
					return;
				}
			}
			/*
			 * no matching event yet, mark this one as pending
			 */
			newElements.add(this);
		} else {
			// internal piece: the event of the following point belongs to the
			// current box as well
			points[edge.f()][index + 1].box = current;

			boolean begin = false;
			boolean target = false;
			// For an internal point, looks for pending events of this edge at this index and at
			// index+1. Each match is removed and recorded in the box, and the loop stops once both
			// are found.
			for(b.f.D cell=newElements.j();cell!=null;cell=cell.c())
			{
				EdgeEvent e = (EdgeEvent) cell.a();
				if (e.edge == this.edge) {
					if (e.index == this.index) {
						begin = true;
						newElements.c(cell);
						current.edgeEvents.add(this);
						if (target)
							break;
					}

					if (e.index == this.index + 1) {
						target = true;
						newElements.c(cell);
						current.edgeEvents.add(e);
						if (begin)
							break;
					}
				}
			}
			if (!begin)
				newElements.add(this);
			// With no pending partner for index+1, a source-typed event sharing this point is left
			// waiting so that the next point's event can pair with it.
			if (!target)
				newElements.add(new EdgeEvent(edge, point, index + 1,
						TYPE_SOURCE));

		}
	}

	public String toString() {
		return "EdgeEvent{" + "edge=" + edge + ", point=" + point + ", index="
				+ index + ", type=" + type + ", x=" + position + '}';
	}

	static f getPointOf(EdgeEvent e) {
		return e.point;
	}

	/**
	 * Assigns the index and returns the new value.
	 */
	static int setIndexOf(EdgeEvent e, int index) {
		return e.index = index;
	}

	static c getEdgeOf(EdgeEvent e) {
		return e.edge;
	}

	static byte typeOf(EdgeEvent e) {
		return e.type;
	}

	static int indexOf(EdgeEvent e) {
		return e.index;
	}
}
