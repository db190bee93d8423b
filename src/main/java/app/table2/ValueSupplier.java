/*
 * Option that supplies the starting value for editing a cell whose item is unset.
 */
package app.table2;

interface ValueSupplier {
    Object supplyValue();
}
