/*
 * Tests of the option form: the polyline router's and the edge groups module's panels, then the
 * panel's branches (titled section, translator texts, inline checkbox, unlabeled editor, cards).
 */
package app.table2;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import layout.edgerouting.EdgeGroupsRouter;
import layout.edgerouting.PolylineEdgeRouter;

import org.junit.Test;

public class OptionEditorPanelTest {

    @Test
    public void formEditsTheOptionsTheModulesRead() {
        // With a null translator the labels show the option names as they are, so the test finds
        // each editor by name through its label's labelFor.
        ConfigurationGroup cfg = new PolylineEdgeRouter().getConfiguration();
        JComponent panel = new OptionProperties(null).createPanel(cfg);
        JCheckBox grid = (JCheckBox) label(panel, "GRID_ENABLED").getLabelFor();
        JTextField spacing = (JTextField) label(panel, "GRID_SPACING").getLabelFor();
        // The two grid options share one panel titled GRID_SETTINGS; SCOPE sits in one titled
        // LAYOUT.
        assertEquals("GRID_SETTINGS", title(grid.getParent()));
        assertSame(grid.getParent(), spacing.getParent());
        assertEquals("LAYOUT", title(label(panel, "SCOPE").getParent()));

        // The grid starts off, so the spacing field and its label start disabled; clicking the
        // checkbox stores true and enables both.
        assertFalse(grid.isSelected());
        assertFalse(spacing.isEnabled());
        assertFalse(label(panel, "GRID_SPACING").isEnabled());
        grid.doClick();
        assertTrue(cfg.getBool("GRID_ENABLED"));
        assertTrue(spacing.isEnabled());
        assertTrue(label(panel, "GRID_SPACING").isEnabled());

        spacing.setText("25");
        spacing.postActionEvent();
        assertEquals(25.0, cfg.getDouble("GRID_SPACING"), 0);
        // "wide" is no number: the option keeps 25.0 and the field is reset to the text "25.0".
        spacing.setText("wide");
        spacing.postActionEvent();
        assertEquals(25.0, cfg.getDouble("GRID_SPACING"), 0);
        assertEquals("25.0", spacing.getText());
        JTextField duration = (JTextField) label(panel, "MAXIMAL_DURATION").getLabelFor();
        duration.setText("30");
        duration.postActionEvent();
        assertEquals(30, cfg.getInt("MAXIMAL_DURATION"));
        ((JComboBox) label(panel, "SCOPE").getLabelFor()).setSelectedIndex(2);
        // Index 2 of the scope box is stored as the value SCOPE_EDGES_AT_SELECTED_NODES.
        assertEquals("SCOPE_EDGES_AT_SELECTED_NODES", cfg.getString("SCOPE"));
        // Unchecking the grid turns the spacing field off again, so the dependency works both
        // ways.
        grid.doClick();
        assertFalse(spacing.isEnabled());

        ConfigurationGroup groups = new EdgeGroupsRouter().getConfiguration();
        panel = new OptionProperties(null).createPanel(groups);
        JCheckBox removeAll = (JCheckBox) label(panel, "REMOVE_ALL").getLabelFor();
        String[] others = {"CONFIGURATION_METHOD", "GROUP_AT_SOURCE", "GROUP_AT_TARGET", "SPHERE_OF_ACTION"};
        for (String key : others) {
            assertTrue(key, label(panel, key).getLabelFor().isEnabled());
        }
        // Turning REMOVE_ALL on disables all four other editors of the edge groups module.
        removeAll.doClick();
        assertTrue(groups.getBool("REMOVE_ALL"));
        for (String key : others) {
            assertFalse(key, label(panel, key).getLabelFor().isEnabled());
        }
    }

    @Test
    public void titledSectionTranslatorTextsInlineCheckboxAndUnlabeledEditor() {
        ConfigurationGroup g = new ConfigurationGroup("G");
        // The I18N prefix p is put before translated section keys, as the title t:p.GROUP.S shows.
        g.setProperty(OptionContext.I18N_PREFIX, "p");
        Option on = (Option) g.addBool("ON", true);
        // Options added after addSection go into a titled panel for S; ON, added before it, gets
        // no title.
        g.addSection("S");
        Option a = (Option) g.addString("A", "x");
        // Setting this to FALSE gives A an inline checkbox that starts unchecked.
        a.setProperty("DefaultEditorFactory.inlineEnabledEditorState", Boolean.FALSE);
        new ConfigurationDependencies(g).enableOnValue(on, Boolean.TRUE, a);
        Option b = (Option) g.addInt("B", 1);
        b.setProperty(PropertyNames.HAS_LABEL, Boolean.FALSE);
        final Action help = new AbstractAction("Help") {
            public void actionPerformed(ActionEvent e) {
            }
        };
        Translator t = new Translator() {
            public String translate(String key) {
                // Only A's tooltip is translated; any other tooltip key comes back as it is, and
                // other keys get t: in front.
                return key.equals("A.TOOLTIP") ? "tip" : key.endsWith("TOOLTIP") ? key : "t:" + key;
            }

            public JButton createButton(String key) {
                return null;
            }

            public Action getAction(String key) {
                // The help action is given only for A.
                return key.equals("A.ONLINE_HELP.URL") ? help : null;
            }
        };
        JComponent panel = new OptionProperties(t).createPanel(g);

        JLabel la = label(panel, "t:A");
        JTextField fa = (JTextField) la.getLabelFor();
        assertEquals("t:p.GROUP.S", title(fa.getParent()));
        assertNull(title(label(panel, "t:ON").getParent()));
        assertEquals("tip", la.getToolTipText());
        assertEquals("tip", fa.getToolTipText());
        // ON's tooltip key comes back unchanged from the translator, and its label gets no
        // tooltip.
        assertNull(label(panel, "t:ON").getToolTipText());
        // A's help action is kept under HELP_ACTION_KEY on the label, which also gets one
        // HelpPopupMenu mouse listener; ON's label gets neither.
        assertSame(help, la.getClientProperty("HELP_ACTION_KEY"));
        assertEquals(1, helpPopups(la));
        assertEquals(0, helpPopups(label(panel, "t:ON")));
        assertNull(label(panel, "t:ON").getClientProperty("HELP_ACTION_KEY"));

        // The inline checkbox sits WEST in the panel holding A's label; unchecked, it keeps label
        // and field disabled although ON is true.
        JCheckBox inline = (JCheckBox) ((BorderLayout) la.getParent().getLayout()).getLayoutComponent(BorderLayout.WEST);
        assertFalse(inline.isSelected());
        assertFalse(la.isEnabled());
        assertFalse(fa.isEnabled());
        inline.doClick();
        assertTrue(la.isEnabled());
        assertTrue(fa.isEnabled());
        // ON false disables A through the dependency and also clears the inline checkbox and
        // disables the label.
        on.setValue(Boolean.FALSE);
        assertFalse(fa.isEnabled());
        assertFalse(inline.isSelected());
        assertFalse(la.isEnabled());

        JTextField fb = (JTextField) find(panel, JTextField.class, "1");
        // Without a label, B's field, found by its text "1", spans gridwidth 2, the full width of
        // the form's grid.
        assertEquals(2, ((GridBagLayout) fb.getParent().getLayout()).getConstraints(fb).gridwidth);
    }

