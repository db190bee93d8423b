/*
 * Filter of edges made from a set of nodes: it accepts an edge whose source end (forSource) or
 * target end (forTarget) lies at one of the nodes.
 */
package app.io;

import java.util.Set;

public class MapAdapter
{
	private final Set<?> nodes;
	private final boolean atSource;

	private MapAdapter(Set<?> nodes, boolean atSource) {
		this.nodes = nodes;
		this.atSource = atSource;
	}

	public static MapAdapter forSource(Set<?> nodes) {
		return new MapAdapter(nodes, true);
	}

	public static MapAdapter forTarget(Set<?> nodes) {
		return new MapAdapter(nodes, false);
	}

	/** Whether the edge's chosen end lies at one of the nodes. */
	public boolean accepts(Object edge) {
		b.f.c e = (b.f.c) edge;
		return nodes.contains(atSource ? e.c_3() : e.d());
	}
}
