/*
 * One named option: a value and a map of properties. Setting the value or a property fires a
 * property change of that name ("value" for the value) to the listeners registered for it.
 */
package app.table2;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

public class Option implements ConfigurationItem, ItemPropertyHolder {
    public static boolean controlFlag;

    /** Property holding the Collection of the OptionNodes the option belongs to. */
    public static final String GROUPS = "Option.groups";

    private final String name;
    private Object value;
    private final Map properties = new HashMap();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    public Option(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        Object old = value;
        value = newValue;
        support.firePropertyChange("value", old, newValue);
    }

    public Object getCurrentValue() {
        return getValue();
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object newValue) {
        Object old = properties.put(key, newValue);
        support.firePropertyChange(key, old, newValue);
    }

    public String getDefaultLabel() {
        return getDisplayName();
    }

    public String getDisplayName() {
        return name;
    }

    public String getToolTip() {
        return (String) getProperty(PropertyNames.TOOL_TIP);
    }

    public boolean hasLabel() {
        return !Boolean.FALSE.equals(getProperty(PropertyNames.HAS_LABEL));
    }

    public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
        support.addPropertyChangeListener(property, listener);
    }

    public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
        support.removePropertyChangeListener(property, listener);
    }
}
