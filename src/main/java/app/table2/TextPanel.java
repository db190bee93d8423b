/*
 * Editor component of TextCellEditor: a text field with the edit button beside it. It selects
 * its field's text when the dispatcher asks it to select all.
 */
package app.table2;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

class TextPanel extends JPanel implements SelectAllEditor {

    private final JTextField textField;
    private final JButton editButton;

    TextPanel() {
        super(new BorderLayout());
        textField = new JTextField();
        editButton = EditorFactory.createButton(textField.getPreferredSize().height);
        add(textField, "Center");
        add(editButton, "East");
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
}
