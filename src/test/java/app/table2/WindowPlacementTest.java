/*
 * Test of the order in which WindowPlacement looks up the placement of a dialog.
 */
package app.table2;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.Test;

public class WindowPlacementTest {

    @Test
    public void placementIsLookedUpInOptionThenContextThenConfiguration() {
        ConfigurationGroup group = new ConfigurationGroup("test");
        Option option = (Option) group.addString("name", "x");
        Map settings = new HashMap();
        JTable table = new EditorFactory(new OptionProperties(null)).createTable(group, settings);
        JPanel parent = new JPanel();
        JPanel target = new JPanel();

        group.setProperty(EditorFactory.PLACEMENT, WindowPlacement.PARENT_WINDOW);
        assertSame(parent, WindowPlacement.resolveTarget(option, table, parent));
        settings.put(EditorFactory.PLACEMENT, WindowPlacement.COMPONENT_BOUNDS);
        assertSame(table, WindowPlacement.resolveTarget(option, table, parent));
        option.setProperty(EditorFactory.PLACEMENT, WindowPlacement.DIALOG_CHAIN);
        group.setProperty(EditorFactory.PLACEMENT_COMPONENT, target);
        assertSame(target, WindowPlacement.resolveTarget(option, table, parent));
        // a value of another type counts as absent
        option.setProperty(EditorFactory.PLACEMENT, "screen");
        assertSame(table, WindowPlacement.resolveTarget(option, table, parent));
        // outside an option table only the option and the default (owner centre, no window here) count
        assertNull(WindowPlacement.resolveTarget(option, new JPanel(), parent));
    }
}
