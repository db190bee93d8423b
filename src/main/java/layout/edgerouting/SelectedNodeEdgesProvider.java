/*
 * Data provider that PolylineEdgeRouter registers under EdgeLayerKeys.EDGES_AT_SELECTED_NODES when
 * the graph has none: it marks the edges whose source or target node is selected in the graph.
 */
package layout.edgerouting;

import app.graph.MapItem;
import app.table.LayoutGraph;

class SelectedNodeEdgesProvider implements MapItem {
	/** The graph whose selection is read. */
	private final LayoutGraph graph;

	/** Made by the module, which registers it on the graph. */
	SelectedNodeEdgesProvider(final PolylineEdgeRouter module, final LayoutGraph graph) {
		this.graph = graph;
	}

	public Object get(final Object edge) {
		return Boolean.valueOf(this.getBool(edge));
	}

	public boolean getBool(final Object edge) {
		final b.f.c e = (b.f.c) edge;
		return this.graph.isSelected(e.c_3()) || this.graph.isSelected(e.d());
	}
}
