/*
 * Context of an option table: the component that owns it, the table's settings map and the
 * configuration group it shows. The static helpers give the key EditorDispatcher registers cell
 * editors under (the kind of an option's value) and the option property that can hold an
 * option's own cell editor.
 */
package app.table2;

import java.awt.Component;
import java.util.Map;

class ItemContext {

    private final Component owner;
    private final Map properties;
    private final ConfigurationGroup configuration;

    ItemContext(Component ownerComponent, Map map, ConfigurationGroup group) {
        owner = ownerComponent;
        properties = map;
        configuration = group;
    }

    /**
     * Options with choices share one key; the others are keyed by the class of their value, and
     * one without a value (only a string option can have none) by String.
     */
    static String editorKey(Option option) {
        if (option.getProperty(PropertyNames.ITEMS) != null) {
            return "choice";
        }
        Object value = option.getValue();
        return (value != null ? value.getClass() : String.class).getName();
    }

    static String editorPropertyKey() {
        return "TableEditor.cellEditor";
    }

    Component getOwnerComponent() {
        return owner;
    }

    Map getProperties() {
        return properties;
    }

    ConfigurationGroup getConfiguration() {
        return configuration;
    }
}
