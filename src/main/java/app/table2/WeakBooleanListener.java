/*
 * Enables or disables a ValueEditor according to whether the new value of a property change
 * differs from an expected value. The editor is held only weakly, so this listener does not keep
 * it alive, and once the editor has been collected the listener removes itself from the
 * ItemPropertyHolder that fired the event.
 */
package app.table2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

final class WeakBooleanListener implements PropertyChangeListener {

    private final WeakReference targetRef;
    private final Object expected;
    /**
     * When true, the editor is enabled on a match instead of on a mismatch.
     */
    private final boolean inverted;

    public WeakBooleanListener(ValueEditor editor, Object expectedValue, boolean invert) {
        targetRef = new WeakReference(editor);
        expected = expectedValue;
        inverted = invert;
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        ValueEditor editor = (ValueEditor) targetRef.get();
        if (editor == null) {
            // the editor has been collected, so the listener unregisters itself
            Object source = propertychangeevent.getSource();
            if (!(source instanceof ItemPropertyHolder)) {
                return;
            }
            ((ItemPropertyHolder) source).removePropertyChangeListener("value", this);
            if (!Option.controlFlag) {
                return;
            }
            return;
        }
        // Example: expected TRUE and new value FALSE give different = true, so the editor is
        // enabled, or disabled when inverted.
        boolean different = isDifferent(propertychangeevent.getNewValue(), expected);
        editor.setEnabled(inverted ? !different : different);
    }

    private boolean isDifferent(Object value, Object other) {
        return !OptionLabels.valuesEqual(value, other);
    }
}
