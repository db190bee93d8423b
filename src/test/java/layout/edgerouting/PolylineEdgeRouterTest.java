/*
 * Tests of the polyline edge router run through start: the routed paths, the strategy, a node in
 * the way, the scopes with their data providers, the grid and the polyline diagonals.
 */
package layout.edgerouting;

import static org.junit.Assert.*;

import app.graph.EdgeKey;
import app.graph.MapItem;
import app.graph.NodeCursorItem;
import app.layout.sweep.EdgeLayerKeys;
import app.table.LayoutGraph;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * The nodes form a triangle with the edges ab, bc and ca. None of their corner coordinates is a
 * multiple of 25, so grid-aligned bends cannot simply coincide with node corners.
 */
public class PolylineEdgeRouterTest {
	private final PolylineEdgeRouter router = new PolylineEdgeRouter();
	private final LayoutGraph graph = new LayoutGraph();
	private final NodeCursorItem a = graph.createNode(3, 7, 40, 40);
	private final NodeCursorItem b = graph.createNode(203, 157, 40, 40);
	private final NodeCursorItem c = graph.createNode(3, 257, 40, 40);
	private final EdgeKey ab = graph.createEdge(a, b);
	private final EdgeKey bc = graph.createEdge(b, c);
	private final EdgeKey ca = graph.createEdge(c, a);

	private void set(String key, Object value) {
		router.getConfiguration().getOption(key).setValue(value);
	}

	/**
	 * The point must lie inside the closed rectangle and exactly on one of its sides. For the
	 * rectangle (3, 7, 40, 40), the point (43, 20) passes, while (20, 20) is inside but fails. The
	 * comparisons are exact, so the router has to place end points precisely on a side.
	 */
	private static boolean onBorder(Rectangle2D r, Point2D p) {
		return r.getMinX() <= p.getX() && p.getX() <= r.getMaxX() && r.getMinY() <= p.getY() && p.getY() <= r.getMaxY()
			&& (p.getX() == r.getMinX() || p.getX() == r.getMaxX() || p.getY() == r.getMinY() || p.getY() == r.getMaxY());
	}

	@Test
	public void startRoutesOrthogonalPathsBetweenNodeBorders() {
		set(PolylineEdgeRouter.ENABLE_POLYLINE_ROUTING, false);
		set(PolylineEdgeRouter.MINIMAL_FIRST_SEGMENT_LENGTH, 50.0);
		set(PolylineEdgeRouter.MINIMAL_LAST_SEGMENT_LENGTH, 45.0);
		// d and e are joined in both directions, so two edges run between the same pair of nodes.
		NodeCursorItem d = graph.createNode(300, 0, 40, 40), e = graph.createNode(360, 160, 40, 40);
		EdgeKey de = graph.createEdge(d, e), ed = graph.createEdge(e, d);
		router.start(graph);
		for (EdgeKey edge : new EdgeKey[] {ab, bc, ca, de, ed}) {
			List<Point2D> path = graph.getPath(edge);
			int n = path.size();
			assertTrue(onBorder(graph.getNodeInfo(edge.source()), path.get(0)));
			assertTrue(onBorder(graph.getNodeInfo(edge.target()), path.get(n - 1)));
			// The first segment must be at least 50 and the last at least 45 long, matching the
			// two minimal lengths set above.
			assertTrue(path.get(0).distance(path.get(1)) >= 50);
			assertTrue(path.get(n - 2).distance(path.get(n - 1)) >= 45);
			// Consecutive points sharing x or y means every segment is horizontal or vertical.
			for (int i = 1; i < n; i++) {
				assertTrue(path.get(i - 1).getX() == path.get(i).getX() || path.get(i - 1).getY() == path.get(i).getY());
			}
		}
	}

	@Test
	public void strategyWeighsCrossingsAgainstBends() {
		// two drawn edges out of scope stand between the ends: straight on crosses both, around their nodes takes two bends
		LayoutGraph row = new LayoutGraph();
		// The two ends sit at x 0 and 300 on the same row, and walls at x 110 and 210 each span y
		// from -80 to 100, which covers the straight line between them.
		EdgeKey e = row.createEdge(row.createNode(0, 0, 30, 30), row.createNode(300, 0, 30, 30));
		for (int x = 110; x <= 210; x += 100) {
			EdgeKey wall = row.createEdge(row.createNode(x - 10, -100, 20, 20), row.createNode(x - 10, 100, 20, 20));
			row.setPath(wall, Arrays.asList(new Point2D.Double(x, -80), new Point2D.Double(x, 100)));
		}
		// Only e is in scope, so the walls keep their drawn paths and act purely as crossings.
		row.setSelected(e, true);
		set(PolylineEdgeRouter.SCOPE_KEY, PolylineEdgeRouter.SCOPE_SELECTED_EDGES);
		set(PolylineEdgeRouter.ENABLE_POLYLINE_ROUTING, false);
		router.start(row);
		// With the strategy option left at its value in this configuration, the two-point straight
		// path that crosses both walls is accepted.
		assertEquals(2, row.getPath(e).size());
		set(PolylineEdgeRouter.OPTIMIZATION_STRATEGY_KEY, PolylineEdgeRouter.STRATEGY_MINIMIZE_CROSSINGS);
		router.start(row);
		List<Point2D> path = row.getPath(e);
		assertEquals(4, path.size());
		for (int i = 1; i < path.size(); i++) {
			for (int x = 110; x <= 210; x += 100) {
				assertFalse(new Line2D.Double(x, -80, x, 100).intersectsLine(new Line2D.Double(path.get(i - 1), path.get(i))));
			}
		}
	}

