/*
 * Stand-in for the node map interface of the outside graph library b.f: answers an int for a node.
 */
package b.f;

public interface i
{
	int getInt(Object key);
}
