/*
 * Paints the frame of a FramePainter around one node box.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Wraps one node box and a FramePainter as a Paintable: paint hands the graphics and the box to
 * paintFrame, and getBounds reports whatever computeBounds gives for that same box.
 */
class FramePaintable implements Paintable {
   private final FramePainter painter;
   private final Rectangle2D nodeBox;

   FramePaintable(FramePainter painter, Rectangle2D nodeBox) {
      this.painter = painter;
      this.nodeBox = nodeBox;
   }

   public void paint(Graphics2D g) {
      this.painter.paintFrame(g, this.nodeBox);
   }

   public Rectangle getBounds() {
      return this.painter.computeBounds(this.nodeBox);
   }
}
