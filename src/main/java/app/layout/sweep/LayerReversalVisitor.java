/*
 * Visitor that flags each visited edge whose source has a higher layer number than its target,
 * such as layer 3 to layer 1. Edges within one layer or pointing to a higher layer stay unmarked.
 */
package app.layout.sweep;

import b.f.A;
import b.f.c;
import b.f.d;
import b.f.i;

class LayerReversalVisitor extends b.d.z
 {

      private final i layerId;
	private final A reversedEdges;

	LayerReversalVisitor(i layerId, A reversedEdges)
	 {
		this.layerId = layerId;
		this.reversedEdges = reversedEdges;
	}
	
		    protected void a(c edge, d node, boolean outgoing)
		     {
		        // mark edges that point from a higher to a lower layer
		        if(layerId.getInt(edge.c_3())>layerId.getInt(edge.d()))
		        	reversedEdges.a(edge, true);
		    }

}
