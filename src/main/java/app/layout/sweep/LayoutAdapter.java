/*
 * Answers the b.c.a5 callbacks. Node and edge copies go to the CopyGraph given at construction, a
 * request for a new graph yields a fresh CopyGraph over new ValueKeys, and the two remaining
 * callbacks do nothing.
 */
package app.layout.sweep;

import b.f.c;
import b.f.d;
import b.f.j;

import java.util.Map;

class LayoutAdapter implements b.c.a5
 {

	private final CopyGraph copyGraph;
     
	LayoutAdapter(CopyGraph copyGraph)
	 {
		this.copyGraph=copyGraph;
	}
	
	public d a(j graph,d node)
	 {
		return copyGraph.copyNode(node);
	}
	
	public c a(j graph,d source,d target,c edge)
	 {
		return copyGraph.copyEdge(edge);
	}
	
	public j a()
	 {
		return new CopyGraph(new ValueKeys());
	}
	
	public void a(j source,j target)
	 {}
		
	public void a(j source,j target,Map nodeMap,Map edgeMap)
	 {}
 }
