/*
 * Enter in the text field of a TextCellEditor: editing ends through stopCellEditing, so a value
 * filter that rejects the text keeps the editor open; the rejected text is then selected for
 * retyping.
 */
package app.table2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextCommitAction implements ActionListener {

    private final TextCellEditor editor;

    TextCommitAction(TextCellEditor textCellEditor, EditorFactory factory) {
        editor = textCellEditor;
    }

    public void actionPerformed(ActionEvent actionevent) {
        if (!editor.stopCellEditing()) {
            TextCellEditor.getEditorPanel(editor).getTextField().selectAll();
        }
    }
}
