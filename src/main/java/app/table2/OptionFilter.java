/*
 * Orders options as they stand in the source of the panel being built.
 */
package app.table2;

import java.util.Comparator;

class OptionFilter implements Comparator {
    private final OptionEditorPanel panel;

    OptionFilter(OptionEditorPanel panel) {
        this.panel = panel;
    }

    public int compare(Object a, Object b) {
        return indexOf(a) - indexOf(b);
    }

    private int indexOf(Object option) {
        OptionContext source = OptionEditorPanel.getSource(panel);
        for (int i = 0, n = source.size(); i < n; i++) {
            if (source.get(i) == option) {
                return i;
            }
        }
        return -1;
    }
}
