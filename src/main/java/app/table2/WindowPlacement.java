/*
 * Fixed set of strategies for placing a dialog window, each one an instance that carries a mode
 * number. The static position method resolves the strategy for an option and component and applies
 * it. It looks first at the option's EditorFactory.PLACEMENT property, then at the table's item
 * context properties and configuration, and otherwise uses OWNER_CENTER. resolveTarget uses the
 * same lookup but only returns the component a window would be placed against, without moving
 * anything.
 */
package app.table2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

public final class WindowPlacement {

    /**
     * Places the window on the screen, horizontally centered and a third of the way down.
     */
    public static final WindowPlacement SCREEN_CENTER = new WindowPlacement(0);
    /**
     * Centers the window relative to the window containing the current component.
     */
    public static final WindowPlacement OWNER_CENTER = new WindowPlacement(1);
    /**
     * Centers the window relative to the component of the table model's item context.
     */
    public static final WindowPlacement PARENT_WINDOW = new WindowPlacement(2);
    /**
     * Centers the window relative to the component configured for the option.
     */
    public static final WindowPlacement DIALOG_CHAIN = new WindowPlacement(3);
    /**
     * Centers the window relative to the given component itself.
     */
    public static final WindowPlacement COMPONENT_BOUNDS = new WindowPlacement(4);

    /**
     * Mode number from 0 to 4 that selects the branch in positionWindow and resolveTarget; only
     * the constants above create instances.
     */
    private final int mode;

    private WindowPlacement(int placementMode) {
        mode = placementMode;
    }

    /**
     * Without the control flag, each mode applies exactly one placement and then returns.
     */
    private void positionWindow(Option option, JComponent component, Window window) {
        boolean controlFlag = Option.controlFlag;
        // while the control flag is set, each case falls through to the next one
        switch (mode) {
            case 0:
                centerOnScreen(window);
                if (!controlFlag) {
                    return;
                }

            case 1:
                centerOnComponentWindow(component, window);
                if (!controlFlag) {
                    return;
                }

            case 2:
                window.setLocationRelativeTo(getTableOwner(component));
                if (!controlFlag) {
                    return;
                }

            case 3:
                positionRelativeTo(option, component, window);
                if (!controlFlag) {
                    return;
                }

            case 4:
                window.setLocationRelativeTo(component);
                if (!controlFlag) {
                    return;
                }
                centerOnScreen(window);
                return;

            default:
                centerOnScreen(window);
                return;
        }
    }

    /**
     * Example: a 400x300 window on a 1920x1080 screen gets x = (1920-400)/2 = 760 and y =
     * (1080-300)/3 = 260. A window larger than the screen on an axis is set to 0 on that axis
     * instead of a negative coordinate.
     */
    private static void centerOnScreen(Window window) {
        Dimension size = window.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int freeWidth = screenSize.width - size.width;
        int x = freeWidth <= 0 ? 0 : freeWidth / 2;
        int freeHeight = screenSize.height - size.height;
        int y = freeHeight <= 0 ? 0 : freeHeight / 3;
        window.setLocation(x, y);
    }

    /**
     * A null component centers the window on the screen through setLocationRelativeTo(null).
     */
    private static void centerOnComponentWindow(JComponent component, Window window) {
        if (component == null) {
            window.setLocationRelativeTo(null);
            if (!Option.controlFlag) {
                return;
            }
        }
        window.setLocationRelativeTo(SwingUtilities.getWindowAncestor(component));
    }

    /**
     * Returns the item context's owner component only for a JTable whose model is an
     * ItemTableModel; any other component gives null, which setLocationRelativeTo treats as
     * centering on the screen.
     */
    private static Component getTableOwner(JComponent component) {
        if (component instanceof JTable) {
            TableModel tablemodel = ((JTable) component).getModel();
            if (tablemodel instanceof ItemTableModel) {
                return ((ItemTableModel) tablemodel).getContext().getOwnerComponent();
            }
        }
        return null;
    }

    private static void positionRelativeTo(Option option, JComponent component, Window window) {
        window.setLocationRelativeTo(lookupComponent(option, component));
    }

    static void position(Option option, JComponent component, Window window) {
        lookupMode(option, component).positionWindow(option, component, window);
    }

    /**
     * Matches positionWindow but only reports the reference component: null for screen centering,
     * the window ancestor, the caller's parent, the configured component, or the component itself;
     * an unknown mode falls back to parent.
     */
    static Component resolveTarget(Option option, JComponent component, JComponent parent) {
        switch (lookupMode(option, component).mode) {
            case 0:
                return null;

            case 1:
                return component != null ? SwingUtilities.getWindowAncestor(component) : null;

            case 2:
                return parent;

            case 3:
                return lookupComponent(option, component);

            case 4:
                return component;
        }
        return parent;
    }

    /**
     * Gives null when no Component is configured anywhere, so DIALOG_CHAIN then centers the window
     * on the screen.
     */
    private static Component lookupComponent(Option option, JComponent component) {
        return (Component) lookupValue(option, component, EditorFactory.PLACEMENT_COMPONENT, Component.class, null);
    }

    private static WindowPlacement lookupMode(Option option, JComponent component) {
        return (WindowPlacement) lookupValue(option, component, EditorFactory.PLACEMENT, WindowPlacement.class, OWNER_CENTER);
    }

    /**
     * Looks the key up in the option, then in the table's item context properties and
     * configuration, and falls back to the given default.
     */
    private static Object lookupValue(Option option, JComponent component, String key, Class type, Object defaultValue) {
        // A value of the wrong type, null included, counts as absent and the search goes on.
        Object value = option.getProperty(key);
        if (!type.isInstance(value)) {
            if (component instanceof JTable) {
                TableModel tablemodel = ((JTable) component).getModel();
                if (tablemodel instanceof ItemTableModel) {
                    ItemContext itemcontext = ((ItemTableModel) tablemodel).getContext();
                    Map properties = itemcontext.getProperties();
                    if (properties != null) {
                        Object mapped = properties.get(key);
                        // Item context properties win over the configuration group for the same
                        // key.
                        if (type.isInstance(mapped)) {
                            return mapped;
                        }
                    }
                    ConfigurationGroup configurationgroup = itemcontext.getConfiguration();
                    if (configurationgroup != null) {
                        Object configured = configurationgroup.lookupProperty(key);
                        if (type.isInstance(configured)) {
                            return configured;
                        }
                    }
                }
            }

            // Also reached when the component is not a JTable with an ItemTableModel, so for other
            // components only the option property and the default count.
            value = defaultValue;
        }
        return value;
    }
}
