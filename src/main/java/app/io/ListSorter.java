/*
 * Sorts a list in place by a Comparator.
 */
package app.io;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListSorter
{
	public static void sort(List list, Comparator order) {
		Collections.sort(list, order);
	}
}
