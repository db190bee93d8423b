/*
 * Value editor of one option: a checkbox for booleans, a choice box for options with items
 * (kept in step with them by an ItemBinding) and a text field otherwise. An edit in the
 * component is written into the option at once (text on Enter or when the field loses focus),
 * except in dialog mode (settings hold EditorFactory.DIALOG_MODE), where the option is written only
 * by setValue and getValue returns what the component shows. setValue converts text to the type of
 * the option's value, and the component follows values set elsewhere. Changes of the enabled state
 * are reported as "enabled".
 */
package app.table2;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.ref.WeakReference;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

class ItemCell implements ValueEditor, EditableCell, ObservableValue, ActionListener {
    private final Option option;
    private final Map settings;
    private final boolean dialogMode;
    private final JComponent component;
    private ItemBinding binding;
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    ItemCell(Option option, Map settings) {
        this.option = option;
        this.settings = settings;
        dialogMode = Boolean.TRUE.equals(settings.get(EditorFactory.DIALOG_MODE));
        Object[] items = (Object[]) option.getProperty(PropertyNames.ITEMS);
        if (option.getValue() instanceof Boolean) {
            component = new JCheckBox();
        } else if (items != null) {
            JComboBox box = new JComboBox(items);
            binding = new ItemBinding(option, box);
            component = box;
        } else {
            final JTextField field = new JTextField(12);
            field.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    actionPerformed(null);
                }
            });
            component = field;
        }
        show(option.getValue());
        if (!dialogMode) {
            // the component follows values set elsewhere, e.g. in the option table
            option.addPropertyChangeListener("value", new ValueFollower(this));
        }
        if (component instanceof JCheckBox) {
            ((JCheckBox) component).addActionListener(this);
        } else if (component instanceof JComboBox) {
            ((JComboBox) component).addActionListener(this);
        } else {
            ((JTextField) component).addActionListener(this);
        }
    }

    /** Writes the component's value into the option, unless in dialog mode or updating items. */
    public void actionPerformed(ActionEvent e) {
        if (!dialogMode && (binding == null || binding.isActive())) {
            setValue(shownValue());
        }
    }

    private Object shownValue() {
        if (component instanceof JCheckBox) {
            return Boolean.valueOf(((JCheckBox) component).isSelected());
        }
        if (component instanceof JComboBox) {
            return ((JComboBox) component).getSelectedItem();
        }
        return ((JTextField) component).getText();
    }

    private void show(Object value) {
        if (component instanceof JCheckBox) {
            ((JCheckBox) component).setSelected(Boolean.TRUE.equals(value));
        } else if (component instanceof JComboBox) {
            ((JComboBox) component).setSelectedItem(value);
        } else {
            ((JTextField) component).setText(value != null ? value.toString() : "");
        }
    }

    private Object convert(Object value) {
        if (!(value instanceof String)) {
            return value;
        }
        String text = ((String) value).trim();
        Object current = option.getValue();
        if (current instanceof Integer) {
            return Integer.valueOf(text);
        }
        if (current instanceof Double) {
            return Double.valueOf(text);
        }
        if (current instanceof Boolean) {
            return Boolean.valueOf(text);
        }
        return value;
    }

    public Option getOption() {
        return option;
    }

    /** A text field reports the option's value as the text it shows. */
    public Object getValue() {
        if (dialogMode) {
            return shownValue();
        }
        Object value = option.getValue();
        return component instanceof JTextField && value != null ? value.toString() : value;
    }

    /** Text that is no number for a number option leaves the option as it is. */
    public void setValue(Object value) {
        try {
            option.setValue(convert(value));
        } catch (NumberFormatException e) {
            // keep the old value
        }
        show(option.getValue());
    }

    public boolean isUnset() {
        return getValue() == null;
    }

    public boolean isEnabled() {
        return component.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        boolean old = component.isEnabled();
        component.setEnabled(enabled);
        support.firePropertyChange("enabled", old, enabled);
    }

    public Component getEditorComponent() {
        return component;
    }

    public JComponent getPanel() {
        return component;
    }

    public void addPropertyListener(String property, PropertyChangeListener listener) {
        support.addPropertyChangeListener(property, listener);
    }

    public boolean isItemCell() {
        return true;
    }

    public boolean isEditable() {
        return isEnabled();
    }

    /**
     * Shows the option's new values in the cell's component. The cell is held only weakly, and once
     * it has been collected the listener removes itself from the option.
     */
    private static final class ValueFollower implements PropertyChangeListener {
        private final WeakReference cellRef;

        ValueFollower(ItemCell cell) {
            cellRef = new WeakReference(cell);
        }

        public void propertyChange(PropertyChangeEvent e) {
            ItemCell cell = (ItemCell) cellRef.get();
            if (cell != null) {
                cell.show(e.getNewValue());
            } else {
                ((ItemPropertyHolder) e.getSource()).removePropertyChangeListener("value", this);
            }
        }
    }

    /** A setting of that name, else the option's property. */
    Object getAttribute(String key) {
        Object value = settings.get(key);
        return value != null ? value : option.getProperty(key);
    }
}
