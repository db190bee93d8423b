/*
 * Rectangle of a node in a layout graph: its position and size.
 */
package app.layout.sweep;

import java.awt.geom.Rectangle2D;

public class NodeLayout extends Rectangle2D.Double
{
	public NodeLayout(double x, double y, double width, double height) {
		super(x, y, width, height);
	}
}
