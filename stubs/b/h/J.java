/*
 * Stand-in for the geometry helper class of the outside library b.h: a forms the union of two
 * rectangles. A rectangle of negative width is empty and adds nothing.
 */
package b.h;

import java.awt.geom.Rectangle2D;

public class J
{
	/** Puts the union of r1 and r2 into dest, which may be one of them. */
	public static void a(Rectangle2D r1, Rectangle2D r2, Rectangle2D dest) {
		if (r1.getWidth() < 0) dest.setRect(r2);
		else if (r2.getWidth() < 0) dest.setRect(r1);
		else Rectangle2D.union(r1, r2, dest);
	}
}
