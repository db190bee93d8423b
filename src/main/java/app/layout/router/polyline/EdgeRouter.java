/*
 * Routes the edges in scope of a layout graph as orthogonal paths between the borders of their
 * nodes. Each path is found by a least-cost search over orthogonal tracks: the lines through the
 * middles of the nodes' sides, through the points at the minimal first and last segment lengths
 * out of them and between the two nodes, and the borders of all nodes widened by the minimal
 * node-to-edge and node-corner distances, on the grid when one is set. A path leaves its source
 * straight out of one side for at least the minimal first segment length and enters its target
 * likewise. Paths are compared by, in this order: their runs within the node-to-edge distance of
 * other nodes or through their own nodes, and bends nearer a node corner than the node-corner
 * distance; breaches of the monotonic restriction; bends and crossings with the paths of other
 * edges weighed by the segment costs, where a run parallel to another edge's segment closer than
 * the minimal edge-to-edge distance counts as a crossing; the length.
 * With rerouting on, each edge that crosses another is routed once more when all are routed, with
 * all other paths in place, and keeps the new path when it costs less. With polyline routing on,
 * each corner is then cut by a diagonal of the preferred segment length; the end segments and the
 * distance to other nodes get room for these diagonals. No edge is routed once the maximal
 * duration is over. The graph holds no labels, so the options to consider node and edge labels
 * have nothing to act on.
 */
package app.layout.router.polyline;

import app.graph.Cursor;
import app.graph.EdgeCursor;
import app.graph.EdgeKey;
import app.graph.MapItem;
import app.layout.sweep.EdgeLayerKeys;
import app.layout.sweep.NodeLayout;
import app.table.LayoutGraph;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TreeSet;

public class EdgeRouter
{
	/** The directions out of the sides north, east, south and west (y grows downwards). */
	private static final int[] DX = {0, 1, 0, -1};
	private static final int[] DY = {-1, 0, 1, 0};

	private LayoutGraph graph;
	private RoutingOptions options;
	private GridSettings grid;
	private double originX, originY;
	/** The length of the legs of a corner's diagonal, 0 without polyline routing. */
	private double cut;
	/** The distance that runs keep from other nodes: the minimal one, with room for the diagonals. */
	private double distance;
	/** The directions that the monotonic restriction keeps apart, as bits of their numbers. */
	private int restricted;
	/** The orthogonal paths routed so far and the paths of the edges out of scope. */
	private final Map<EdgeKey, List<Point2D>> paths = new LinkedHashMap<EdgeKey, List<Point2D>>();
	/** For the edge at hand: the segments of the other paths, the areas its runs keep out of and the other nodes. */
	private final List<Line2D> others = new ArrayList<Line2D>();
	private final List<Rectangle2D> blocked = new ArrayList<Rectangle2D>();
	private final List<Rectangle2D> obstacles = new ArrayList<Rectangle2D>();

