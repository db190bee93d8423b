/*
 * Match filter that joins the filters of two FilterPairs with a logical OR. matches
 * short-circuits, so the second filter is not asked when the first one matches, while addAllTo
 * always lets both filters add to the collection.
 */
package app.table2;

import java.util.Collection;

class CombinedFilter implements MatchFilter {
    private final FilterPair other;
    private final FilterPair first;

    CombinedFilter(FilterPair firstPair, FilterPair otherPair){
        first = firstPair;
        other = otherPair;
    }

    public boolean matches(OptionEditor item) {
        return first.filter.matches(item) || other.filter.matches(item);
    }

    public void addAllTo(Collection collection) {
        first.filter.addAllTo(collection);
        other.filter.addAllTo(collection);
    }
}
