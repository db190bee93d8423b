/*
 * The panel of a titled group in the option form with the editors placed in it.
 */
package app.table2;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

class GroupPanelHolder {
    final JPanel panel;
    final List editors = new ArrayList();

    GroupPanelHolder(JPanel panel) {
        this.panel = panel;
    }

    void addEditor(ValueEditor editor) {
        editors.add(editor);
    }
}
