/*
 * Global state switch read by the option table: while state is not 0, ItemCellEditor flips
 * Option.controlFlag after its value dialog has closed.
 */
package app.core;

public class Flags
{
	public static int state;
}
