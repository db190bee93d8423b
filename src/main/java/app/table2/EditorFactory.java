/*
 * Builds the option table for a configuration group: an ItemTableModel of label and ItemCell
 * rows, with an EditorDispatcher as cell editor that edits text and number options (and unset
 * ones) in a TextCellEditor and the others in an ItemCellEditor, whose dialog gets its editor from this
 * factory's OptionProperties. The static helpers serve the cell editors, and the keys name option
 * (or table setting) properties read by them and by WindowPlacement.
 */
package app.table2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

public class EditorFactory {
    /** Settings key that makes OptionProperties build an editor for the value dialog. */
    public static final Object DIALOG_MODE = "EditorFactory.dialogMode";
    /** Option property: text shown for the value instead of its toString. */
    public static final String DISPLAY_TEXT = "EditorFactory.displayText";
    /** Option property or table setting: the WindowPlacement of the value dialog. */
    public static final String PLACEMENT = "EditorFactory.placement";
    /** Option property or table setting: the Component DIALOG_CHAIN places the dialog against. */
    public static final String PLACEMENT_COMPONENT = "EditorFactory.placementComponent";

    private final OptionProperties loader;

    public EditorFactory(OptionProperties properties) {
        loader = properties;
    }

    /**
     * The settings (may be null) are read by the dispatcher and by WindowPlacement.
     */
    public JTable createTable(ConfigurationGroup group, Map settings) {
        JTable table = new JTable();
        table.setModel(new ItemTableModel(new ItemContext(table, settings, group), loader));
        EditorDispatcher dispatcher = new EditorDispatcher(settings);
        TableCellEditor textEditor = new TextCellEditor(this);
        TableCellEditor itemEditor = new ItemCellEditor(this);
        for (int i = 0; i < group.size(); i++) {
            Option option = group.get(i);
            Object value = option.getValue();
            boolean text = (value == null || value instanceof String || value instanceof Number)
                    && option.getProperty(PropertyNames.ITEMS) == null;
            dispatcher.registerEditor(option, text ? textEditor : itemEditor);
        }
        table.setDefaultEditor(Object.class, dispatcher);
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            protected void setValue(Object value) {
                super.setValue(value instanceof ItemCell ? ((ItemCell) value).getValue() : value);
            }
        });
        return table;
    }

    Translator getTranslator() {
        return loader.getTranslator();
    }

    static ItemLoader getLoader(EditorFactory factory) {
        return factory.loader;
    }

    /**
     * The "..." button of a cell editor, at least as high as the cell text.
     */
    static JButton createButton(int height) {
        JButton button = new JButton("...");
        button.setMargin(new Insets(0, 2, 0, 2));
        Dimension size = button.getPreferredSize();
        button.setPreferredSize(new Dimension(size.width, Math.max(size.height, height)));
        return button;
    }

    /**
     * The table's font, or a font of the same style and size named by the item's
     * "ItemEditor.fontName" client value.
     */
    static void applyFont(ValueEditor item, JComponent target, Font tableFont) {
        Object name = item instanceof ItemWithFont ? ((ItemWithFont) item).getClientValue("ItemEditor.fontName") : null;
        target.setFont(name instanceof String ? new Font((String) name, tableFont.getStyle(), tableFont.getSize()) : tableFont);
    }
}
