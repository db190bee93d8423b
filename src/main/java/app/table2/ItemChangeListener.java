/*
 * Keeps an ItemBinding's item list in step with its holder's items property. The constructor
 * registers the listener on binding.holder, and on each change an active binding receives the new
 * items array and then has its previous selection restored. The binding is held weakly, and once
 * it has been collected the listener removes itself from the source holder.
 */
package app.table2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

final class ItemChangeListener implements PropertyChangeListener {
    private static final String propertyName = PropertyNames.ITEMS;
    private final WeakReference ownerRef;

    ItemChangeListener(ItemBinding binding) {
        ownerRef = new WeakReference(binding);
        binding.holder.addPropertyChangeListener(propertyName, this);
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        ItemBinding binding = (ItemBinding) ownerRef.get();
        if (binding == null) {
            // the binding has been collected, so the listener unregisters itself
            Object source = propertychangeevent.getSource();
            if (source instanceof ItemPropertyHolder) {
                ((ItemPropertyHolder) source).removePropertyChangeListener(propertyName, this);
                if (!Option.controlFlag)
                    return;
            } else {
                return;
            }
            return;
        }

        updateFromEvent(binding, propertychangeevent);
    }

    private void updateFromEvent(ItemBinding binding, PropertyChangeEvent event) {
        // Changes that arrive while the binding is inactive are ignored.
        if (binding.isActive()) {
            // The current value is read before setItems so it can be selected again afterwards;
            // the event's new value must be an Object array.
            Object previous = binding.holder.getCurrentValue();
            binding.setItems((Object[]) event.getNewValue());
            binding.setSelectedValue(previous);
        }
    }
}
