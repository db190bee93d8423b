/*
 * A group of options with attributes such as "OptionGroup.title". addItem adds an option to the
 * children and puts the group in front of the option's GROUPS, so a group made after a section
 * comes before it. OptionEditorPanel also uses it for the options of one group key: it collects
 * the subgroups of that key and the editors of the options carrying the key, receives the
 * CardLayout panel with one card per subgroup, and finish makes the card shown follow the value
 * of those editors.
 */
package app.table2;

import java.awt.CardLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;

public class OptionGroup implements OptionNode {
    private final Map attributes = new HashMap();
    private final List items = new ArrayList();

    private final Set subgroups = new LinkedHashSet();
    private final List editors = new ArrayList();
    private JPanel panel;

    public OptionGroup() {
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getProperty(String key) {
        return attributes.get(key);
    }

    public ConfigurationItem addItem(ConfigurationItem item) {
        Option option = (Option) item;
        items.add(option);
        List groups = (List) option.getProperty(Option.GROUPS);
        if (groups == null) {
            groups = new ArrayList();
            option.setProperty(Option.GROUPS, groups);
        }
        groups.add(0, this);
        return item;
    }

    public Iterator children() {
        return items.iterator();
    }

    void addSubgroup(OptionNode groupOwner) {
        subgroups.add(groupOwner);
    }

    Iterator subgroups() {
        return subgroups.iterator();
    }

    void setPanel(JPanel sectionPanel) {
        panel = sectionPanel;
    }

    void addEditor(ValueEditor editor) {
        editors.add(editor);
    }

    void finish() {
        if (panel == null) {
            return;
        }
        PropertyChangeListener cardSwitch = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                showCard(e.getNewValue());
            }
        };
        for (Iterator i = editors.iterator(); i.hasNext();) {
            ValueEditor editor = (ValueEditor) i.next();
            editor.getOption().addPropertyChangeListener("value", cardSwitch);
            showCard(editor.getValue());
        }
    }

    private void showCard(Object value) {
        ((CardLayout) panel.getLayout()).show(panel, String.valueOf(value));
    }
}
