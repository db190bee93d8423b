/*
 * Painter of a frame around a node box, with the bounds that frame takes.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

interface FramePainter {
   Rectangle computeBounds(Rectangle2D nodeBox);

   void paintFrame(Graphics2D g2d, Rectangle2D nodeBox);
}