    @Test
    public void groupKeySectionShowsTheCardOfTheChosenValue() {
        ConfigurationGroup g = new ConfigurationGroup("G");
        Option mode = (Option) g.addEnum("MODE", new String[] {"X", "Y"}, 0);
        // MODE and the two card groups share GROUP_KEY "k"; each card's CARD_KEY names the MODE
        // value that shows it.
        mode.setProperty(OptionProperties.GROUP_KEY, "k");
        OptionGroup x = card("X", "XT");
        OptionGroup y = card("Y", null);
        // X2 is added to g before X1, and its label comes first in the card although x.addItem
        // took X1 first.
        ConfigurationItem x2 = g.addBool("X2", false);
        x.addItem(g.addDouble("X1", 1));
        x.addItem(x2);
        y.addItem(g.addString("Y1", "s"));
        JComponent panel = new OptionProperties(null).createPanel(g);

        Container cardX = label(panel, "X1").getParent();
        Container cardY = label(panel, "Y1").getParent();
        assertTrue(cardX.getParent().getLayout() instanceof CardLayout);
        assertSame(cardX.getParent(), cardY.getParent());
        // The card's title comes from the group's OptionGroup.title attribute; Y's card starts
        // hidden because MODE starts at index 0, X.
        assertEquals("XT", title(cardX));
        assertSame(label(panel, "X2"), cardX.getComponent(0));
        assertTrue(cardX.isVisible());
        assertFalse(cardY.isVisible());

        JComboBox box = (JComboBox) label(panel, "MODE").getLabelFor();
        // Choosing Y in the box writes Y into MODE and switches the visible card.
        box.setSelectedItem("Y");
        assertEquals("Y", mode.getValue());
        assertTrue(cardY.isVisible());
        assertFalse(cardX.isVisible());

        final List values = new ArrayList();
        mode.addPropertyChangeListener("value", e -> values.add(e.getNewValue()));
        // New items rebuild the box with three entries, keep Y chosen and fire no value change.
        mode.setProperty(PropertyNames.ITEMS, new String[] {"Z", "X", "Y"});
        assertEquals(3, box.getItemCount());
        assertEquals("Y", box.getSelectedItem());
        assertEquals("Y", mode.getValue());
        assertEquals(Collections.emptyList(), values);
    }

    /**
     * Marks a group as the card for the value card in the section k, titled title.
     */
    private static OptionGroup card(String card, String title) {
        OptionGroup group = new OptionGroup();
        group.setAttribute(OptionProperties.GROUP_KEY, "k");
        group.setAttribute(OptionProperties.CARD_KEY, card);
        group.setAttribute("OptionGroup.title", title);
        return group;
    }

    private static JLabel label(Container c, String text) {
        return (JLabel) find(c, JLabel.class, text);
    }

    /** The only component of the type with the text, placed once. */
    private static Component find(Container c, Class type, String text) {
        Component found = null;
        // Depth first: a matching child is taken without searching inside it, otherwise its
        // subtree is searched; two hits among siblings fail the test, and any type other than
        // JLabel is read as a JTextField.
        for (Component child : c.getComponents()) {
            Component hit = type.isInstance(child) && text.equals(type == JLabel.class
                ? ((JLabel) child).getText() : ((JTextField) child).getText()) ? child
                : child instanceof Container ? find((Container) child, type, text) : null;
            if (hit != null) {
                assertNull("placed twice: " + text, found);
                found = hit;
            }
        }
        return found;
    }

    private static long helpPopups(JLabel label) {
        // Counts the label's mouse listeners that are HelpPopupMenu instances.
        return Arrays.stream(label.getMouseListeners()).filter(l -> l instanceof HelpPopupMenu).count();
    }

    private static String title(Container c) {
        // The title of a TitledBorder, or null for any other border or none; c must be a
        // JComponent.
        Object border = ((JComponent) c).getBorder();
        return border instanceof TitledBorder ? ((TitledBorder) border).getTitle() : null;
    }
}
