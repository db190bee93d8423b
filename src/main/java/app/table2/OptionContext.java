/*
 * Ordered collection of Options with context properties, such as the prefix of the i18n keys.
 */
package app.table2;

import java.util.Iterator;

interface OptionContext {
    /** Property holding the prefix of the i18n keys of group titles. */
    String I18N_PREFIX = "OptionContext.i18nPrefix";

    int size();

    Option get(int index);

    Iterator iterator();

    Object getProperty(String key);
}
