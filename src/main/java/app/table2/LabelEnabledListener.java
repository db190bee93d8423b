/*
 * Enables or disables a label as the watched editor property (ValueKeys.LABEL_STATE) changes.
 */
package app.table2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

class LabelEnabledListener implements PropertyChangeListener {
    private final JLabel label;

    LabelEnabledListener(JLabel label) {
        this.label = label;
    }

    public void propertyChange(PropertyChangeEvent e) {
        label.setEnabled(Boolean.TRUE.equals(e.getNewValue()));
    }
}
