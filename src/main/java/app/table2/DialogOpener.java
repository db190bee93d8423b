/*
 * Action of the button of an ItemCellEditor: it opens the editor's value dialog.
 */
package app.table2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOpener implements ActionListener {

    private final ItemCellEditor editor;

    DialogOpener(ItemCellEditor itemCellEditor) {
        editor = itemCellEditor;
    }

    public void actionPerformed(ActionEvent actionevent) {
        editor.openDialog();
    }
}
