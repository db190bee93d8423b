/*
 * Named, ordered group of typed options (enum, string, bool, double, int) read back by key.
 * addSection starts a titled section: options added after it belong to it. The group's
 * properties are the context properties of the forms and tables made for it.
 */
package app.table2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps options in insertion order and in a map by name; an option added under a name already used
 * stays in the list but replaces the earlier one in the map. Each added option also joins the
 * section last started by addSection, if any. addEnum starts at values[initialIndex] and keeps the
 * whole array under ITEMS. getDouble and getInt accept any Number, so an int option of 3 read by
 * getDouble gives 3.0, and a double of 2.7 read by getInt gives 2. For an unknown key, getOption
 * returns null and the typed getters throw NullPointerException.
 */
public class ConfigurationGroup implements OptionContext {
    private final String name;
    private final List options = new ArrayList();
    private final Map optionsByKey = new HashMap();
    private final Map properties = new HashMap();
    private OptionGroup section;

    public ConfigurationGroup(String name) {
        this.name = name;
    }

    /** No application-wide translator is installed in this library. */
    static Translator defaultTranslator() {
        return null;
    }

    public void addSection(String key) {
        section = new OptionGroup();
        section.setAttribute("OptionGroup.title", key);
    }

    private Option add(Option option) {
        options.add(option);
        optionsByKey.put(option.getName(), option);
        if (section != null) {
            section.addItem(option);
        }
        return option;
    }

    public ConfigurationItem addEnum(String key, String[] values, int initialIndex) {
        Option option = new Option(key, values[initialIndex]);
        option.setProperty(PropertyNames.ITEMS, values);
        return add(option);
    }

    public ConfigurationItem addString(String key, String value) {
        return add(new Option(key, value));
    }

    public ConfigurationItem addBool(String key, boolean value) {
        return add(new ToggleOption(key, value));
    }

    public ConfigurationItem addDouble(String key, double value) {
        return add(new Option(key, Double.valueOf(value)));
    }

    public ConfigurationItem addInt(String key, int value) {
        return add(new Option(key, Integer.valueOf(value)));
    }

    public Option getOption(String key) {
        return (Option) optionsByKey.get(key);
    }

    public String getString(String key) {
        return (String) getOption(key).getValue();
    }

    public double getDouble(String key) {
        return ((Number) getOption(key).getValue()).doubleValue();
    }

    public boolean getBool(String key) {
        return ((Boolean) getOption(key).getValue()).booleanValue();
    }

    public int getInt(String key) {
        return ((Number) getOption(key).getValue()).intValue();
    }

    public int size() {
        return options.size();
    }

    public Option get(int index) {
        return (Option) options.get(index);
    }

    public Iterator iterator() {
        return options.iterator();
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    Object lookupProperty(String key) {
        return getProperty(key);
    }
}
