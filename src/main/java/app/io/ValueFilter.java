/*
 * Acceptance test for a candidate cell value, stored on an option under "TableEditor.valueFilter".
 * A rejected text keeps the table's text editor open.
 */
package app.io;

public interface ValueFilter
{
	boolean accept(Object value);
}
