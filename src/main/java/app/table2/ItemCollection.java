/*
 * Option editor that also exposes its child option editors by index and through an iterator.
 */
package app.table2;

import java.util.Iterator;

public interface ItemCollection extends OptionEditor {
    int size();

    OptionEditor itemAt(int index);

    Iterator iterator();
}
