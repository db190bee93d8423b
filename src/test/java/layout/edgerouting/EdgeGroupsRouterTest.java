/*
 * Tests of the edge groups module run through start: the three ways of assigning ids, removal and
 * the scopes.
 */
package layout.edgerouting;

import static layout.edgerouting.EdgeGroupsRouter.*;
import static org.junit.Assert.*;

import app.graph.EdgeKey;
import app.graph.NodeCursorItem;
import app.layout.sweep.LayoutKeys;
import app.table.LayoutGraph;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Each test method runs on a new instance, so the graph and the router with its configuration
 * start empty every time, while option values set inside one test carry over to its later start
 * calls.
 */
public class EdgeGroupsRouterTest {
	private final LayoutGraph graph = new LayoutGraph();
	private final EdgeGroupsRouter router = new EdgeGroupsRouter();

	/**
	 * Node i is placed at x = i * 50, y = 0 with size 20 by 20, so neighbouring nodes leave a gap
	 * of 30 and never overlap.
	 */
	private NodeCursorItem[] nodes(int count) {
		NodeCursorItem[] result = new NodeCursorItem[count];
		for (int i = 0; i < count; i++) {
			result[i] = graph.createNode(i * 50, 0, 20, 20);
		}
		return result;
	}

	/**
	 * All four options are written on every call, so a run never inherits the method, scope or ids
	 * of an earlier run in the same test; REMOVE_ALL is not touched here and keeps whatever value
	 * it was given.
	 */
	private void run(String method, String scope, String source, String target) {
		router.getConfiguration().getOption(CONFIGURATION_METHOD_KEY).setValue(method);
		router.getConfiguration().getOption(SPHERE_OF_ACTION).setValue(scope);
		router.getConfiguration().getOption(GROUP_AT_SOURCE).setValue(source);
		router.getConfiguration().getOption(GROUP_AT_TARGET).setValue(target);
		router.start(graph);
	}

	/**
	 * Calling get needs the source group provider to exist, so after a removal the test checks the
	 * provider itself rather than calling this helper.
	 */
	private Object src(EdgeKey edge) {
		return graph.getDataProvider(LayoutKeys.sourceGroupKey).get(edge);
	}

	private Object tgt(EdgeKey edge) {
		return graph.getDataProvider(LayoutKeys.targetGroupKey).get(edge);
	}

