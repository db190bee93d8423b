/*
 * Holds a match filter that a CombinedFilter joins with the filter of another FilterPair.
 */
package app.table2;

class FilterPair {
    final MatchFilter filter;

    FilterPair(MatchFilter filter) {
        this.filter = filter;
    }
}
