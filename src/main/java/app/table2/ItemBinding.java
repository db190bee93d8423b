/*
 * Keeps a choice box's items in step with the ITEMS of its option through an ItemChangeListener.
 * While the items are replaced the binding is not active, so the events the choice box fires
 * meanwhile are not taken for edits.
 */
package app.table2;

import javax.swing.JComboBox;

class ItemBinding {
    final ItemPropertyHolder holder;
    private final JComboBox box;
    private boolean updating;

    ItemBinding(ItemPropertyHolder holder, JComboBox box) {
        this.holder = holder;
        this.box = box;
        new ItemChangeListener(this);
    }

    boolean isActive() {
        return !updating;
    }

    void setItems(Object[] items) {
        updating = true;
        box.removeAllItems();
        for (int i = 0; i < items.length; i++) {
            box.addItem(items[i]);
        }
        updating = false;
    }

    void setSelectedValue(Object value) {
        box.setSelectedItem(value);
    }
}
