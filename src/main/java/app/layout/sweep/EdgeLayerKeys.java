/*
 * Declares the keys of the data providers that mark the edges a router works on: the selected
 * edges, and the edges at selected nodes.
 */
package app.layout.sweep;

public interface EdgeLayerKeys
{
	public Object SELECTED_EDGES = "EdgeLayerKeys.SELECTED_EDGES";
	public Object EDGES_AT_SELECTED_NODES = "EdgeLayerKeys.EDGES_AT_SELECTED_NODES";
}
