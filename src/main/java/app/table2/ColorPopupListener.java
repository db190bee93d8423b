/*
 * On an action, copies the chooser panel's selected color into the popup and shows the popup menu
 * just below the chooser's button, aligned with the button's left edge.
 */
package app.table2;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorPopupListener implements ActionListener {
    private final ColorPopup popup;
    private final ColorChooserPanel chooser;

    ColorPopupListener(ColorChooserPanel colorchooserpanel, ColorPopup colorpopup) {
        chooser = colorchooserpanel;
        popup = colorpopup;
    }

    public void actionPerformed(ActionEvent actionevent) {
            popup.setColor((Color) chooser.getSelectedValue());
            // A y offset equal to the button's height places the menu directly under the button.
            popup.getPopupMenu().show(ColorChooserPanel.buttonOf(chooser), 0, ColorChooserPanel.buttonOf(chooser).getHeight());
    }
}
