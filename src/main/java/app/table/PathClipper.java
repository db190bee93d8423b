/*
 * Clips the path of an edge at its source and target node boxes.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public interface PathClipper {
   byte calculateClip(EdgeFigure edge, PointList points, GeneralPath path, Point2D srcPoint, Point2D tgtPoint);
}
