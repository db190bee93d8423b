/*
 * Passes focus that reaches the panel of an ItemCellEditor on to its button.
 */
package app.table2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;

class FocusRequestListener extends FocusAdapter {

    private final JButton button;

    FocusRequestListener(ItemCellEditor editor, JButton jbutton) {
        button = jbutton;
    }

    public void focusGained(FocusEvent focusevent) {
        button.requestFocus();
    }
}
