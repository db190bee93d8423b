/*
 * Stand-in for the edge map interface of the outside graph library b.f: stores a flag for an edge.
 */
package b.f;

public interface A
{
	void a(Object key, boolean value);
}
