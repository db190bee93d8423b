/*
 * Stand-in for the graph copy callback interface of the outside library b.c: a copier asks it for
 * the new graph, for copies of each node and edge, and tells it before and after the copy.
 */
package b.c;

import b.f.c;
import b.f.d;
import b.f.j;

import java.util.Map;

public interface a5
{
	d a(j graph, d node);

	c a(j graph, d source, d target, c edge);

	j a();

	void a(j source, j target);

	void a(j source, j target, Map nodeMap, Map edgeMap);
}
