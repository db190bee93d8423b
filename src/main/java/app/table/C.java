/*
 * A kind of realizer implementation that a realizer configuration can hold; only its type is used.
 */
package app.table;

public interface C {
}
