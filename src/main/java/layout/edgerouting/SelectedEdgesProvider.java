/*
 * Data provider that PolylineEdgeRouter registers under EdgeLayerKeys.SELECTED_EDGES when the
 * graph has none: it marks the edges that are selected in the graph.
 */
package layout.edgerouting;

import app.graph.MapItem;
import app.table.LayoutGraph;

class SelectedEdgesProvider implements MapItem {
	/** The graph whose selection is read. */
	private final LayoutGraph graph;

	/** Made by the module, which registers it on the graph. */
	SelectedEdgesProvider(final PolylineEdgeRouter module, final LayoutGraph graph) {
		this.graph = graph;
	}

	public Object get(final Object edge) {
		return Boolean.valueOf(this.getBool(edge));
	}

	public boolean getBool(final Object edge) {
		return this.graph.isSelected(edge);
	}
}
