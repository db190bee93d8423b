/*
 * Routes JTable cell editing for item cells to a per-key TableCellEditor taken from a registry
 * that registerEditor fills. getTableCellEditorComponent detaches the previous active editor and
 * looks up the editor for the cell's option key. It then attaches one shared forwarding listener
 * to that editor, feeds it the cell value, optionally selects its text and returns its component.
 * Stop, cancel and value requests go to whichever editor is active. The table's own listeners are
 * kept in a separate list and notified by the private fire methods, which other classes reach
 * through the static notifyCanceled and notifyStopped hooks.
 */
package app.table2;

import app.io.DataStore;
import app.io.StoreFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * Forwards cell editing to the editor registered for the key of the edited item's option.
 */
final class EditorDispatcher implements TableCellEditor {
    /**
     * Maps the key string from ItemContext.editorKey to the editor used for options with that key;
     * a later registration for the same key replaces the earlier one.
     */
    final Map editorsByType;
    /**
     * Optional map read for "ItemEditor.selectTextOnFocusGained"; when it is null, the cell's own
     * attribute decides text selection instead.
     */
    Map settings;

    final DataStore store;
    /**
     * Starts as a NullCellEditor so that cancel, stop and getCellEditorValue have a target before
     * the first edit; it is cleared at the start of each getTableCellEditorComponent call and
     * replaced only when an editor is found.
     */
    TableCellEditor activeEditor;
    /**
     * Listeners registered on this dispatcher itself; they receive events whose source is the
     * dispatcher, not the inner editor.
     */
    private List listeners = new ArrayList();
    /**
     * One bridge listener that is moved from editor to editor, so only the current active editor
     * is connected to this dispatcher.
     */
    private CellEditorListener forwardingListener;

    public EditorDispatcher(Map map) {
        settings = map;
        editorsByType = new HashMap();
        store = StoreFactory.create();
        activeEditor = new NullCellEditor();
        forwardingListener = new EditorEventBridge(this);
    }

    /**
     * An editor stored on the option under ItemContext.editorPropertyKey() takes precedence over
     * the editor argument; if neither is present, nothing is registered and any existing entry for
     * the key stays in place.
     */
    public void registerEditor(Option option, TableCellEditor editor) {
        String key = ItemContext.editorKey(option);
        Object delegate = option.getProperty(ItemContext.editorPropertyKey());
        TableCellEditor cellEditor = null;
        if (delegate instanceof TableCellEditor) {
            cellEditor = (TableCellEditor) delegate;
        } else {
            if (editor != null) {
                cellEditor = editor;
            }
        }
        if (cellEditor != null) {
            editorsByType.put(key, cellEditor);
        }
    }

