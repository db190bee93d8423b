/*
 * Constraints of a component in a FormLayout.
 */
package app.table2;

import java.awt.GridBagConstraints;

class GridConstraints extends GridBagConstraints {
}
