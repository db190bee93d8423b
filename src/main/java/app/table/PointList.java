/*
 * The bend points of an edge.
 */
package app.table;

import java.awt.geom.Point2D;
import java.util.ArrayList;

public class PointList extends ArrayList<Point2D> {
}
