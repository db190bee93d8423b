/*
 * Stand-in for the data provider interface of the outside graph library b.f: answers a value for a
 * key such as a node or an edge.
 */
package b.f;

public interface h
{
	Object get(Object key);
}
