/*
 * Orders candidate entries by weight, lowest first.
 */
package app.layout.sweep;

import java.util.Comparator;

class CandidateComparator implements Comparator
{
	public int compare(Object a, Object b) {
		return Integer.compare(((CandidateEntry) a).getWeight(), ((CandidateEntry) b).getWeight());
	}
}
