/*
 * Table model of the option table: one row per option of the context's configuration, with the
 * option's label and the ItemCell that edits its value. Only value cells are editable, and a
 * value the table stores goes into the cell, which converts text and writes the option.
 */
package app.table2;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

class ItemTableModel extends AbstractTableModel {

    private final ItemContext context;
    private final List cells = new ArrayList();

    ItemTableModel(ItemContext itemContext, OptionProperties loader) {
        context = itemContext;
        ConfigurationGroup group = itemContext.getConfiguration();
        for (int i = 0; i < group.size(); i++) {
            cells.add(loader.createEditor(group.get(i)));
        }
    }

    ItemContext getContext() {
        return context;
    }

    public int getRowCount() {
        return cells.size();
    }

    public int getColumnCount() {
        return 2;
    }

    public Object getValueAt(int row, int column) {
        ItemCell cell = (ItemCell) cells.get(row);
        return column == 0 ? cell.getOption().getDisplayName() : cell;
    }

    public boolean isCellEditable(int row, int column) {
        return column == 1;
    }

    public void setValueAt(Object value, int row, int column) {
        ((ItemCell) cells.get(row)).setValue(value);
        fireTableCellUpdated(row, column);
    }
}
