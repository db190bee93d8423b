/*
 * Option editor made of the value editors registered with it, in order.
 */
package app.table2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps value editors in the order they were registered and exposes them by index and iterator;
 * the capacity only sizes the empty list, and itemAt casts each entry to OptionEditor, so every
 * registered editor must also be one.
 */
abstract class BaseOptionEditor implements ItemCollection {
    private final List editors;

    BaseOptionEditor(int capacity) {
        editors = new ArrayList(capacity);
    }

    void registerEditor(ValueEditor editor) {
        editors.add(editor);
    }

    public int size() {
        return editors.size();
    }

    public OptionEditor itemAt(int index) {
        return (OptionEditor) editors.get(index);
    }

    public Iterator iterator() {
        return editors.iterator();
    }
}
