/*
 * Direction in which an edge leaves its source or enters its target in a drawing; UNDEFINED when
 * the drawn segment has no direction.
 */
package app.direction;

public enum EdgeDirection
{
	UNDEFINED, NORTH, EAST, SOUTH, WEST
}
