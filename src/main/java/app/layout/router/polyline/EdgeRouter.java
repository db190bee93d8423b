/*
 * Routes the edges in scope of a layout graph as orthogonal paths between the borders of their
 * nodes. For each edge it builds candidates that leave the source by one side and enter the
 * target by one side, with first and last segments of at least the minimal lengths and one or two
 * bends between them, and keeps the cheapest: bends and crossings (with nodes and with the paths
 * routed before) weighed by the segment costs, after paths that turn back on themselves least
 * often and keep the monotonic restriction.
 * Bends lie on the grid when one is set. With polyline routing on, each corner is then cut by a
 * diagonal of the preferred segment length. No edge is routed once the maximal duration is over.
 */
package app.layout.router.polyline;

import app.graph.Cursor;
import app.graph.EdgeCursor;
import app.graph.EdgeKey;
import app.graph.MapItem;
import app.graph.NodeCursorItem;
import app.layout.sweep.EdgeLayerKeys;
import app.layout.sweep.NodeLayout;
import app.table.LayoutGraph;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class EdgeRouter
{
	/** The directions out of the sides north, east, south and west (y grows downwards). */
	private static final int[] DX = {0, 1, 0, -1};
	private static final int[] DY = {-1, 0, 1, 0};

	private LayoutGraph graph;
	private RoutingOptions options;
	private GridSettings grid;
	private double originX, originY;
	/** The segments of the paths routed so far and of the edges out of scope. */
	private final List<Line2D> routed = new ArrayList<Line2D>();

	public void route(LayoutGraph graph, RoutingOptions options) {
		long start = System.currentTimeMillis();
		this.graph = graph;
		this.options = options;
		grid = options.getGridSettings();
		originX = grid == null ? 0 : grid.getOriginX();
		originY = grid == null ? 0 : grid.getOriginY();
		routed.clear();
		List<EdgeKey> edges = new ArrayList<EdgeKey>();
		for (Cursor c = graph.edges(); c.ok(); c.next()) {
			if (inScope(c.edge())) {
				edges.add(c.edge());
			} else {
				addSegments(graph.getPath(c.edge()));
			}
		}
		for (EdgeKey edge : edges) {
			if (System.currentTimeMillis() - start > options.getMaximumDuration()) {
				break;
			}
			List<Point2D> path = bestPath(edge);
			addSegments(path);
			graph.setPath(edge, options.isPolylineRoutingEnabled() ? cutCorners(path) : path);
		}
	}

	private boolean inScope(EdgeKey edge) {
		Object key = options.getScope() == 2 ? EdgeLayerKeys.SELECTED_EDGES
			: options.getScope() == 4 ? EdgeLayerKeys.EDGES_AT_SELECTED_NODES : null;
		if (key == null) {
			return true;
		}
		MapItem provider = graph.getDataProvider(key);
		return provider != null && provider.getBool(edge);
	}

	private void addSegments(List<Point2D> path) {
		for (int i = 1; i < path.size(); i++) {
			routed.add(new Line2D.Double(path.get(i - 1), path.get(i)));
		}
	}

	private List<Point2D> bestPath(EdgeKey edge) {
		OrthogonalOptions ortho = options.getOrthogonalOptions();
		// with polyline routing the end segments get room for the diagonals at their corners
		double cut = options.isPolylineRoutingEnabled() ? options.getPreferredPolylineSegmentLength() / Math.sqrt(2) : 0;
		NodeLayout sourceBox = graph.getNodeInfo(edge.source());
		NodeLayout targetBox = graph.getNodeInfo(edge.target());
		List<Point2D> best = null;
		double[] bestKey = null;
		for (int i = 0; i < 4; i++) {
			Point2D p = port(sourceBox, i);
			Point2D p1 = away(p, i, ortho.getMinimalFirstSegmentLength() + cut);
			for (int k = 0; k < 4; k++) {
				if (edge.isSelfLoop() && i == k) {
					continue;
				}
				Point2D q = port(targetBox, k);
				Point2D q1 = away(q, k, ortho.getMinimalLastSegmentLength() + cut);
				double mx = snap((p1.getX() + q1.getX()) / 2, originX);
				double my = snap((p1.getY() + q1.getY()) / 2, originY);
				double[][] bends = {
					{p1.getX(), q1.getY()}, {q1.getX(), p1.getY()},
					{mx, p1.getY(), mx, q1.getY()}, {p1.getX(), my, q1.getX(), my}
				};
				for (double[] between : bends) {
					List<Point2D> path = new ArrayList<Point2D>();
					path.add(p);
					path.add(p1);
					for (int j = 0; j < between.length; j += 2) {
						path.add(new Point2D.Double(between[j], between[j + 1]));
					}
					path.add(q1);
					path.add(q);
					path = simplify(path);
					double[] key = {reversals(path), monotonic(path) ? 0 : 1, cost(path, edge), length(path)};
					if (best == null || less(key, bestKey)) {
						best = path;
						bestKey = key;
					}
				}
			}
		}
		return best;
	}

	/** The point of the side of the box where a path leaves or enters it: on a grid line if one meets the side. */
	private Point2D port(NodeLayout box, int side) {
		double x = DX[side] > 0 ? box.getMaxX() : DX[side] < 0 ? box.getMinX()
			: along(box.getMinX(), box.getMaxX(), originX);
		double y = DY[side] > 0 ? box.getMaxY() : DY[side] < 0 ? box.getMinY()
			: along(box.getMinY(), box.getMaxY(), originY);
		return new Point2D.Double(x, y);
	}

	private double along(double min, double max, double origin) {
		double middle = (min + max) / 2;
		double value = snap(middle, origin);
		if (value < min || value > max) {
			value = snapOut(min, 1, origin);
		}
		return value <= max ? value : middle;
	}

	/** The point at the given distance from p out of the side, moved outwards onto the grid. */
	private Point2D away(Point2D p, int side, double distance) {
		return new Point2D.Double(
			snapOut(p.getX() + DX[side] * distance, DX[side], originX),
			snapOut(p.getY() + DY[side] * distance, DY[side], originY));
	}

	/** The nearest grid line to the value. */
	private double snap(double value, double origin) {
		return grid == null ? value : origin + Math.round((value - origin) / grid.getSpacing()) * grid.getSpacing();
	}

	/** The next grid line from the value in the direction dir (none when 0). */
	private double snapOut(double value, int dir, double origin) {
		if (grid == null || dir == 0) {
			return value;
		}
		double steps = (value - origin) / grid.getSpacing();
		return origin + (dir > 0 ? Math.ceil(steps) : Math.floor(steps)) * grid.getSpacing();
	}

	/** Drops repeated points and points inside a straight run. */
	private static List<Point2D> simplify(List<Point2D> path) {
		List<Point2D> result = new ArrayList<Point2D>();
		for (Point2D point : path) {
			int n = result.size();
			if (n > 0 && result.get(n - 1).equals(point)) {
				continue;
			}
			if (n > 1) {
				Point2D a = result.get(n - 2), b = result.get(n - 1);
				double dx1 = b.getX() - a.getX(), dy1 = b.getY() - a.getY();
				double dx2 = point.getX() - b.getX(), dy2 = point.getY() - b.getY();
				if (dx1 * dy2 == dy1 * dx2 && dx1 * dx2 + dy1 * dy2 > 0) {
					result.remove(n - 1);
				}
			}
			result.add(point);
		}
		return result;
	}

	/** Bends and crossings weighed by their costs. */
	private double cost(List<Point2D> path, EdgeKey edge) {
		SegmentCostOptions costs = options.getOrthogonalOptions().getCostOptions();
		int last = path.size() - 2;
		int crossings = 0;
		for (int i = 0; i <= last; i++) {
			Line2D segment = new Line2D.Double(path.get(i), path.get(i + 1));
			for (EdgeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
				NodeCursorItem node = nodes.node();
				NodeLayout box = graph.getNodeInfo(node);
				// an end segment touches its own node at its end; it crosses it unless it leaves outwards
				if (i == 0 && node == edge.source() ? !leaves(box, path.get(0), path.get(1))
						: i == last && node == edge.target() ? !leaves(box, path.get(last + 1), path.get(last))
						: box.intersectsLine(segment)) {
					crossings++;
				}
			}
			for (Line2D other : routed) {
				if (other.intersectsLine(segment)) {
					crossings++;
				}
			}
		}
		return last * costs.getBendCost() + crossings * costs.getCrossingCost();
	}

	/** The number of points where the path turns back on itself. */
	private static int reversals(List<Point2D> path) {
		int count = 0;
		for (int i = 2; i < path.size(); i++) {
			Point2D a = path.get(i - 2), b = path.get(i - 1), c = path.get(i);
			if ((b.getX() - a.getX()) * (c.getX() - b.getX()) + (b.getY() - a.getY()) * (c.getY() - b.getY()) < 0) {
				count++;
			}
		}
		return count;
	}

	/** Whether the segment from p on the border of the box to q leaves the box outwards. */
	private static boolean leaves(NodeLayout box, Point2D p, Point2D q) {
		return q.getX() < p.getX() && p.getX() == box.getMinX() || q.getX() > p.getX() && p.getX() == box.getMaxX()
			|| q.getY() < p.getY() && p.getY() == box.getMinY() || q.getY() > p.getY() && p.getY() == box.getMaxY();
	}

	/** Whether the path keeps the monotonic restriction: 2 horizontally, 1 vertically, 3 both. */
	private boolean monotonic(List<Point2D> path) {
		int restriction = options.getOrthogonalOptions().getMonotonicRestriction();
		boolean[] back = new boolean[4];
		for (int i = 1; i < path.size(); i++) {
			double dx = path.get(i).getX() - path.get(i - 1).getX();
			double dy = path.get(i).getY() - path.get(i - 1).getY();
			back[0] |= dx > 0;
			back[1] |= dx < 0;
			back[2] |= dy > 0;
			back[3] |= dy < 0;
		}
		return !((restriction & 2) != 0 && back[0] && back[1] || (restriction & 1) != 0 && back[2] && back[3]);
	}

	private static double length(List<Point2D> path) {
		double length = 0;
		for (int i = 1; i < path.size(); i++) {
			length += path.get(i - 1).distance(path.get(i));
		}
		return length;
	}

	private static boolean less(double[] a, double[] b) {
		for (int i = 0; i < a.length; i++) {
			if (a[i] != b[i]) {
				return a[i] < b[i];
			}
		}
		return false;
	}

	/**
	 * Cuts each right-angled corner by a diagonal of the preferred segment length, shorter where
	 * the segments leave no room: the end segments keep their minimal lengths, and a middle one
	 * gives each of its corners half of its length.
	 */
	private List<Point2D> cutCorners(List<Point2D> path) {
		OrthogonalOptions ortho = options.getOrthogonalOptions();
		double cut = options.getPreferredPolylineSegmentLength() / Math.sqrt(2);
		int last = path.size() - 1;
		List<Point2D> result = new ArrayList<Point2D>();
		result.add(path.get(0));
		for (int i = 1; i < last; i++) {
			Point2D a = path.get(i - 1), b = path.get(i), c = path.get(i + 1);
			double in = a.distance(b), out = b.distance(c);
			double d = Math.min(cut, Math.min(
				i == 1 ? in - ortho.getMinimalFirstSegmentLength() : in / 2,
				i == last - 1 ? out - ortho.getMinimalLastSegmentLength() : out / 2));
			if (d > 0 && (a.getX() - b.getX()) * (c.getX() - b.getX()) + (a.getY() - b.getY()) * (c.getY() - b.getY()) == 0) {
				result.add(new Point2D.Double(b.getX() + (a.getX() - b.getX()) * d / in, b.getY() + (a.getY() - b.getY()) * d / in));
				result.add(new Point2D.Double(b.getX() + (c.getX() - b.getX()) * d / out, b.getY() + (c.getY() - b.getY()) * d / out));
			} else {
				result.add(b);
			}
		}
		result.add(path.get(last));
		return result;
	}
}
