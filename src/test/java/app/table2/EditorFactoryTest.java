/*
 * Tests of the option table: text editing through the dispatcher, a rejecting value filter and
 * the dispatcher's rules.
 */
package app.table2;

import static org.junit.Assert.*;

import app.io.ValueFilter;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.junit.Before;
import org.junit.Test;

public class EditorFactoryTest {
    private ConfigurationGroup group;
    private JTable table;

    @Before
    public void setUp() {
        group = new ConfigurationGroup("test");
        group.addString("name", "old");
        group.addInt("count", 1);
        group.addBool("flag", true);
        // Rows follow the order the options were added, name in row 0 and count in row 1; column 0
        // shows the option name and column 1 is edited.
        table = new EditorFactory(new OptionProperties(null)).createTable(group, null);
    }

    private void typeAndEnter(int row, String text) {
        // Editing the value column of a text option puts a TextPanel in the table.
        assertTrue(table.editCellAt(row, 1));
        JTextField field = ((TextPanel) table.getEditorComponent()).getTextField();
        field.setText(text);
        // postActionEvent notifies the field's action listeners, as Enter in the field does.
        field.postActionEvent();
    }

    @Test
    public void enterStoresTypedValueInOption() {
        assertEquals("name", table.getValueAt(0, 0));
        typeAndEnter(0, "new");
        assertFalse(table.isEditing());
        assertEquals("new", group.getString("name"));
        typeAndEnter(1, "7");
        // The text "7" reaches the int option as Integer 7.
        assertEquals(Integer.valueOf(7), group.getOption("count").getValue());
    }

    /** The way the table hands a typed key to its editor component. */
    private void key(TextPanel panel, int id, int modifiers, int code, char c) {
        // Hands the event to processKeyBinding with WHEN_FOCUSED, the only condition for which
        // TextPanel forwards a key to its field's bindings.
        KeyEvent e = new KeyEvent(panel, id, 0, modifiers, code, c);
        panel.processKeyBinding(KeyStroke.getKeyStrokeForEvent(e), e, JComponent.WHEN_FOCUSED, true);
    }

    @Test
    public void keysGivenToTheTextPanelReachItsField() {
        assertTrue(table.editCellAt(1, 1));
        TextPanel panel = (TextPanel) table.getEditorComponent();
        // Ctrl+A selects the field's old text "1", so the typed '3' replaces it and the value
        // becomes 3, not 13.
        key(panel, KeyEvent.KEY_PRESSED, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_A, KeyEvent.CHAR_UNDEFINED);
        key(panel, KeyEvent.KEY_TYPED, 0, KeyEvent.VK_UNDEFINED, '3');
        assertTrue(table.getCellEditor().stopCellEditing()); // the table's Enter
        assertEquals(Integer.valueOf(3), group.getOption("count").getValue());
    }

    @Test
    public void rejectedTextKeepsEditorAndOldValue() {
        // A filter that refuses every value: stopCellEditing then fails, so the editor stays open
        // and the option keeps "old".
        group.getOption("name").setProperty("TableEditor.valueFilter", (ValueFilter) v -> false);
        typeAndEnter(0, "new");
        assertTrue(table.isEditing());
        assertEquals("old", group.getString("name"));
    }

    @Test
    public void stoppingWritesTheKeptValueIntoTheItem() {
        OptionProperties loader = new OptionProperties(null);
        // A TextCellEditor used on its own, without the dispatcher: setItem gives it the value
        // editor whose option stopCellEditing writes into.
        TextCellEditor editor = new TextCellEditor(new EditorFactory(loader));
        editor.setItem(loader.createEditor(group.getOption("name")));
        editor.getTableCellEditorComponent(table, "old", false, 0, 1);
        TextCellEditor.getEditorPanel(editor).getTextField().setText("new");
        assertTrue(editor.stopCellEditing());
        assertEquals("new", group.getString("name"));
        // a value that is no text is shown in the label and kept, not the field's last text
        editor.setItem(loader.createEditor(group.getOption("count")));
        editor.getTableCellEditorComponent(table, 1, false, 1, 1);
        assertTrue(editor.stopCellEditing());
        // The kept value comes back as the text "1", not the Integer 1 passed in.
        assertEquals("1", editor.getCellEditorValue());
    }

    /**
     * An option with no value whose supplyValue gives "start", the starting value of its unset
     * cell.
     */
    static class Supplied extends Option implements ValueSupplier {
        Supplied() {
            super("supplied", null);
        }

        public Object supplyValue() {
            return "start";
        }
    }

    @Test
    public void dispatcherRules() {
        EditorDispatcher dispatcher = new EditorDispatcher(null);
        DefaultCellEditor textEditor = new DefaultCellEditor(new JTextField());
        DefaultCellEditor intEditor = new DefaultCellEditor(new JTextField());
        DefaultCellEditor ownEditor = new DefaultCellEditor(new JTextField());
        Option name = group.getOption("name");
        Option count = group.getOption("count");
        Option supplied = new Supplied();
        // The option's own editor under ItemContext.editorPropertyKey() is set against intEditor,
        // which is registered for the same option.
        count.setProperty(ItemContext.editorPropertyKey(), ownEditor);
        dispatcher.registerEditor(name, textEditor);
        dispatcher.registerEditor(count, intEditor);
        // textEditor serves both name and supplied, so one registered editor can cover several
        // options.
        dispatcher.registerEditor(supplied, textEditor);
        OptionProperties loader = new OptionProperties(null);
        JTable t = new JTable();
        // the option's own editor wins over the one given; the key picks the editor
        assertSame(ownEditor.getComponent(), dispatcher.getTableCellEditorComponent(t, loader.createEditor(count), false, 0, 1));
        assertSame(textEditor.getComponent(), dispatcher.getTableCellEditorComponent(t, loader.createEditor(name), false, 0, 1));
        // an unset cell starts with the value its ValueSupplier option gives
        dispatcher.getTableCellEditorComponent(t, loader.createEditor(supplied), false, 0, 1);
        assertEquals("start", dispatcher.getCellEditorValue());

        List<Object> sources = new ArrayList<>();
        dispatcher.addCellEditorListener(new CellEditorListener() {
            public void editingStopped(ChangeEvent e) {
                sources.add(e.getSource());
            }

            public void editingCanceled(ChangeEvent e) {
                sources.add("canceled");
            }
        });
        // The stop the dispatcher passes on to its listeners has the dispatcher itself as source.
        assertTrue(dispatcher.stopCellEditing());
        ownEditor.stopCellEditing(); // no longer the active editor: not passed on
        dispatcher.cancelCellEditing();
        // Exactly two events: the stop of ownEditor after the dispatcher had stopped added none.
        assertEquals(Arrays.asList(dispatcher, "canceled"), sources);
    }
}
