/*
 * Stand-in for the owner class of the outside geometry library b.h: the thing elements belong to.
 */
package b.h;

public class o
{
}
