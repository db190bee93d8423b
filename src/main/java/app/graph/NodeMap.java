/*
 * Data provider whose values can also be written; keyed by graph elements (edges, in the edge
 * group maps).
 */
package app.graph;

public interface NodeMap extends MapItem
{
	void set(Object key, Object value);

	void setBool(Object key, boolean value);
}
