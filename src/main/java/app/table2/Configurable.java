/*
 * Editor that lays out a whole set of options.
 */
package app.table2;

interface Configurable {
}
