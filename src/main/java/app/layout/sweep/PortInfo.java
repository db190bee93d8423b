/*
 * Mutable holder that ties a NodeRecord to an index and a level; every field is package-visible.
 */
package app.layout.sweep;

final class PortInfo
 {

	NodeRecord node;

	int index;

	int level;
}