	/**
	 * The values are read in (x, y) pairs; an odd count would make xy[i + 1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private void path(EdgeKey edge, double... xy) {
		List<Point2D> points = new ArrayList<Point2D>();
		for (int i = 0; i < xy.length; i += 2) {
			points.add(new Point2D.Double(xy[i], xy[i + 1]));
		}
		graph.setPath(edge, points);
	}

	@Test
	public void automaticGroupsEachEdgeAtOneEndAndTiesGoToSource() {
		// Node 2 receives three edges while node 0 sends two (e02 and e01), so node 2 is taken
		// first.
		NodeCursorItem[] n = nodes(4);
		EdgeKey e02 = graph.createEdge(n[0], n[2]);
		EdgeKey e12 = graph.createEdge(n[1], n[2]);
		EdgeKey e32 = graph.createEdge(n[3], n[2]);
		EdgeKey e01 = graph.createEdge(n[0], n[1]);
		// The self-loop is expected to get no id at either end.
		EdgeKey loop = graph.createEdge(n[3], n[3]);
		run(AUTOMATIC, ALL, "", "");
		// node 2 has the most incoming edges (3 > 2 outgoing at node 0): grouped at the target
		for (EdgeKey e : new EdgeKey[] {e02, e12, e32}) {
			assertNull(src(e));
			assertEquals("2", tgt(e));
		}
		// then node 0 (1 left out) against node 1 (1 in): the tie goes to the source
		assertEquals("0", src(e01));
		assertNull(tgt(e01));
		assertNull(src(loop));
		assertNull(tgt(loop));
	}

	@Test
	public void enterManuallyWritesStringsAndEmptyMeansNone() {
		NodeCursorItem[] n = nodes(3);
		EdgeKey a = graph.createEdge(n[0], n[1]);
		EdgeKey b = graph.createEdge(n[1], n[2]);
		// The empty target string leaves every target end without an id, while the source string
		// is written to both edges.
		run(ENTER_MANUALLY, ALL, "s", "");
		for (EdgeKey e : new EdgeKey[] {a, b}) {
			assertEquals("s", src(e));
			assertNull(tgt(e));
		}
	}

	@Test
	public void fromSketchGroupsEdgesSharingADirection() {
		NodeCursorItem[] n = nodes(4);
		EdgeKey e01 = graph.createEdge(n[0], n[1]);
		EdgeKey e02 = graph.createEdge(n[0], n[2]);
		EdgeKey e03 = graph.createEdge(n[0], n[3]);
		EdgeKey e21 = graph.createEdge(n[2], n[1]);
		path(e01, 0, 0, 10, 0); // leaves east, enters east
		path(e02, 0, 0, 10, 0, 10, 10); // leaves east, enters south
		path(e03, 0, 0, 0, 10); // leaves south alone
		path(e21, 0, 0, 0, -10, 10, -10); // leaves north, enters east
		// Filling both ends with "old" first shows which ends the sketch run rewrites: an end that
		// shares no direction with another edge at its node keeps "old" rather than being cleared.
		run(ENTER_MANUALLY, ALL, "old", "old");
		run(FROM_SKETCH, ALL, "", "");
		assertNotNull(src(e01));
		assertNotEquals("old", src(e01));
		// At node 0, e01 and e02 both leave east and get one new id; at node 1, e01 and e21 both
		// enter east and share the other.
		assertEquals(src(e01), src(e02));
		assertEquals("old", src(e03));
		assertEquals("old", src(e21));
		assertNotEquals("old", tgt(e01));
		assertEquals(tgt(e01), tgt(e21));
		assertEquals("old", tgt(e02));
		assertEquals("old", tgt(e03));
	}

	@Test
	public void removeAllDropsBothMaps() {
		NodeCursorItem[] n = nodes(2);
		graph.createEdge(n[0], n[1]);
		run(ENTER_MANUALLY, ALL, "s", "t");
		// The flag stays set in the configuration, so this second start removes both maps instead
		// of assigning ids.
		router.getConfiguration().getOption(REMOVE_ALL).setValue(Boolean.TRUE);
		router.start(graph);
		assertNull(graph.getDataProvider(LayoutKeys.sourceGroupKey));
		assertNull(graph.getDataProvider(LayoutKeys.targetGroupKey));
	}

	@Test
	public void selectedEdgesScope() {
		NodeCursorItem[] n = nodes(3);
		EdgeKey chosen = graph.createEdge(n[0], n[1]);
		EdgeKey other = graph.createEdge(n[1], n[2]);
		graph.setSelected(chosen, true);
		run(ENTER_MANUALLY, ALL, "x", "y");
		// Only the selected edge is rewritten; the unselected one keeps the x and y of the
		// full-scope run.
		run(ENTER_MANUALLY, SELECTED_EDGES, "s", "t");
		assertEquals("s", src(chosen));
		assertEquals("t", tgt(chosen));
		assertEquals("x", src(other));
		assertEquals("y", tgt(other));
		// automatic grouping clears the ids of the edges outside the scope
		run(AUTOMATIC, SELECTED_EDGES, "", "");
		assertEquals("0", src(chosen));
		assertNull(tgt(chosen));
		assertNull(src(other));
		assertNull(tgt(other));
	}

	@Test
	public void selectedNodesScopeWritesOnlyTheEndsAtSelectedNodes() {
		NodeCursorItem[] n = nodes(3);
		EdgeKey into = graph.createEdge(n[0], n[1]);
		EdgeKey outOf = graph.createEdge(n[1], n[2]);
		EdgeKey apart = graph.createEdge(n[2], n[0]);
		// Only node 1 is selected: into ends there, so only its target is written; outOf starts
		// there, so only its source is written; apart does not touch it.
		graph.setSelected(n[1], true);
		run(ENTER_MANUALLY, SELECTED_NODES, "s", "t");
		assertNull(src(into));
		assertEquals("t", tgt(into));
		assertEquals("s", src(outOf));
		assertNull(tgt(outOf));
		assertNull(src(apart));
		assertNull(tgt(apart));
	}
}
