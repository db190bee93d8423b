/*
 * Stand-in for the comparison helper class of the outside library b.c: a compares two doubles.
 */
package b.c;

public class aA
{
	/** Negative, zero or positive as a is less than, equal to or greater than b. */
	public static int a(double a, double b) {
		return Double.compare(a, b);
	}
}
