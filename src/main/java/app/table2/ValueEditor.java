/*
 * Editor of one option's value: the option, the value, the enabled state and the Swing
 * component(s) that show it.
 */
package app.table2;

import java.awt.Component;

import javax.swing.JComponent;

interface ValueEditor extends Matchable, OptionEditor {
    Option getOption();

    Object getValue();

    void setValue(Object value);

    boolean isUnset();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    Component getEditorComponent();

    JComponent getPanel();
}
