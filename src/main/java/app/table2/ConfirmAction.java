/*
 * OK of the value dialog: the dialog editor's value becomes the cell editor's value, the dialog
 * closes and editing stops, which stores the value and returns focus to the table.
 */
package app.table2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class ConfirmAction implements ActionListener {

    private final ItemCellEditor editor;
    private final ValueEditor dialogEditor;
    private final JDialog dialog;

    ConfirmAction(ItemCellEditor itemCellEditor, ValueEditor valueEditor, JDialog jdialog) {
        editor = itemCellEditor;
        dialogEditor = valueEditor;
        dialog = jdialog;
    }

    public void actionPerformed(ActionEvent actionevent) {
        editor.setValue(dialogEditor.getValue());
        dialog.dispose();
        editor.stopCellEditing();
    }
}
