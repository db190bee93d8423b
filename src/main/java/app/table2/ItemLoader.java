/*
 * Creates the ValueEditor of an option for a map of settings.
 */
package app.table2;

import java.util.Map;

interface ItemLoader {
    ValueEditor createEditor(Option option, Map settings);
}
