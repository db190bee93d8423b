/*
 * Stand-in for a point value of the outside geometry library b.h that a stored object can be
 * resolved to: a gives the object back as such a value, or null when it is none.
 */
package b.h;

public class g extends f
{
	public g(double x, double y) {
		super(x, y);
	}

	public static g a(Object o) {
		return o instanceof g ? (g) o : null;
	}
}
