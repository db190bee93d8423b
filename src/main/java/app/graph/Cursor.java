/*
 * Cursor over a list of edges: ok tells whether it points at an edge, edge returns that edge and
 * next moves to the following one.
 */
package app.graph;

import java.util.List;

public class Cursor
{
	private final List<? extends b.f.c> edges;
	private int position;

	public Cursor(List<? extends b.f.c> edges) {
		this.edges = edges;
	}

	public boolean ok() {
		return position < edges.size();
	}

	public void next() {
		position++;
	}

	public EdgeKey edge() {
		return (EdgeKey) edges.get(position);
	}
}
