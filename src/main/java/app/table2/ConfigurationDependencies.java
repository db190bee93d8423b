/*
 * Enable rules between the options of one ConfigurationGroup: a target option is editable only
 * while a source option holds a given value. The rule is kept on the target; each editor made for
 * the target starts in the matching state and follows the source's value changes.
 */
package app.table2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigurationDependencies {
    /** Property of the target option holding its rules, a List of {source, value} pairs. */
    private static final String ENABLE_RULES = "ConfigurationDependencies.enableRules";

    private final ConfigurationGroup group;

    public ConfigurationDependencies(ConfigurationGroup group) {
        this.group = group;
    }

    public void enableOnValue(ConfigurationItem source, Object value, ConfigurationItem target) {
        Option option = (Option) target;
        List rules = (List) option.getProperty(ENABLE_RULES);
        if (rules == null) {
            rules = new ArrayList();
            option.setProperty(ENABLE_RULES, rules);
        }
        rules.add(new Object[] {source, value});
    }

    public void enableOnValueByName(String sourceKey, Object value, String targetKey) {
        enableOnValue(group.getOption(sourceKey), value, group.getOption(targetKey));
    }

    /** Applies the rules of the editor's option to the editor. */
    static void attach(ValueEditor editor) {
        List rules = (List) editor.getOption().getProperty(ENABLE_RULES);
        if (rules == null) {
            return;
        }
        for (Iterator i = rules.iterator(); i.hasNext();) {
            Object[] rule = (Object[]) i.next();
            Option source = (Option) rule[0];
            source.addPropertyChangeListener("value", new WeakBooleanListener(editor, rule[1], true));
            editor.setEnabled(OptionLabels.valuesEqual(source.getValue(), rule[1]));
        }
    }
}
