/*
 * Holder of named bean properties that reports their changes to PropertyChangeListeners and has
 * a current value.
 */
package app.table2;

import java.beans.PropertyChangeListener;

interface ItemPropertyHolder {
    void addPropertyChangeListener(String property, PropertyChangeListener listener);

    void removePropertyChangeListener(String property, PropertyChangeListener listener);

    Object getCurrentValue();
}