    /**
     * Clears the map of registered TableCellEditors.
     */
    public void clearEditors() {
        editorsByType.clear();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        boolean controlFlag = Option.controlFlag;
        // Detaching the bridge from the previous editor first stops its later stop or cancel
        // events from reaching this dispatcher's listeners.
        if (activeEditor != null) {
            activeEditor.removeCellEditorListener(forwardingListener);
            activeEditor = null;
        }
        // The cast is unchecked, so every value edited through this dispatcher must be an
        // EditableCell; cells that are not item cells or are not editable get no component (null).
        EditableCell cell = (EditableCell) value;
        if (cell.isItemCell() && cell.isEditable()) {
            ItemCell itemCell = (ItemCell) cell;
            Option option = itemCell.getOption();
            String key = ItemContext.editorKey(option);
            TableCellEditor cellEditor = null;
            // A null key skips the lookup, so the cell gets no editor and null is returned.
            if (key != null) {
                cellEditor = (TableCellEditor) editorsByType.get(key);
            }
            if (cellEditor != null) {
                activeEditor = cellEditor;
                activeEditor.addCellEditorListener(forwardingListener);
                boolean selectText;
                if (cellEditor instanceof ItemEditorAware) {
                    ((ItemEditorAware) cellEditor).setItem(itemCell);
                }

                // For an unset cell whose option is a ValueSupplier, the supplied value replaces
                // the stored one as the editor's starting value.
                Object val = itemCell.getValue();
                if (itemCell.isUnset()) {
                    if (itemCell.getOption() instanceof ValueSupplier) {
                        val = ((ValueSupplier) itemCell.getOption()).supplyValue();
                    }
                }
                Component component = cellEditor.getTableCellEditorComponent(table, val, isSelected, row, column);
                // With a settings map the global entry decides text selection, and only under the
                // control flag does the cell attribute override it; without settings the cell
                // attribute alone decides.
                if (settings != null) {
                    selectText = Boolean.TRUE.equals(settings.get("ItemEditor.selectTextOnFocusGained"));
                    if (controlFlag) {
                        selectText = Boolean.TRUE.equals(itemCell.getAttribute("ItemEditor.selectTextOnFocusGained"));
                    }
                } else {
                    selectText = Boolean.TRUE.equals(itemCell.getAttribute("ItemEditor.selectTextOnFocusGained"));
                }
                // A read-only text component is only focused; an editable one first gets all its
                // text selected, and a component implementing SelectAllEditor runs its own
                // selectAll.
                if (selectText) {
                    if (component instanceof JTextComponent) {
                        JTextComponent jtextcomponent = (JTextComponent) component;
                        if (!jtextcomponent.isEditable()) {
                            component.requestFocus();
                            return component;
                        }
                        jtextcomponent.selectAll();
                        if (!controlFlag) {
                            component.requestFocus();
                            return component;
                        }
                    }

                    if (component instanceof SelectAllEditor) {
                        ((SelectAllEditor) component).selectAll();
                    }
                }

                component.requestFocus();
                return component;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The listener list is copied to an array before notifying, so a listener that removes itself
     * during the callback does not disturb the loop.
     */
    private void fireEditingCanceled() {
        boolean controlFlag = Option.controlFlag;
        if (!listeners.isEmpty()) {
            CellEditorListener listenerArray[];
            ChangeEvent changeevent = new ChangeEvent(this);
            listenerArray = new CellEditorListener[listeners.size()];
            listeners.toArray(listenerArray);
            for (int i = 0; i < listenerArray.length; i++) {
                listenerArray[i].editingCanceled(changeevent);
                if (controlFlag) {
                    break;
                }
            }
        }
    }

    private void fireEditingStopped() {
        boolean controlFlag = Option.controlFlag;
        if (!listeners.isEmpty()) {
            CellEditorListener listenerArray[];
            ChangeEvent changeevent = new ChangeEvent(this);
            listenerArray = new CellEditorListener[listeners.size()];
            listeners.toArray(listenerArray);
            for (int i = 0; i < listenerArray.length; i++) {
                listenerArray[i].editingStopped(changeevent);
                if (controlFlag) {
                    break;
                }
            }
        }
    }

    /**
     * Cancel, stop and value requests go to whichever editor the last getTableCellEditorComponent
     * call chose.
     */
    public void cancelCellEditing() {
        activeEditor.cancelCellEditing();
    }

    public boolean stopCellEditing() {
        return activeEditor.stopCellEditing();
    }

    public Object getCellEditorValue() {
        return activeEditor.getCellEditorValue();
    }

    /**
     * Every event may start editing; whether a cell actually gets an editor is decided later in
     * getTableCellEditorComponent.
     */
    public boolean isCellEditable(EventObject eventobject) {
        return true;
    }

    public boolean shouldSelectCell(EventObject eventobject) {
        return true;
    }

    public void addCellEditorListener(CellEditorListener celleditorlistener) {
        listeners.add(celleditorlistener);
    }

    public void removeCellEditorListener(CellEditorListener celleditorlistener) {
        listeners.remove(celleditorlistener);
    }

    Map getSettings() {
        return settings;
    }

    void setSettings(Map map) {
        settings = map;
    }

    /**
     * Static entry points that let other classes in the package trigger the private fire methods.
     */
    static void notifyCanceled(EditorDispatcher editordispatcher) {
        editordispatcher.fireEditingCanceled();
    }

    static void notifyStopped(EditorDispatcher editordispatcher) {
        editordispatcher.fireEditingStopped();
    }
}