	public void route(LayoutGraph graph, RoutingOptions options) {
		long start = System.currentTimeMillis();
		this.graph = graph;
		this.options = options;
		grid = options.getGridSettings();
		originX = grid == null ? 0 : grid.getOriginX();
		originY = grid == null ? 0 : grid.getOriginY();
		cut = options.isPolylineRoutingEnabled() ? options.getPreferredPolylineSegmentLength() / Math.sqrt(2) : 0;
		distance = options.getMinimalNodeToEdgeDistance() + cut / 2;
		int restriction = options.getOrthogonalOptions().getMonotonicRestriction();
		restricted = ((restriction & 2) != 0 ? 10 : 0) | ((restriction & 1) != 0 ? 5 : 0);
		paths.clear();
		List<EdgeKey> edges = new ArrayList<EdgeKey>();
		for (Cursor c = graph.edges(); c.ok(); c.next()) {
			if (inScope(c.edge())) {
				edges.add(c.edge());
			} else {
				paths.put(c.edge(), graph.getPath(c.edge()));
			}
		}
		for (EdgeKey edge : edges) {
			if (System.currentTimeMillis() - start > options.getMaximumDuration()) {
				break;
			}
			paths.put(edge, search(edge));
		}
		for (EdgeKey edge : edges) {
			if (!options.isReroutingEnabled() || !paths.containsKey(edge)
					|| System.currentTimeMillis() - start > options.getMaximumDuration()) {
				break;
			}
			double[] cost = cost(edge, paths.get(edge));
			List<Point2D> path = cost[4] > 0 ? search(edge) : null;
			if (path != null && less(cost(edge, path), cost)) {
				paths.put(edge, path);
			}
		}
		for (EdgeKey edge : edges) {
			if (paths.containsKey(edge)) {
				graph.setPath(edge, options.isPolylineRoutingEnabled() ? cutCorners(paths.get(edge)) : paths.get(edge));
			}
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

	/** Collects the segments of the other paths, the areas the edge's runs keep out of and the other nodes. */
	private void prepare(EdgeKey edge) {
		others.clear();
		blocked.clear();
		obstacles.clear();
		for (Map.Entry<EdgeKey, List<Point2D>> entry : paths.entrySet()) {
			List<Point2D> path = entry.getValue();
			for (int i = 1; entry.getKey() != edge && i < path.size(); i++) {
				others.add(new Line2D.Double(path.get(i - 1), path.get(i)));
			}
		}
		for (EdgeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			NodeLayout box = graph.getNodeInfo(nodes.node());
			if (nodes.node() == edge.source() || nodes.node() == edge.target()) {
				blocked.add(box);
			} else {
				blocked.add(grow(box, distance, distance));
				obstacles.add(box);
			}
		}
	}

	/** The cheapest path of the edge with the other paths in place. */
	private List<Point2D> search(EdgeKey edge) {
		prepare(edge);
		OrthogonalOptions ortho = options.getOrthogonalOptions();
		NodeLayout source = graph.getNodeInfo(edge.source()), target = graph.getNodeInfo(edge.target());
		TreeSet<Double> xs = new TreeSet<Double>(), ys = new TreeSet<Double>();
		for (EdgeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			NodeLayout box = graph.getNodeInfo(nodes.node());
			for (double d : new double[] {distance, Math.max(distance, ortho.getMinimalNodeCornerDistance())}) {
				xs.add(snapOut(box.getMinX() - d, -1, originX));
				xs.add(snapOut(box.getMaxX() + d, 1, originX));
				ys.add(snapOut(box.getMinY() - d, -1, originY));
				ys.add(snapOut(box.getMaxY() + d, 1, originY));
			}
		}
		xs.add(snap((source.getMaxX() + target.getMinX()) / 2, originX));
		xs.add(snap((target.getMaxX() + source.getMinX()) / 2, originX));
		ys.add(snap((source.getMaxY() + target.getMinY()) / 2, originY));
		ys.add(snap((target.getMaxY() + source.getMinY()) / 2, originY));
		PriorityQueue<Label> queue = new PriorityQueue<Label>((a, b) -> less(a.cost, b.cost) ? -1 : less(b.cost, a.cost) ? 1 : 0);
		Point2D[] ports = new Point2D[4], ends = new Point2D[4];
		for (int i = 0; i < 4; i++) {
			Point2D p = port(source, i), p1 = away(p, i, ortho.getMinimalFirstSegmentLength() + cut);
			queue.add(new Label(new Label(null, p, -1, 0, null), p1, i, 1 << i & restricted, step(new double[5], p, p1, -1, i, 0)));
			ports[i] = port(target, i);
			ends[i] = away(ports[i], i, ortho.getMinimalLastSegmentLength() + cut);
			for (Point2D point : new Point2D[] {p1, ends[i]}) {
				xs.add(point.getX());
				ys.add(point.getY());
			}
		}
		double[] x = values(xs), y = values(ys);
		Map<Integer, double[]> best = new HashMap<Integer, double[]>();
		while (true) {
			Label label = queue.poll();
			if (label.dir < 0) {
				List<Point2D> path = new ArrayList<Point2D>();
				for (; label != null; label = label.previous) {
					path.add(0, label.point);
				}
				return simplify(path);
			}
			int ix = Arrays.binarySearch(x, label.point.getX()), iy = Arrays.binarySearch(y, label.point.getY());
			double[] known = best.get(((ix * y.length + iy) * 4 + label.dir) * 16 + label.mask);
			if (known != null && less(known, label.cost)) {
				continue;
			}
			for (int d = 0; d < 4; d++) {
				if (label.point.equals(ends[d]) && label.dir != d) {
					queue.add(new Label(label, ports[d], -1, 0, step(label.cost, label.point, ports[d], label.dir, (d + 2) % 4, label.mask)));
				}
				int nx = ix + DX[d], ny = iy + DY[d];
				if (d == (label.dir + 2) % 4 || nx < 0 || ny < 0 || nx == x.length || ny == y.length) {
					continue;
				}
				Point2D next = new Point2D.Double(x[nx], y[ny]);
				Label reached = new Label(label, next, d, label.mask | 1 << d & restricted, step(label.cost, label.point, next, label.dir, d, label.mask));
				int key = ((nx * y.length + ny) * 4 + d) * 16 + reached.mask;
				if (!best.containsKey(key) || less(reached.cost, best.get(key))) {
					best.put(key, reached.cost);
					queue.add(reached);
				}
			}
		}
	}

	private static double[] values(TreeSet<Double> set) {
		double[] values = new double[set.size()];
		int i = 0;
		for (double value : set) {
			values[i++] = value;
		}
		return values;
	}

	/** The cost of the path of the edge with the other paths in place. */
	private double[] cost(EdgeKey edge, List<Point2D> path) {
		prepare(edge);
		double[] cost = new double[5];
		int before = -1, mask = 0;
		for (int i = 1; i < path.size(); i++) {
			Point2D a = path.get(i - 1), b = path.get(i);
			int dir = b.getY() < a.getY() ? 0 : b.getX() > a.getX() ? 1 : b.getY() > a.getY() ? 2 : 3;
			cost = step(cost, a, b, before, dir, mask);
			mask |= 1 << dir & restricted;
			before = dir;
		}
		return cost;
	}

	/**
	 * The cost of a path that reached a in direction before (-1 at its start), with the directions
	 * in mask used, and runs on to b in direction dir: {breaches of the distances to nodes, breaches
	 * of the monotonic restriction, weighted bends and crossings, length, crossings}. An area that
	 * a run goes on through was counted when the run entered it.
	 */
	private double[] step(double[] cost, Point2D a, Point2D b, int before, int dir, int mask) {
		OrthogonalOptions ortho = options.getOrthogonalOptions();
		boolean straight = before == dir;
		double[] result = cost.clone();
		for (Rectangle2D area : blocked) {
			if (enters(area, a, b, straight)) {
				result[0]++;
			}
		}
		if (before >= 0 && !straight) {
			result[2] += ortho.getCostOptions().getBendCost();
			for (Rectangle2D box : obstacles) {
				if (Math.hypot(Math.min(Math.abs(a.getX() - box.getMinX()), Math.abs(a.getX() - box.getMaxX())),
						Math.min(Math.abs(a.getY() - box.getMinY()), Math.abs(a.getY() - box.getMaxY())))
						< ortho.getMinimalNodeCornerDistance()) {
					result[0]++;
				}
			}
		}
		if ((mask & 1 << (dir + 2) % 4) != 0 && (mask & 1 << dir) == 0) {
			result[1]++;
		}
		// a parallel segment counts within the edge-to-edge distance, and on top of the run in any case
		double e = Math.max(ortho.getMinimalEdgeToEdgeDistance(), 1e-6);
		boolean horizontal = a.getY() == b.getY();
		int crossings = 0;
		for (Line2D other : others) {
			if (horizontal ? other.getY1() == other.getY2() : other.getX1() == other.getX2()) {
				if (enters(grow(other.getBounds2D(), horizontal ? 0 : e, horizontal ? e : 0), a, b, straight)) {
					crossings++;
				}
			} else if (other.intersectsLine(a.getX(), a.getY(), b.getX(), b.getY()) && other.ptSegDist(a) > 0) {
				crossings++;
			}
		}
		result[2] += crossings * ortho.getCostOptions().getCrossingCost();
		result[3] += a.distance(b);
		result[4] += crossings;
		return result;
	}

	/** Whether the run from a to b goes into the inside of the area, where a straight run started outside it. */
	private static boolean enters(Rectangle2D area, Point2D a, Point2D b, boolean straight) {
		return hits(area, a, b) && !(straight && hits(area, a, a));
	}

	/** Whether the axis-parallel segment from a to b meets the inside of the area. */
	private static boolean hits(Rectangle2D area, Point2D a, Point2D b) {
		return overlaps(area.getMinX(), area.getMaxX(), Math.min(a.getX(), b.getX()), Math.max(a.getX(), b.getX()))
			&& overlaps(area.getMinY(), area.getMaxY(), Math.min(a.getY(), b.getY()), Math.max(a.getY(), b.getY()));
	}

	private static boolean overlaps(double min, double max, double from, double to) {
		return Math.max(min, from) < Math.min(max, to) || from == to && min < from && from < max;
	}

	private static Rectangle2D grow(Rectangle2D box, double dx, double dy) {
		return new Rectangle2D.Double(box.getX() - dx, box.getY() - dy, box.getWidth() + 2 * dx, box.getHeight() + 2 * dy);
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

	/** A point that the search reached, with the direction it came in, the directions used and the cost so far. */
	private static class Label
	{
		final Label previous;
		final Point2D point;
		final int dir, mask;
		final double[] cost;

		Label(Label previous, Point2D point, int dir, int mask, double[] cost) {
			this.previous = previous;
			this.point = point;
			this.dir = dir;
			this.mask = mask;
			this.cost = cost;
		}
	}

	/** Whether the cost a is lower than b; the count of crossings is not compared. */
	private static boolean less(double[] a, double[] b) {
		for (int i = 0; i < 4; i++) {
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
