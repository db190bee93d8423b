/*
 * Action of the edit button of a TextCellEditor: it ends editing the way the table does.
 */
package app.table2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopEditAction implements ActionListener {

    private final TextCellEditor editor;

    StopEditAction(TextCellEditor textCellEditor) {
        editor = textCellEditor;
    }

    public void actionPerformed(ActionEvent actionevent) {
        editor.stopCellEditing();
    }
}
