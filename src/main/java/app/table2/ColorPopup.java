/*
 * Popup menu holding a colour chooser, for picking a colour.
 */
package app.table2;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JPopupMenu;

class ColorPopup {
    private final JColorChooser chooser = new JColorChooser();
    private final JPopupMenu menu = new JPopupMenu();

    ColorPopup() {
        menu.add(chooser);
    }

    void setColor(Color color) {
        chooser.setColor(color);
    }

    JPopupMenu getPopupMenu() {
        return menu;
    }
}
