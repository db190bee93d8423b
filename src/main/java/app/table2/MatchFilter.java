/*
 * Test over option editors that can also add its own contents to a given collection.
 */
package app.table2;

import java.util.Collection;

interface MatchFilter {
    boolean matches(OptionEditor item);

    void addAllTo(Collection collection);
}
