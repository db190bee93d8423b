/*
 * Tests of the 2D mouse event made from an AWT mouse event or from plain values.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import org.junit.Test;

public class Mouse2DEventTest {
   @Test
   public void takesCoordinatesFromCallerAndTheRestFromAwtEvent() {
      MouseEvent awt = new MouseEvent(new JPanel(), MouseEvent.MOUSE_PRESSED, 42L, InputEvent.SHIFT_DOWN_MASK, 3, 4, 2, true, MouseEvent.BUTTON1);
      // Position comes from the caller's 1.5 and 2.5, not the AWT event's 3 and 4; time,
      // modifiers, button, click count and popup flag come from the AWT event.
      Mouse2DEvent event = new Mouse2DEvent("view", "node", 1.5, 2.5, awt);
      assertEquals("view", event.getSource());
      assertEquals("node", event.getTarget());
      assertEquals(1.5, event.getX(), 0);
      assertEquals(2.5, event.getY(), 0);
      assertEquals(Mouse2DEvent.MOUSE_PRESSED, event.getId());
      assertEquals(42L, event.getWhen());
      assertEquals(InputEvent.SHIFT_DOWN_MASK, event.getModifiers());
      assertEquals(MouseEvent.BUTTON1, event.getButton());
      assertEquals(2, event.getClickCount());
      assertTrue(event.isPopupTrigger());
      // toString spells a known id by its name.
      assertTrue(event.toString().contains("id=MOUSE_PRESSED"));
   }

   @Test
   public void otherIdsPrintAsUnknown() {
      // The plain-values form takes no target, so getTarget is null; the wheel id has no name in
      // toString and prints as unknown.
      Mouse2DEvent wheel = new Mouse2DEvent("view", MouseEvent.MOUSE_WHEEL, 0L, 0, 0, 0, 0, 0, false);
      assertNull(wheel.getTarget());
      assertTrue(wheel.toString().contains("id=unknown"));
   }
}
