/*
 * An edge drawn between the box of its source node and the box of its target node.
 */
package app.table;

import java.awt.geom.Rectangle2D;

public class EdgeFigure {
   final Rectangle2D sourceBox;
   final Rectangle2D targetBox;

   public EdgeFigure(Rectangle2D sourceBox, Rectangle2D targetBox) {
      this.sourceBox = sourceBox;
      this.targetBox = targetBox;
   }
}
