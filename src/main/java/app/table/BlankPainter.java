/*
 * Paints nothing and reports a negative-size bounds rectangle, so it covers no area.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class BlankPainter implements Paintable {
   public void paint(Graphics2D g) {
   }

   public Rectangle getBounds() {
      return new Rectangle(0, 0, -1, -1);
   }
}
