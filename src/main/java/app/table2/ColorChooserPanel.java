/*
 * Panel showing a button for choosing a colour, with the colour currently selected.
 */
package app.table2;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JPanel;

class ColorChooserPanel extends JPanel {
    private final JButton button = new JButton();
    private final Color selected;

    ColorChooserPanel(Color selected) {
        this.selected = selected;
        add(button);
    }

    Object getSelectedValue() {
        return selected;
    }

    static JButton buttonOf(ColorChooserPanel panel) {
        return panel.button;
    }
}
