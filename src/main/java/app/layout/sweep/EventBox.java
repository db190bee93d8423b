/*
 * Box collected during the sweep: its bounds, which start empty and grow by node rectangles and
 * edge points, and the nodes and edge events it holds.
 */
package app.layout.sweep;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

class EventBox
{
	final Rectangle2D.Double bounds = new Rectangle2D.Double(0, 0, -1, -1);
	final List edgeEvents = new ArrayList();
	final List nodes = new ArrayList();
}
