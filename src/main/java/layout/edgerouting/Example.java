/*
 * Does the host program's part for the two modules: builds a small graph with node boxes, drawn
 * edge paths and a selection, runs the edge groups module and the polyline edge router through
 * their configurations and prints the group ids and the routed paths. With --show it first opens
 * a window with the router's options as a form and as a table; the run uses the values edited there.
 */
package layout.edgerouting;

import app.graph.Cursor;
import app.graph.EdgeKey;
import app.graph.MapItem;
import app.graph.NodeCursorItem;
import app.layout.sweep.LayoutKeys;
import app.table.LayoutGraph;
import app.table2.ConfigurationGroup;
import app.table2.EditorFactory;
import app.table2.OptionProperties;

import java.awt.geom.Point2D;
import java.util.Arrays;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

public class Example {

	public static void main(String[] args) {
		LayoutGraph graph = new LayoutGraph();
		NodeCursorItem a = graph.createNode(0, 0, 60, 40);
		NodeCursorItem b = graph.createNode(200, 0, 60, 40);
		NodeCursorItem c = graph.createNode(200, 150, 60, 40);
		NodeCursorItem d = graph.createNode(0, 150, 60, 40);
		EdgeKey ab = graph.createEdge(a, b);
		EdgeKey ac = graph.createEdge(a, c);
		graph.createEdge(d, c);
		graph.createEdge(c, a);
		// a drawing in which both edges leave a to the east
		graph.setPath(ab, Arrays.asList(new Point2D.Double(60, 20), new Point2D.Double(200, 20)));
		graph.setPath(ac, Arrays.asList(new Point2D.Double(60, 20), new Point2D.Double(130, 20),
			new Point2D.Double(130, 170), new Point2D.Double(200, 170)));
		graph.setSelected(a, true);

		EdgeGroupsRouter groups = new EdgeGroupsRouter();
		PolylineEdgeRouter router = new PolylineEdgeRouter();
		if (Arrays.asList(args).contains("--show")) {
			show(router);
		}

		groups.getConfiguration().getOption(EdgeGroupsRouter.CONFIGURATION_METHOD_KEY)
			.setValue(EdgeGroupsRouter.FROM_SKETCH);
		groups.start(graph);
		System.out.println("Edge groups from the sketch (source / target):");
		printEdges(graph, graph.getDataProvider(LayoutKeys.sourceGroupKey),
			graph.getDataProvider(LayoutKeys.targetGroupKey));

		router.start(graph);
		System.out.println("Routed paths:");
		printEdges(graph, null, null);
	}

	/** Shows the options as a form and as a table in one modal window. */
	private static void show(AbstractLayoutModule module) {
		ConfigurationGroup options = module.getConfiguration();
		OptionProperties properties = new OptionProperties(null);
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Form", properties.createPanel(options));
		tabs.addTab("Table", new EditorFactory(properties).createTable(options, null));
		JOptionPane.showMessageDialog(null, tabs, module.getModuleName(), JOptionPane.PLAIN_MESSAGE);
	}

	private static void printEdges(LayoutGraph graph, MapItem sourceGroups, MapItem targetGroups) {
		for (Cursor edges = graph.edges(); edges.ok(); edges.next()) {
			EdgeKey edge = edges.edge();
			String text = "  " + edge.source().index() + " -> " + edge.target().index() + ": ";
			if (sourceGroups != null) {
				text += sourceGroups.get(edge) + " / " + targetGroups.get(edge);
			} else {
				for (Point2D point : graph.getPath(edge)) {
					text += "(" + point.getX() + ", " + point.getY() + ") ";
				}
			}
			System.out.println(text);
		}
	}
}
