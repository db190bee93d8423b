/*
 * BitSet subclass that redoes the search, count and range updates as plain loops over get, set and
 * clear, bounded by size().
 */
package app.layout.sweep;

import java.util.BitSet;

class IndexedBitSet extends BitSet
 {
		
	public IndexedBitSet()
	 {
		super();
	}

	public IndexedBitSet(int nbits)
	 {
		super(nbits);
	}

	/**
	 * Returns -1 when no bit from fromIndex up to size() is set.
	 */
	public int nextSetBit(int fromIndex)
	 {
		int size = size();
		for (int i = fromIndex; i < size; i++)
			if (get(i)) return i;
		return -1;
	}

	public int cardinality()
	 {
		int card = 0;
		for (int i = 0, size = size(); i < size; i++)
			if (get(i)) card++;
		return card;
	}

	/**
	 * The range is half-open: clear(2,5) clears bits 2, 3 and 4, and from >= to changes nothing.
	 */
	public void clear(int from, int to)
	 {
		for (int i = from; i < to; i++) clear(i);
	}

	public void set(int from, int to)
	 {
		for (int i = from; i < to; i++) set(i);
	}

}
