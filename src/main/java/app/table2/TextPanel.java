/*
 * Editor component of TextCellEditor: a text field with the edit button beside it. It selects
 * its field's text when the dispatcher asks it to select all, and hands the focus and the keys
 * that the table passes to it on to its field.
 */
package app.table2;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

class TextPanel extends JPanel implements SelectAllEditor {

    private final JTextField textField;
    private final JButton editButton;

    TextPanel() {
        super(new BorderLayout());
        textField = new JTextField();
        editButton = EditorFactory.createButton(textField.getPreferredSize().height);
        add(textField, BorderLayout.CENTER);
        add(editButton, BorderLayout.EAST);
    }

    JButton getEditButton() {
        return editButton;
    }

    JTextField getTextField() {
        return textField;
    }

    public void selectAll() {
        textField.selectAll();
    }

    public void requestFocus() {
        textField.requestFocus();
    }

    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        Object action = textField.getInputMap().get(ks);
        return condition == WHEN_FOCUSED && action != null
                && SwingUtilities.notifyAction(textField.getActionMap().get(action), ks, e, textField, e.getModifiersEx());
    }
}
