/*
 * Stand-in for the point class of the outside geometry library b.h: x is d and y is c.
 */
package b.h;

public class f
{
	public double d;
	public double c;

	public f(double x, double y) {
		d = x;
		c = y;
	}
}
