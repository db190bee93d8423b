/*
 * Action of the inline checkbox before an option's label: the label and the editor are enabled
 * while the box is checked.
 */
package app.table2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

class InlineCheckListener implements ActionListener {
    private final JLabel label;
    private final JCheckBox checkBox;
    private final ValueEditor editor;

    InlineCheckListener(OptionEditorPanel panel, JLabel label, JCheckBox checkBox, ValueEditor editor) {
        this.label = label;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        boolean enabled = checkBox.isSelected();
        label.setEnabled(enabled);
        editor.setEnabled(enabled);
    }
}
