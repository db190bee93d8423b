/*
 * Orders Integer indices by the x coordinate of the location stored at each index of the
 * PositionTable's entries, using b.c.aA.a for the comparison. Any argument that is not an Integer
 * throws ClassCastException.
 */
package app.layout.sweep;

import java.util.Comparator;

class NodeXComparator implements Comparator
 {

	private final PositionTable table;
		
	NodeXComparator(PositionTable table)
	 {
		this.table=table;
	}

    public int compare(Object o1,Object o2)
     {
        return b.c.aA.a(PositionTable.getEntries(table)[((Integer)o1).intValue()].location.x,PositionTable.getEntries(table)[((Integer)o2).intValue()].location.x);
    }
}
