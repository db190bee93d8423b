/*
 * Tests of clipping an edge path at its node boxes, with and without bends, cutting and
 * non-cutting.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

public class EdgeClipperTest {
   /**
    * The source box spans x and y 0 to 20, the target box x 100 to 120 and y 40 to 60.
    */
   private final EdgeFigure edge = new EdgeFigure(new Rectangle2D.Double(0, 0, 20, 20), new Rectangle2D.Double(100, 40, 20, 20));
   /**
    * Out-parameters that calculateClip fills with the clipped end points; each call overwrites
    * them.
    */
   private final Point2D src = new Point2D.Double();
   private final Point2D tgt = new Point2D.Double();

   private static GeneralPath path(double... xy) {
      GeneralPath path = new GeneralPath();
      path.moveTo(xy[0], xy[1]);
      for (int i = 2; i < xy.length; i += 2) {
         path.lineTo(xy[i], xy[i + 1]);
      }
      return path;
   }

   /**
    * Counts the path's segments, the opening moveTo included.
    */
   private static int size(GeneralPath path) {
      int n = 0;
      for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
         n++;
      }
      return n;
   }

   private static void assertPoint(double x, double y, Point2D p) {
      assertEquals(x, p.getX(), 1e-9);
      assertEquals(y, p.getY(), 1e-9);
   }

   @Test
   public void straightPathIsClippedAtBothBoxes() {
      GeneralPath path = path(10, 10, 110, 50);
      assertEquals(7, new EdgeClipper().calculateClip(edge, new PointList(), path, src, tgt));
      // The line from (10, 10) to (110, 50) has slope 0.4: at the source edge x = 20 it is at y =
      // 10 + 10 × 0.4 = 14, at the target edge x = 100 at y = 46.
      assertPoint(20, 14, src);
      assertPoint(100, 46, tgt);
      assertEquals(2, size(path));
      // These boxes overlap on x 10 to 20; the result is 0 and the path is emptied.
      EdgeFigure overlapping = new EdgeFigure(new Rectangle2D.Double(0, 0, 20, 20), new Rectangle2D.Double(10, 0, 20, 20));
      path = path(5, 10, 25, 10);
      assertEquals(0, new EdgeClipper().calculateClip(overlapping, new PointList(), path, src, tgt));
      assertEquals(0, size(path));
   }

   @Test
   public void bentPathIsCutAtTheLastExitOrKeptFromTheFirst() {
      PointList bends = new PointList();
      bends.add(new Point2D.Double(40, 10));
      double[] points = {10, 10, 40, 10, 40, 15, 10, 15, 10, 50, 110, 50};
      GeneralPath path = path(points);
      // With true the source point is the last exit from the source box, where (10, 15) to (10,
      // 50) crosses y = 20, and three elements remain; the target point is where (10, 50) to (110,
      // 50) enters at x = 100.
      assertEquals(7, new EdgeClipper(true).calculateClip(edge, bends, path, src, tgt));
      assertPoint(10, 20, src);
      assertPoint(100, 50, tgt);
      assertEquals(3, size(path));
      path = path(points);
      // With false it is the first exit, where the segment to (40, 10) crosses x = 20, and the
      // path keeps six elements.
      assertEquals(7, new EdgeClipper(false).calculateClip(edge, bends, path, src, tgt));
      assertPoint(20, 10, src);
      assertPoint(100, 50, tgt);
      assertEquals(6, size(path));
   }

   @Test
   public void portOutsideItsBoxIsKept() {
      GeneralPath path = path(30, 10, 110, 50);
      // The start (30, 10) lies outside the source box, so src keeps it and only the target clip
      // is reported with PATH.
      assertEquals(PathClipping.PATH | PathClipping.TARGET_CLIPPED, new EdgeClipper().calculateClip(edge, new PointList(), path, src, tgt));
      assertPoint(30, 10, src);
   }
}
