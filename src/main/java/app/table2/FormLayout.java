/*
 * Grid bag layout of the option form; createLayout makes the layout of its sub-panels.
 */
package app.table2;

import java.awt.GridBagLayout;
import java.awt.LayoutManager;

class FormLayout extends GridBagLayout {
    LayoutManager createLayout() {
        return new FormLayout();
    }
}
