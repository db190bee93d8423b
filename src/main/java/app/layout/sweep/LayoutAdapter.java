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

	private final CopyGraph outer;
     
	LayoutAdapter(CopyGraph outer)
	 {
		this.outer=outer;
	}
	
	public d a(j key,d node)
	 {
		return outer.copyNode(node);
	}
	
	public c a(j layout,d source,d target,c edge)
	 {
		return outer.copyEdge(edge);
	}
	
	public j a()
	 {
		return new CopyGraph(new ValueKeys());
	}
	
	public void a(j src,j target)
	 {}
		
	public void a(j key,j key1,Map map,Map map1)
	 {}
 }
