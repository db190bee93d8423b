/*
 * Value of a cell of the option table.
 */
package app.table2;

interface EditableCell {
    boolean isItemCell();

    boolean isEditable();
}