	@Test
	public void nodeBetweenTheEndsIsGoneAroundAtTheNodeToEdgeDistance() {
		LayoutGraph row = new LayoutGraph();
		EdgeKey e = row.createEdge(row.createNode(0, 0, 40, 40), row.createNode(300, 0, 40, 40));
		row.createNode(140, -30, 40, 100);
		set(PolylineEdgeRouter.MINIMAL_NODE_TO_EDGE_DISTANCE, 20.0);
		router.start(row);
		List<Point2D> path = row.getPath(e);
		assertTrue(onBorder(row.getNodeInfo(e.source()), path.get(0)));
		assertTrue(onBorder(row.getNodeInfo(e.target()), path.get(path.size() - 1)));
		// The blocker spans x 140 to 180 and y -30 to 70. Grown by 20, it becomes (120, -50, 80,
		// 140). Shrinking that by 0.001 on each side gives 120.001 and 79.998, so a segment at
		// exactly the distance of 20 still passes.
		Rectangle2D keptOut = new Rectangle2D.Double(120.001, -49.999, 79.998, 139.998); // the node grown by just under 20
		for (int i = 1; i < path.size(); i++) {
			assertFalse(keptOut.intersectsLine(new Line2D.Double(path.get(i - 1), path.get(i))));
		}
	}

	@Test
	public void scopeDecidesWhichEdgesAreRoutedAndOwnProvidersAreRemoved() {
		graph.setSelected(ab, true);
		set(PolylineEdgeRouter.SCOPE_KEY, PolylineEdgeRouter.SCOPE_SELECTED_EDGES);
		router.start(graph);
		assertFalse(graph.getPath(ab).isEmpty());
		// Edges outside the scope never get a path, so their lists stay empty.
		assertTrue(graph.getPath(bc).isEmpty() && graph.getPath(ca).isEmpty());
		assertNull(graph.getDataProvider(EdgeLayerKeys.SELECTED_EDGES));

		// ab stays selected, but under the node scope only bc and ca, which touch c, are routed.
		graph.setSelected(c, true);
		set(PolylineEdgeRouter.SCOPE_KEY, PolylineEdgeRouter.SCOPE_EDGES_AT_SELECTED_NODES);
		router.start(graph);
		assertFalse(graph.getPath(bc).isEmpty() || graph.getPath(ca).isEmpty());
		assertNull(graph.getDataProvider(EdgeLayerKeys.EDGES_AT_SELECTED_NODES));
	}

	@Test
	public void providerOfTheGraphIsUsedAndKept() {
		graph.setSelected(ab, true);
		MapItem marks = new MapItem() {
			public Object get(Object key) {
				return null;
			}

			// The provider marks only bc, which is not selected in the graph, so routing bc but
			// not the selected ab shows that the graph's provider overrides the selection.
			public boolean getBool(Object key) {
				return key == bc;
			}
		};
		graph.addDataProvider(EdgeLayerKeys.SELECTED_EDGES, marks);
		set(PolylineEdgeRouter.SCOPE_KEY, PolylineEdgeRouter.SCOPE_SELECTED_EDGES);
		router.start(graph);
		assertTrue(graph.getPath(ab).isEmpty());
		assertFalse(graph.getPath(bc).isEmpty());
		assertSame(marks, graph.getDataProvider(EdgeLayerKeys.SELECTED_EDGES));
	}

	@Test
	public void bendsLieOnTheGrid() {
		set(PolylineEdgeRouter.ENABLE_POLYLINE_ROUTING, false);
		set(PolylineEdgeRouter.GRID_ENABLED, true);
		set(PolylineEdgeRouter.GRID_SPACING, 25.0);
		router.start(graph);
		for (EdgeKey e : new EdgeKey[] {ab, bc, ca}) {
			List<Point2D> path = graph.getPath(e);
			// Only the inner points are checked, because the end points lie on the node borders,
			// which are off the grid; `% 25 == 0` demands an exact multiple.
			for (Point2D p : path.subList(1, path.size() - 1)) {
				assertTrue(p.getX() % 25 == 0 && p.getY() % 25 == 0);
			}
		}
		// At least one bend on ab keeps the grid check above from passing with no points to test.
		assertTrue(graph.getPath(ab).size() > 2);
	}

	@Test
	public void polylineRoutingCutsCornersByDiagonals() {
		set(PolylineEdgeRouter.PREFERRED_POLYLINE_SEGMENT_LENGTH, 20.0);
		router.start(graph);
		List<Point2D> path = graph.getPath(ab);
		int diagonals = 0;
		for (int i = 1; i < path.size(); i++) {
			double dx = path.get(i).getX() - path.get(i - 1).getX(), dy = path.get(i).getY() - path.get(i - 1).getY();
			if (dx != 0 && dy != 0) {
				diagonals++;
				assertEquals(20.0, Math.hypot(dx, dy), 1e-9);
				// A diagonal with equal |dx| and |dy| runs at 45 degrees. With a length of 20,
				// each component is 20 / √2 ≈ 14.14.
				assertEquals(Math.abs(dx), Math.abs(dy), 1e-9);
			}
			if (i > 1) { // no right-angled corner is left
				Point2D before = path.get(i - 2), corner = path.get(i - 1);
				// A positive dot product between the previous and the current segment means the
				// path turns by less than 90 degrees at that point.
				assertTrue((corner.getX() - before.getX()) * dx + (corner.getY() - before.getY()) * dy > 0);
			}
		}
		assertTrue(diagonals > 0);
		assertTrue(path.get(0).distance(path.get(1)) >= 10);
	}
}
