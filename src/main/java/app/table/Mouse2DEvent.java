/*
 * Carries one mouse event in double-precision coordinates together with an optional target object.
 * The id, time, modifiers, button, click count and popup flag come either from explicit arguments
 * or from an AWT MouseEvent. All fields are final, and toString names the event kind from its id.
 */
package app.table;

import java.awt.event.MouseEvent;
import java.util.EventObject;

public class Mouse2DEvent extends EventObject {
   private final Object target;
   private final double x;
   private final double y;
   private final int eventId;
   private final long when;
   private final int modifiers;
   private final int button;
   private final int clickCount;
   private final boolean popupTrigger;
   /**
    * These ids equal the matching java.awt.event.MouseEvent constants, so ids copied from an AWT
    * event by the MouseEvent-based constructors compare directly against them.
    */
   public static final int MOUSE_PRESSED = 501;
   public static final int MOUSE_DRAGGED = 506;
   public static final int MOUSE_RELEASED = 502;
   public static final int MOUSE_CLICKED = 500;
   public static final int MOUSE_ENTERED = 504;
   public static final int MOUSE_EXITED = 505;
   public static final int MOUSE_MOVED = 503;

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public int getId() {
      return this.eventId;
   }

   public long getWhen() {
      return this.when;
   }

   public int getModifiers() {
      return this.modifiers;
   }

   public int getButton() {
      return this.button;
   }

   public int getClickCount() {
      return this.clickCount;
   }

   public boolean isPopupTrigger() {
      return this.popupTrigger;
   }

   public Object getTarget() {
      return this.target;
   }

   /**
    * Leaves the target null, as the two-coordinate MouseEvent constructor also does.
    */
   public Mouse2DEvent(Object source, int eventId, long when, int modifiers, double x, double y, int button, int clickCount, boolean popupTrigger) {
      this(source, null, eventId, when, modifiers, x, y, button, clickCount, popupTrigger);
   }

   public Mouse2DEvent(Object source, Object target, int eventId, long when, int modifiers, double x, double y, int button, int clickCount, boolean popupTrigger) {
      super(source);
      this.target = target;
      this.y = y;
      this.x = x;
      this.eventId = eventId;
      this.when = when;
      this.modifiers = modifiers;
      this.button = button;
      this.clickCount = clickCount;
      this.popupTrigger = popupTrigger;
   }

   public Mouse2DEvent(Object source, double x, double y, MouseEvent event) {
      this(source, null, x, y, event);
   }

   /**
    * Only the coordinates come from the caller; everything else is read from the AWT event.
    * Modifiers come from getModifiersEx, so they hold extended modifier bits rather than the older
    * getModifiers mask.
    */
   public Mouse2DEvent(Object source, Object target, double x, double y, MouseEvent event) {
      this(source, target, event.getID(), event.getWhen(), event.getModifiersEx(), x, y, event.getButton(), event.getClickCount(), event.isPopupTrigger());
   }

   public String toString() {
      String id;
      switch(this.eventId) {
      case MOUSE_CLICKED:
         id = "MOUSE_CLICKED";
         break;
      case MOUSE_PRESSED:
         id = "MOUSE_PRESSED";
         break;
      case MOUSE_RELEASED:
         id = "MOUSE_RELEASED";
         break;
      case MOUSE_MOVED:
         id = "MOUSE_MOVED";
         break;
      case MOUSE_ENTERED:
         id = "MOUSE_ENTERED";
         break;
      case MOUSE_EXITED:
         id = "MOUSE_EXITED";
         break;
      case MOUSE_DRAGGED:
         id = "MOUSE_DRAGGED";
         break;
      // Any other id, such as the AWT mouse wheel id 507, prints as unknown while the other fields
      // still show their raw values.
      default:
         id = "unknown";
      }

      return "Mouse2DEvent[x=" + this.x + ", y=" + this.y + ", id=" + id + ", when=" + this.when + ", modifiers=" + this.modifiers + ", button=" + this.button + ", clickCount=" + this.clickCount + ", popupTrigger=" + this.popupTrigger + "]";
   }
}
