/*
 * Keeps an inline checkbox, and through its InlineCheckListener the label, in step with the
 * "enabled" changes of the editor.
 */
package app.table2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;

class EnabledListener implements PropertyChangeListener {
    private final InlineCheckListener checkListener;
    private final JCheckBox checkBox;

    EnabledListener(OptionEditorPanel panel, InlineCheckListener checkListener, JCheckBox checkBox, ValueEditor editor) {
        this.checkListener = checkListener;
        this.checkBox = checkBox;
    }

    public void propertyChange(PropertyChangeEvent e) {
        checkBox.setSelected(Boolean.TRUE.equals(e.getNewValue()));
        checkListener.actionPerformed(null);
    }
}
