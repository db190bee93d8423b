/*
 * Stand-in for the graph class of the outside graph library b.f: it holds its nodes and edges in
 * creation order. Nodes and edges register themselves when they are constructed.
 */
package b.f;

import java.util.ArrayList;
import java.util.List;

public class j
{
	protected final List<d> nodes = new ArrayList<d>();
	protected final List<c> edges = new ArrayList<c>();
}
