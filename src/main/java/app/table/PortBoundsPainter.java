/*
 * Paints a dimension-style frame relating a node box to two extra bounds, boundA and boundB, and
 * reports the screen rectangle that frame occupies. computeBounds and paintFrame derive the same
 * range along the inherited direction, ending at the reference point. It starts 8 units beyond the
 * node edge farther from the reference point, or beyond the inherited min or max coordinate if
 * that lies further out. Across the range they span the node box extents and both bounds;
 * direction 0 puts the range on the x axis, and any other value puts it on y.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import b.base.EdgeDirection;

class PortBoundsPainter extends PortPainter implements FramePainter {
   protected final double boundA;
   protected final double boundB;

   public PortBoundsPainter(byte side, byte portType, EdgeDirection edgeDirection, double portCoordinate, double groupCoordinate, Object node, double sourceCoordinate, double boundA, double boundB) {
      super(side, portType, edgeDirection, portCoordinate, groupCoordinate, node, sourceCoordinate);
      this.boundA = boundA;
      this.boundB = boundB;
   }

   public Paintable createPainter(Rectangle2D nodeBox) {
      return new FramePaintable(this, nodeBox);
   }

   public Rectangle computeBounds(Rectangle2D nodeBox) {
      double paintAreaX2;
      double paintAreaX1;
      // Example for direction 0: node box x 100, y 50, width 40, height 20 (centre x 120),
      // reference x 200, min coordinate 90, boundA 40, boundB 90. Then x1 = min(100, 90) - 8 = 82
      // and x2 = max(100, 200) = 200. The cross extent runs from min(50, 70, 40, 90) = 40 to 90,
      // giving (82, 40, 118, 50), which is grown to (62, 20, 158, 90).
      if (this.getDirection() == 0) {
         if (nodeBox.getCenterX() < this.getReferencePoint().x) {
            paintAreaX1 = Math.min(nodeBox.getX(), this.getMinCoordinate()) - 8.0D;
            paintAreaX2 = Math.max(nodeBox.getX(), this.getReferencePoint().x);
         } else {
            paintAreaX2 = Math.min(nodeBox.getX() + nodeBox.getWidth(), this.getReferencePoint().x);
            paintAreaX1 = Math.max(nodeBox.getX() + nodeBox.getWidth(), this.getMaxCoordinate()) + 8.0D;
         }

         double minBound = this.boundA;
         double maxBound = this.boundB;
         double nodeBoxTop = nodeBox.getY();
         double nodeBoxBottom = nodeBox.getY() + nodeBox.getHeight();
         // Width uses abs because in the right-hand branch x1 is the larger value; the height is
         // set on the next line because it subtracts the y just computed.
         Rectangle2D.Double paintArea = new Rectangle2D.Double(Math.min(paintAreaX1, paintAreaX2), Math.min(Math.min(nodeBoxTop, nodeBoxBottom), Math.min(minBound, maxBound)), Math.abs(paintAreaX2 - paintAreaX1), 0.0D);
         paintArea.height = Math.max(Math.max(nodeBoxTop, nodeBoxBottom), Math.max(minBound, maxBound)) - paintArea.y;
         Rectangle paintBounds = paintArea.getBounds();
         // Adds a 20-unit margin on every side; Rectangle.grow moves the origin back as well as
         // enlarging the size.
         paintBounds.grow(20, 20);
         return paintBounds;
      } else {
         // Same computation with the axes swapped: the range lies on y, and the cross extent spans
         // the node box's left and right edges and the two bounds.
         double minBound = this.boundA;
         double maxBound = this.boundB;
         paintAreaX1 = nodeBox.getX();
         paintAreaX2 = nodeBox.getX() + nodeBox.getWidth();
         double paintAreaY1;
         double paintAreaY2;
         if (nodeBox.getCenterY() < this.getReferencePoint().y) {
            paintAreaY1 = Math.min(nodeBox.getY(), this.getMinCoordinate()) - 8.0D;
            paintAreaY2 = Math.max(nodeBox.getY(), this.getReferencePoint().y);
         } else {
            paintAreaY2 = Math.min(nodeBox.getY() + nodeBox.getHeight(), this.getReferencePoint().y);
            paintAreaY1 = Math.max(nodeBox.getY() + nodeBox.getHeight(), this.getMaxCoordinate()) + 8.0D;
         }

         Rectangle2D.Double paintArea = new Rectangle2D.Double(Math.min(Math.min(paintAreaX1, paintAreaX2), Math.min(minBound, maxBound)), Math.min(paintAreaY1, paintAreaY2), 0.0D, Math.abs(paintAreaY2 - paintAreaY1));
         paintArea.width = Math.max(Math.max(paintAreaX1, paintAreaX2), Math.max(minBound, maxBound)) - paintArea.x;
         Rectangle paintBounds = paintArea.getBounds();
         paintBounds.grow(20, 20);
         return paintBounds;
      }
   }

   // The range runs along the painting direction; the node box extents run across it.
   public void paintFrame(Graphics2D g2d, Rectangle2D nodeBox) {
      double rangeStart;
      double rangeEnd;
      double minBound;
      double maxBound;
      double nodeBoxStart;
      double nodeBoxEnd;
      // This range logic repeats computeBounds exactly; a change to one must be mirrored in the
      // other or the reported bounds stop covering what is painted.
      if (this.getDirection() == 0) {
         if (nodeBox.getCenterX() < this.getReferencePoint().x) {
            rangeStart = Math.min(nodeBox.getX(), this.getMinCoordinate()) - 8.0D;
            rangeEnd = Math.max(nodeBox.getX(), this.getReferencePoint().x);
         } else {
            rangeEnd = Math.min(nodeBox.getX() + nodeBox.getWidth(), this.getReferencePoint().x);
            rangeStart = Math.max(nodeBox.getX() + nodeBox.getWidth(), this.getMaxCoordinate()) + 8.0D;
         }

         minBound = this.boundA;
         maxBound = this.boundB;
         nodeBoxStart = nodeBox.getY();
         nodeBoxEnd = nodeBox.getY() + nodeBox.getHeight();
      } else {
         minBound = this.boundA;
         maxBound = this.boundB;
         nodeBoxStart = nodeBox.getX();
         nodeBoxEnd = nodeBox.getX() + nodeBox.getWidth();
         if (nodeBox.getCenterY() < this.getReferencePoint().y) {
            rangeStart = Math.min(nodeBox.getY(), this.getMinCoordinate()) - 8.0D;
            rangeEnd = Math.max(nodeBox.getY(), this.getReferencePoint().y);
         } else {
            rangeEnd = Math.min(nodeBox.getY() + nodeBox.getHeight(), this.getReferencePoint().y);
            rangeStart = Math.max(nodeBox.getY() + nodeBox.getHeight(), this.getMaxCoordinate()) + 8.0D;
         }
      }

      // Four parallel lines cross the range at each bound and each node edge. Connectors at
      // rangeStart then join minBound to the node's start edge and the node's end edge to
      // maxBound.
      if (this.getDirection() == 0) {
         g2d.draw(new Line2D.Double(rangeStart, minBound, rangeEnd, minBound));
         g2d.draw(new Line2D.Double(rangeStart, maxBound, rangeEnd, maxBound));
         g2d.draw(new Line2D.Double(rangeStart, nodeBoxStart, rangeEnd, nodeBoxStart));
         g2d.draw(new Line2D.Double(rangeStart, nodeBoxEnd, rangeEnd, nodeBoxEnd));
         PaintUtil.drawConnector(g2d, rangeStart, minBound, rangeStart, nodeBoxStart);
         PaintUtil.drawConnector(g2d, rangeStart, nodeBoxEnd, rangeStart, maxBound);
      } else {
         g2d.draw(new Line2D.Double(minBound, rangeStart, minBound, rangeEnd));
         g2d.draw(new Line2D.Double(maxBound, rangeStart, maxBound, rangeEnd));
         g2d.draw(new Line2D.Double(nodeBoxStart, rangeStart, nodeBoxStart, rangeEnd));
         g2d.draw(new Line2D.Double(nodeBoxEnd, rangeStart, nodeBoxEnd, rangeEnd));
         PaintUtil.drawConnector(g2d, minBound, rangeStart, nodeBoxStart, rangeStart);
         PaintUtil.drawConnector(g2d, maxBound, rangeStart, nodeBoxEnd, rangeStart);
      }

   }
}
