/*
 * Tests of the port candidate set: adding with capacities, removing, iterating, the factory
 * and the error paths (capacity 0, clamped total).
 */
package app.layout.sweep;

import static org.junit.Assert.*;

import b.f.c;
import b.f.d;
import b.f.j;
import java.util.Iterator;
import org.junit.Test;

public class CandidateSetTest {
	@Test
	public void addsIteratesAndRemovesEntries() {
		CandidateSet set = new CandidateSet();
		PortCandidate fixed = new PortCandidate(12, true);
		set.add(fixed);
		set.addWithCapacity(new PortCandidate(4, false), 3);
		// The plain add counts as capacity 1, so the total is 1 + 3 = 4.
		assertEquals(4, set.getTotalCapacity());
		// Entries come back in the order they were added, each a CandidateEntry holding its
		// candidate and weight.
		Iterator it = set.iterator();
		CandidateEntry first = (CandidateEntry) it.next();
		assertSame(fixed, first.getNode());
		assertEquals(1, first.getWeight());
		assertEquals(3, ((CandidateEntry) it.next()).getWeight());
		set.remove(first);
		it = set.iterator();
		assertEquals(3, ((CandidateEntry) it.next()).getWeight());
		assertFalse(it.hasNext());
		// Removing the weight-1 entry leaves one entry, but the total capacity is not lowered and
		// stays 4.
		assertEquals(4, set.getTotalCapacity());
	}

	@Test
	public void factoryEntriesGoIntoTheSet() {
		CandidateSet set = new CandidateSet();
		j graph = new j();
		c edge = new c(new d(graph), new d(graph));
		CandidateFactory factory = set.createFactory();
		CandidateEntry free = factory.createCandidate(edge, true, 2);
		// The boolean true gives a candidate that is not fixed; the five-argument form with false
		// gives a fixed one of span 16 - 10 = 6 and capacity 5.
		CandidateEntry fixed = factory.createCandidate(edge, false, 10, 16, 5);
		assertFalse(free.getNode().isFixed());
		assertTrue(fixed.getNode().isFixed());
		assertEquals(6, fixed.getNode().getSpan(), 0);
		CandidateEntry empty = factory.createEmpty();
		assertNull(empty.getNode());
		Iterator it = set.iterator();
		assertSame(free, it.next());
		assertSame(fixed, it.next());
		assertFalse(it.hasNext());
		// The entry from createEmpty is not in the set, so the total is 2 + 5 = 7.
		assertEquals(7, set.getTotalCapacity());
	}

	@Test
	public void zeroCapacityIsRefusedAndTotalIsClamped() {
		CandidateSet set = new CandidateSet();
		try {
			set.addWithCapacity(new PortCandidate(0, false), 0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertFalse(set.iterator().hasNext());
		assertEquals(0, set.getTotalCapacity());
		// Two additions of Integer.MAX_VALUE would overflow an int sum; the total is held at
		// Integer.MAX_VALUE instead.
		set.addWithCapacity(new PortCandidate(0, false), Integer.MAX_VALUE);
		set.addWithCapacity(new PortCandidate(0, false), Integer.MAX_VALUE);
		assertEquals(Integer.MAX_VALUE, set.getTotalCapacity());
	}
}
