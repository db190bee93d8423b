/*
 * Layout graph with a drawn path for each edge, from its source end to its target end. The
 * direction in which an edge leaves its source is that of the first segment of its path, the one
 * in which it enters its target that of the last segment.
 */
package app.layout.sweep;

import app.direction.EdgeDirection;
import app.graph.EdgeCursor;
import app.graph.EdgeKey;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SketchGraph extends LayoutGraph
{
	private final Map<Object, List<Point2D>> paths = new HashMap<Object, List<Point2D>>();

	public int edgeCount() {
		return edges.size();
	}

	public EdgeCursor nodes() {
		return new EdgeCursor(nodes);
	}

	/** The points of the edge's path, end points included; empty when none is drawn. */
	public List<Point2D> getPath(EdgeKey edge) {
		List<Point2D> path = paths.get(edge);
		return path != null ? Collections.unmodifiableList(path) : Collections.<Point2D>emptyList();
	}

	public void setPath(EdgeKey edge, List<? extends Point2D> points) {
		paths.put(edge, new ArrayList<Point2D>(points));
	}

	public EdgeDirection getSourceDirection(EdgeKey edge) {
		List<Point2D> path = getPath(edge);
		return path.size() < 2 ? EdgeDirection.UNDEFINED : direction(path.get(0), path.get(1));
	}

	public EdgeDirection getTargetDirection(EdgeKey edge) {
		List<Point2D> path = getPath(edge);
		int n = path.size();
		return n < 2 ? EdgeDirection.UNDEFINED : direction(path.get(n - 2), path.get(n - 1));
	}

	/** The main direction of the segment, with y growing downwards. */
	private static EdgeDirection direction(Point2D from, Point2D to) {
		double dx = to.getX() - from.getX();
		double dy = to.getY() - from.getY();
		if (dx == 0 && dy == 0) {
			return EdgeDirection.UNDEFINED;
		}
		if (Math.abs(dx) >= Math.abs(dy)) {
			return dx > 0 ? EdgeDirection.EAST : EdgeDirection.WEST;
		}
		return dy > 0 ? EdgeDirection.SOUTH : EdgeDirection.NORTH;
	}
}
