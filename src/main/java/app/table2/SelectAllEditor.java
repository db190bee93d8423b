/*
 * Editor component that selects all of its text itself when the dispatcher asks it to.
 */
package app.table2;

interface SelectAllEditor {
    void selectAll();
}
