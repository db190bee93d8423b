/*
 * Chooses how an edge path is clipped at its source and target points, delegating to PathClipping:
 * plain clipping when the point list is empty, otherwise the cutting or non-cutting variant with a
 * ratio of 0.75.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class EdgeClipper implements PathClipper {
   private static final double ARROW_RATIO = 0.75D;
   private boolean cutting;

   public EdgeClipper() {
      this(true);
   }

   public EdgeClipper(boolean cutting) {
      this.cutting = cutting;
   }

   public boolean isCutting() {
      return this.cutting;
   }

   public void setCutting(boolean cutting) {
      this.cutting = cutting;
   }

   /**
    * The cutting flag has no effect for an empty point list; it starts as true with the
    * no-argument constructor and setCutting may change it between calls.
    */
   public byte calculateClip(EdgeFigure edge, PointList points, GeneralPath path, Point2D srcPoint, Point2D tgtPoint) {
      if (points.isEmpty()) {
         return PathClipping.clip(edge, path, srcPoint, tgtPoint);
      } else {
         return this.isCutting() ? PathClipping.clipCutting(edge, path, srcPoint, tgtPoint, ARROW_RATIO) : PathClipping.clipNonCutting(edge, path, srcPoint, tgtPoint, ARROW_RATIO);
      }
   }
}
