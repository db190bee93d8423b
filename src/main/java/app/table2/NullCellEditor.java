/*
 * Cell editor that edits nothing: no component and a null value. EditorDispatcher starts with it
 * so that stop, cancel and value requests have a target before the first edit.
 */
package app.table2;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

class NullCellEditor extends AbstractCellEditor implements TableCellEditor {

    public Object getCellEditorValue() {
        return null;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        return null;
    }
}
