/*
 * Stand-in for the node class of the outside graph library b.f: it knows its graph, its index in
 * the graph and its outgoing and incoming edges.
 */
package b.f;

import java.util.ArrayList;
import java.util.List;

public class d
{
	private final j graph;
	private final int index;
	protected final List<c> out = new ArrayList<c>();
	protected final List<c> in = new ArrayList<c>();

	public d(j graph) {
		this.graph = graph;
		this.index = graph.nodes.size();
		graph.nodes.add(this);
	}

	/** The graph of this node. */
	public j c_3() {
		return graph;
	}

	/** The index of this node in its graph. */
	public int n() {
		return index;
	}
}
