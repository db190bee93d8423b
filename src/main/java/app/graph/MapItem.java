/*
 * Data provider registered on a graph under a key: answers a value or a flag for a graph element.
 */
package app.graph;

public interface MapItem
{
	Object get(Object key);

	boolean getBool(Object key);
}
