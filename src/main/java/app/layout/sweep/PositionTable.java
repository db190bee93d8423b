/*
 * Table of entries, each with a location; NodeXComparator orders indices into it.
 */
package app.layout.sweep;

import java.awt.geom.Point2D;

class PositionTable
{
	private final Entry[] entries;

	PositionTable(Entry[] entries) {
		this.entries = entries;
	}

	static Entry[] getEntries(PositionTable table) {
		return table.entries;
	}

	static class Entry
	{
		final Point2D.Double location;

		Entry(Point2D.Double location) {
			this.location = location;
		}
	}
}
