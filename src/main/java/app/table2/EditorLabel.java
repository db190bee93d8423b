/*
 * Label that shows a value inside a cell editor; it is opaque so that the table background set
 * on it is painted.
 */
package app.table2;

import javax.swing.JLabel;

class EditorLabel extends JLabel {

    EditorLabel() {
        setOpaque(true);
    }
}
