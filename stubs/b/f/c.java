/*
 * Stand-in for the edge class of the outside graph library b.f: an edge from a source to a target
 * node of one graph, with its index in that graph.
 */
package b.f;

public class c
{
	private final d source;
	private final d target;
	private final int index;

	public c(d source, d target) {
		this.source = source;
		this.target = target;
		j graph = source.c_3();
		this.index = graph.edges.size();
		graph.edges.add(this);
		source.out.add(this);
		target.in.add(this);
	}

	/** The source node. */
	public d c_3() {
		return source;
	}

	/** The target node. */
	public d d() {
		return target;
	}

	/** The index of this edge in its graph. */
	public int f() {
		return index;
	}
}
