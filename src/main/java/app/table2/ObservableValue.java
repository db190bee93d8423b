/*
 * Editor that reports changes of its named properties ("enabled").
 */
package app.table2;

import java.beans.PropertyChangeListener;

interface ObservableValue {
    void addPropertyListener(String property, PropertyChangeListener listener);
}
