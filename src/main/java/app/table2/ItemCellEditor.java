/*
 * Cell editor that shows an item's value as a label with a button beside it, and the button opens
 * a modal dialog hosting a new ValueEditor for the same option. setItem captures the editor and
 * its current value, and getTableCellEditorComponent remembers the table weakly and fills the
 * label. stopCellEditing writes the held value back into the item, then returns focus to the
 * table. Dialog title, label and button texts come from the factory's translator, else the
 * configuration's default translator, else a fallback resolver.
 */
package app.table2;

import app.core.Flags;
import app.io.ValueFilter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;

/**
 * An editor implementation responsible for stitching together a {@link ValueEditor}
 * and the display label shown in a table cell.  It also coordinates resource
 * lookups for the translated dialog title and acceptance filters.
 */
class ItemCellEditor extends AbstractCellEditor implements TableCellEditor, ItemEditorAware {
    private JPanel panel;
    private JLabel label;
    /**
     * Must be set through setItem before editing, since openDialog, isAcceptable and
     * stopCellEditing read it without a null check.
     */
    protected ValueEditor item;
    /**
     * Pending value given to the item on stop; setValue changes it without touching the item.
     */
    protected Object value;
    /**
     * Held weakly so this editor does not keep a removed table alive; it is refreshed on every
     * getTableCellEditorComponent call and read by the dialog and focus code.
     */
    WeakReference tableRef;
    private final EditorFactory factory;

    public ItemCellEditor(EditorFactory editorFactory) {
        factory = editorFactory;
        label = new EditorLabel();
        JButton jbutton = createButton();
        panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(label, BorderLayout.CENTER);
        panel.add(jbutton, BorderLayout.EAST);
        panel.addFocusListener(new FocusRequestListener(this, jbutton));
    }

    protected JButton createButton() {
        // The label's preferred height is passed to the factory so the button is built for the
        // height of the cell text.
        JButton jbutton = EditorFactory.createButton(label.getPreferredSize().height);
        jbutton.addActionListener(new DialogOpener(this));
        return jbutton;
    }

