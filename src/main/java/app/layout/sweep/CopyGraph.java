/*
 * Graph that receives copies of the nodes and edges of another graph; an edge copy joins the
 * copies of its end nodes, so those are copied first.
 */
package app.layout.sweep;

import b.f.c;
import b.f.d;
import b.f.j;

import java.util.HashMap;
import java.util.Map;

class CopyGraph extends j
{
	final ValueKeys keys;
	private final Map<d, d> copies = new HashMap<d, d>();

	CopyGraph(ValueKeys keys) {
		this.keys = keys;
	}

	d copyNode(d node) {
		d copy = new d(this);
		copies.put(node, copy);
		return copy;
	}

	c copyEdge(c edge) {
		return new c(copies.get(edge.c_3()), copies.get(edge.d()));
	}
}
