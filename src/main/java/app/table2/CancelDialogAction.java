/*
 * Cancel of the value dialog: the dialog closes, editing is canceled so the old value stays, and
 * focus returns to the table.
 */
package app.table2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class CancelDialogAction implements ActionListener {

    private final ItemCellEditor editor;
    private final JDialog dialog;

    CancelDialogAction(ItemCellEditor itemCellEditor, JDialog jdialog) {
        editor = itemCellEditor;
        dialog = jdialog;
    }

    public void actionPerformed(ActionEvent actionevent) {
        dialog.dispose();
        editor.cancelCellEditing();
        ItemCellEditor.requestTableFocus(editor);
    }
}