    /**
     * Builds and shows a modal dialog titled with the translated label of the option; setVisible
     * blocks until the dialog closes, so the lines after it run only once the dialog is done.
     */
    protected void openDialog() {
        boolean controlFlag = Option.controlFlag;
        ValueEditor currentEditor = getItem();
        Option option = currentEditor.getOption();
        String labelKey = OptionLabels.labelKey(option);
        // Uses the table from the last getTableCellEditorComponent call; if it has been collected,
        // getFrameForComponent falls back to the shared root frame.
        JTable jtable = (JTable) tableRef.get();
        Frame frame = JOptionPane.getFrameForComponent(jtable);
        JDialog jdialog = new JDialog(frame, localize(labelKey, option.getDefaultLabel()), true);

        ItemLoader loader = EditorFactory.getLoader(factory);
        Map lookup = new HashMap(1);
        lookup.put(EditorFactory.DIALOG_MODE, Boolean.TRUE);

        ValueEditor dialogEditor = loader.createEditor(option, lookup);
        // The font name client value is copied only when both editors support it, so the dialog
        // editor uses the same font name as the cell editor.
        if ((currentEditor instanceof ItemWithFont) && (dialogEditor instanceof ItemWithFont)) {
            ((ItemWithFont) dialogEditor).putClientValue("ItemEditor.fontName", ((ItemWithFont) currentEditor).getClientValue("ItemEditor.fontName"));
        }

        ConfirmAction okAction = new ConfirmAction(this, dialogEditor, jdialog);
        CancelDialogAction cancelAction = new CancelDialogAction(this, jdialog);
        JButton okButton = getStringSource().createButton("OK_ACTION.NAME");
        okButton.addActionListener(okAction);
        JButton cancelButton = getStringSource().createButton("CANCEL_ACTION.NAME");
        cancelButton.addActionListener(cancelAction);

        jdialog.getRootPane().setDefaultButton(okButton);
        // Escape cancels, and Enter with or without Ctrl confirms, while focus is anywhere inside
        // the dialog's root pane.
        jdialog.getRootPane().registerKeyboardAction(cancelAction, "CANCEL_ACTION.NAME", KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        jdialog.getRootPane().registerKeyboardAction(okAction, "OK_ACTION.NAME", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        jdialog.getRootPane().registerKeyboardAction(okAction, "OK_ACTION.NAME", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // One row of two equal cells, 11 pixels apart, for OK and Cancel.
        JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 11, 0));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        JPanel contentPanel = new JPanel(new GridBagLayout());
        contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        GridBagConstraints constraints = new GridBagConstraints();
        // Three rows in one column: the title label anchored top-left, the editor component
        // filling both ways, and the button row; only the editor row has weighty 1.0, so extra
        // height goes to the editor alone.
        constraints.gridx = 0;
        constraints.weightx = 1.0d;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        constraints.gridy = 0;
        constraints.insets = new Insets(0, 1, 0, 0);
        constraints.fill = GridBagConstraints.NONE;
        constraints.weighty = 0.0d;
        contentPanel.add(new JLabel(localize(labelKey, option.getDefaultLabel())), constraints);
        constraints.gridy++;
        constraints.insets = new Insets(6, 1, 0, 0);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weighty = 1.0d;
        contentPanel.add(dialogEditor.getEditorComponent(), constraints);
        constraints.gridy++;
        constraints.insets = new Insets(17, 0, 0, 0);
        constraints.fill = GridBagConstraints.NONE;
        constraints.weighty = 0.0d;
        contentPanel.add(buttonPanel, constraints);

        jdialog.setContentPane(contentPanel);
        jdialog.pack();
        // Placement runs after pack, so it uses the dialog's final size.
        WindowPlacement.position(option, jtable, jdialog);

        okButton.requestFocus();
        jdialog.setVisible(true);

        if (Flags.state != 0) {
            Option.controlFlag = !controlFlag;
        }
    }

    void setValue(Object newValue) {
        value = newValue;
    }

    public ValueEditor getItem() {
        return item;
    }

    public void setItem(ValueEditor editor) {
        item = editor;
        value = editor.getValue();
    }

    public Object getCellEditorValue() {
        return value;
    }

    public Component getTableCellEditorComponent(JTable jtable,
                                                 Object cellValue,
                                                 boolean isSelected,
                                                 int row,
                                                 int column) {
        tableRef = new WeakReference(jtable);
        label.setFont(jtable.getFont());
        label.setText(toDisplayText(cellValue));
        label.setBackground(jtable.getBackground());
        jtable.repaint(jtable.getCellRect(row, column, false));
        return panel;
    }

    /**
     * A String cell value is shown as it is; otherwise the option's DISPLAY_TEXT property wins,
     * then toString, and null becomes an empty string.
     */
    protected String toDisplayText(Object cellValue) {
        if (cellValue instanceof String) return (String) cellValue;
        Object displayText = item.getOption().getProperty(EditorFactory.DISPLAY_TEXT);
        if (displayText instanceof String) return (String) displayText;
        return cellValue != null ? cellValue.toString() : "";
    }

    /**
     * Without a ValueFilter under "TableEditor.valueFilter", every candidate is accepted.
     */
    protected boolean isAcceptable(Object candidate) {
        Option option = getItem().getOption();
        Object filterValue = option.getProperty("TableEditor.valueFilter");
        if (filterValue instanceof ValueFilter) {
            return ((ValueFilter) filterValue).accept(candidate);
        } else {
            return true;
        }
    }

    /**
     * A translation equal to the key counts as missing, so the fallback label is shown; with no
     * translator the key itself comes back, and the fallback is used as well.
     */
    private String localize(String key, String fallback) {
        Translator translator = getStringSource();
        String translated = translator != null ? translator.translate(key) : key;
        if (translated.equals(key)) {
            return fallback;
        } else {
            return translated;
        }
    }

    private Translator getStringSource() {
        Translator translator = factory.getTranslator();
        if (translator == null)
            translator = ConfigurationGroup.defaultTranslator();
        if (translator == null) {
            DefaultStringResolver resolver = new DefaultStringResolver();
            resolver.setFallback(true);
            return resolver;
        } else {
            return translator;
        }
    }

    /**
     * Skips the request when the table has been collected or already has focus.
     */
    private void focusTable() {
        JTable jtable = (JTable) tableRef.get();
        if (jtable != null && !jtable.hasFocus()) {
            jtable.requestFocus();
        }
    }

    public boolean stopCellEditing() {
        // The pending value is written into the item before AbstractCellEditor notifies listeners,
        // so they see the updated item.
        item.setValue(value);
        return finishEditing();
    }

    /**
     * Common end step of stopping, also called by subclasses after their own checks.
     */
    boolean finishEditing() {
        focusTable();
        return super.stopCellEditing();
    }

    static void requestTableFocus(ItemCellEditor tableeditor) {
        tableeditor.focusTable();
    }
}
