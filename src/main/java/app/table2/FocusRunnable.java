/*
 * Run after a TextCellEditor has shown its read-only label: the label takes no keys, so focus
 * goes back to the table.
 */
package app.table2;

class FocusRunnable implements Runnable {

    private final TextCellEditor editor;

    FocusRunnable(TextCellEditor textCellEditor) {
        editor = textCellEditor;
    }

    public void run() {
        ItemCellEditor.requestTableFocus(editor);
    }
}
