/*
 * Stand-in for the depth-first search class of the outside library b.d: a(edges) walks the graph
 * of the given edges depth-first and calls a(edge, node, outgoing) once for each edge, when it is
 * first reached from node; outgoing tells whether node is the edge's source.
 */
package b.d;

import b.f.c;
import b.f.d;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class z
{
	private final Map<d, List<c>> incident = new LinkedHashMap<d, List<c>>();
	private final Set<d> reached = new HashSet<d>();
	private final Set<c> seen = new HashSet<c>();

	public void a(List<? extends c> edges) {
		for (c edge : edges) {
			incident.computeIfAbsent(edge.c_3(), k -> new ArrayList<c>()).add(edge);
			incident.computeIfAbsent(edge.d(), k -> new ArrayList<c>()).add(edge);
		}
		for (d node : incident.keySet()) {
			if (reached.add(node)) visit(node);
		}
		incident.clear();
		reached.clear();
		seen.clear();
	}

	private void visit(d node) {
		for (c edge : incident.get(node)) {
			if (!seen.add(edge)) continue;
			boolean outgoing = edge.c_3() == node;
			a(edge, node, outgoing);
			d other = outgoing ? edge.d() : edge.c_3();
			if (reached.add(other)) visit(other);
		}
	}

	/** Called for each edge as it is reached; does nothing here. */
	protected void a(c edge, d node, boolean outgoing) {
	}
}
