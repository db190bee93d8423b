/*
 * Stand-in for the edge direction class of the outside library b.base; only its type is used.
 */
package b.base;

public class EdgeDirection
{
}
