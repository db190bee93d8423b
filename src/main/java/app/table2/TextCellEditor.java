/*
 * String-value variant of the item editor: a single-line string is edited in the text field of a
 * TextPanel, while non-strings and text with a line break are shown read-only in a label.
 * usingLabel records which component was returned, and stopping and getCellEditorValue depend on
 * it. In label mode the held value is committed unchanged; otherwise the field's text must pass
 * the option's value filter before it becomes the held value.
 */
package app.table2;

import java.awt.Component;
import java.lang.ref.WeakReference;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Table cell editor dedicated to string based values.  It renders the string editing
 * panel directly or swaps to a label when the value is not a string or the text spans
 * multiple lines.
 */
class TextCellEditor extends ItemCellEditor {

    private JLabel messageLabel;
    private TextPanel editorPanel;
    /**
     * True only while the last returned component was the label.
     */
    private boolean usingLabel;
    private final EditorFactory factory;

    public TextCellEditor(EditorFactory editorFactory) {
        super(editorFactory);
        factory = editorFactory;
        usingLabel = false;
        editorPanel = new TextPanel();
        messageLabel = new EditorLabel();
        editorPanel.getEditButton().addActionListener(new StopEditAction(this));
        editorPanel.getTextField().addActionListener(new TextCommitAction(this, editorFactory));
    }

    public Component getTableCellEditorComponent(JTable jtable,
            Object cellValue,
            boolean isSelected,
            int rowIndex,
            int columnIndex) {
        tableRef = new WeakReference(jtable);
        usingLabel = false;
        // Non-null values that are not strings go straight to the label; null falls through and is
        // edited as text.
        if (!(cellValue instanceof String) && cellValue != null) {
            messageLabel.setText(toDisplayText(cellValue));
            EditorFactory.applyFont(item, messageLabel, jtable.getFont());
            messageLabel.setBackground(jtable.getBackground());
            jtable.repaint(jtable.getCellRect(rowIndex, columnIndex, false));
            usingLabel = true;
            return messageLabel;
        }
        // An unset item starts with an empty field instead of the display text.
        String displayText = item.isUnset() ? "" : toDisplayText(cellValue);
        if (isMultiLine(cellValue)) {
            EditorFactory.applyFont(item, messageLabel, jtable.getFont());
            messageLabel.setBackground(jtable.getBackground());
            jtable.repaint(jtable.getCellRect(rowIndex, columnIndex, false));
            messageLabel.setText(displayText);
            usingLabel = true;
            // Deferred with invokeLater, so the runnable runs after this method has returned the
            // label to the table.
            SwingUtilities.invokeLater(new FocusRunnable(this));
            return messageLabel;
        }
        editorPanel.getTextField().setText(displayText);
        if (isSelectAllOnFocus() &&editorPanel.getTextField().isEditable())
        {
            editorPanel.getTextField().selectAll();
        }
        EditorFactory.applyFont(item, editorPanel.getTextField(), jtable.getFont());
        editorPanel.getTextField().setBackground(jtable.getBackground());
        jtable.repaint(jtable.getCellRect(rowIndex, columnIndex, false));
        return editorPanel;
    }

    private boolean isMultiLine(Object cellValue) {
        if (cellValue != null && (cellValue instanceof String)) {
            // Any newline character makes the value multi-line; null and non-strings never count
            // as multi-line.
            return ((String)cellValue).indexOf('\n') >= 0;
        } else {
            return false;
        }
    }

    /**
     * Keeps the text field in step with the held value.
     */
    void setValue(Object newValue) {
        super.setValue(newValue);
        editorPanel.getTextField().setText(toDisplayText(newValue));
    }

    public boolean stopCellEditing() {
        if (usingLabel) {
            item.setValue(value);
            return finishEditing();
        }
        String s = editorPanel.getTextField().getText();
        // Rejected text keeps the editor open, because returning false tells the table the edit
        // did not stop.
        if (!isAcceptable(s)) {
            return false;
        } else {
            value = s;
            if (Option.controlFlag)
                return false;
        }
        item.setValue(value);
        return finishEditing();
    }

    public void setItem(ValueEditor editor) {
        super.setItem(editor);
        // An unset item gets an empty string as its held value, matching the empty field.
        if (editor.isUnset())
            value = "";
    }

    /**
     * In text mode the live field text is reported, not the held value.
     */
    public Object getCellEditorValue() {
        if (usingLabel)
            return value;
        else
            return editorPanel.getTextField().getText();
    }

    private boolean isSelectAllOnFocus() {
        ValueEditor editor = getItem();
        Option option = editor.getOption();
        // Without an option, text is never preselected.
        if (option == null) {
            return false;
        }
        return Boolean.TRUE.equals(option.getProperty("ItemEditor.selectTextOnFocusGained"));
    }

    static TextPanel getEditorPanel(TextCellEditor editor) {
        return editor.editorPanel;
    }

}
