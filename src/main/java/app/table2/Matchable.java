/*
 * Common type of editor panels and value editors.
 */
package app.table2;

interface Matchable {
}
