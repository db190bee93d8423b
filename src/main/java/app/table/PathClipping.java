/*
 * Clips the path of an edge at the borders of its source and target node boxes. The path comes in
 * running from the source port through the bends to the target port; it is replaced by its part
 * between the borders, and srcPoint and tgtPoint receive the new ends. Where the path leaves the
 * source box more than once, cutting keeps what follows the last exit up to the first entry into
 * the target box, and non-cutting keeps all from the first exit to the last entry; for a straight
 * path the two agree. Curves are followed within the given flatness. An end whose port lies
 * outside its box stays as it is. The result has PATH set when a part of the path remains, plus
 * SOURCE_CLIPPED and TARGET_CLIPPED for the ends clipped; it is 0, and the path is emptied, when
 * no part runs between the boxes.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

final class PathClipping {
   static final byte PATH = 1;
   static final byte SOURCE_CLIPPED = 2;
   static final byte TARGET_CLIPPED = 4;

   static byte clip(EdgeFigure edge, GeneralPath path, Point2D srcPoint, Point2D tgtPoint) {
      return clip(edge, path, srcPoint, tgtPoint, 1.0D, true);
   }

   static byte clipCutting(EdgeFigure edge, GeneralPath path, Point2D srcPoint, Point2D tgtPoint, double flatness) {
      return clip(edge, path, srcPoint, tgtPoint, flatness, true);
   }

   static byte clipNonCutting(EdgeFigure edge, GeneralPath path, Point2D srcPoint, Point2D tgtPoint, double flatness) {
      return clip(edge, path, srcPoint, tgtPoint, flatness, false);
   }

   // A place on the path is i + t: the fraction t along the segment from point i to point i + 1.
   private static byte clip(EdgeFigure edge, GeneralPath path, Point2D srcPoint, Point2D tgtPoint, double flatness, boolean cutting) {
      List<Point2D> p = new ArrayList<Point2D>();
      double[] c = new double[6];
      for (PathIterator it = path.getPathIterator(null, flatness); !it.isDone(); it.next()) {
         it.currentSegment(c);
         p.add(new Point2D.Double(c[0], c[1]));
      }
      int n = p.size() - 1;
      Rectangle2D src = edge.sourceBox;
      Rectangle2D tgt = edge.targetBox;
      double start = 0.0D;
      double end = n;
      byte result = PATH;
      if (src.contains(p.get(0))) {
         start = -1.0D;
         for (int i = 0; i < n; i++) {
            if (src.contains(p.get(i)) && !src.contains(p.get(i + 1)) && (start < 0.0D || cutting)) {
               start = i + exit(p.get(i), p.get(i + 1), src);
            }
         }
         result |= SOURCE_CLIPPED;
      }
      if (start >= 0.0D && tgt.contains(p.get(n))) {
         end = -1.0D;
         for (int i = (int)start; i < n; i++) {
            if (!tgt.contains(p.get(i)) && tgt.contains(p.get(i + 1)) && (end < 0.0D || !cutting)) {
               double entry = i + 1 - exit(p.get(i + 1), p.get(i), tgt);
               if (entry > start) {
                  end = entry;
               }
            }
         }
         result |= TARGET_CLIPPED;
      }
      path.reset();
      if (start < 0.0D || end <= start) {
         return 0;
      }
      Point2D from = at(p, start);
      Point2D to = at(p, end);
      path.moveTo(from.getX(), from.getY());
      for (int i = (int)start + 1; i < end; i++) {
         path.lineTo(p.get(i).getX(), p.get(i).getY());
      }
      path.lineTo(to.getX(), to.getY());
      srcPoint.setLocation(from);
      tgtPoint.setLocation(to);
      return result;
   }

   // The fraction of the way from a, inside the box, to b, outside it, at which the box is left.
   private static double exit(Point2D a, Point2D b, Rectangle2D box) {
      double dx = b.getX() - a.getX();
      double dy = b.getY() - a.getY();
      double t = 1.0D;
      if (dx != 0.0D) {
         t = Math.min(t, ((dx > 0.0D ? box.getMaxX() : box.getX()) - a.getX()) / dx);
      }
      if (dy != 0.0D) {
         t = Math.min(t, ((dy > 0.0D ? box.getMaxY() : box.getY()) - a.getY()) / dy);
      }
      return t;
   }

   private static Point2D at(List<Point2D> p, double place) {
      int i = Math.min((int)place, p.size() - 2);
      double t = place - i;
      Point2D a = p.get(i);
      Point2D b = p.get(i + 1);
      return new Point2D.Double(a.getX() + t * (b.getX() - a.getX()), a.getY() + t * (b.getY() - a.getY()));
   }
}
