/*
 * Group node of an option tree: properties (title, group key, card key) and child options.
 */
package app.table2;

import java.util.Iterator;

interface OptionNode {
    Object getProperty(String key);

    Iterator children();
}
