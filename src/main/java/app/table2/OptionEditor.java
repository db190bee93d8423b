/*
 * Common type of option editors, filtered by MatchFilter and collected by ItemCollection.
 */
package app.table2;

public interface OptionEditor {
}
