/*
 * Weighted list of port candidates. Each add wraps the candidate in a WeightedCandidate and adds
 * its capacity to a running long total. The total is reported clamped to int, and iteration yields
 * the wrapped entries. createFactory passes the live list to the factory, not a copy.
 */
package app.layout.sweep;

import b.f.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CandidateSet 
 {

	private List candidates=new ArrayList();

	private long totalCapacity;
	
	public static final Object dpKey="y.layout.PortCandidateSet.DP_KEY";

	static final Comparator candidateOrder=new CandidateComparator();
	
	public void add(PortCandidate candidate)
	 {
		addWithCapacity(candidate,1);
	}

	public void addWithCapacity(PortCandidate candidate, int capacity)
	 {
		// Zero or negative capacity throws before the total or the list change.
		if(capacity<=0) throw new IllegalArgumentException("Capacity must be > 0: "+capacity);
		totalCapacity+=capacity;
		candidates.add(new WeightedCandidate(candidate,capacity));
	}

	public int getTotalCapacity()
	 {
		// The long total keeps large sums exact: two adds of Integer.MAX_VALUE give 4294967294,
		// which is reported as Integer.MAX_VALUE.
		if(totalCapacity> Integer.MAX_VALUE) return Integer.MAX_VALUE;
		return (int)totalCapacity;
	}

	/**
	 * Finds the entry by equals and drops only the first match; an absent entry is ignored, and
	 * totalCapacity is not reduced.
	 */
	public void remove(CandidateEntry candidate)
	 {
		int i=candidates.indexOf(candidate);
		if(i<0) return;
		candidates.remove(i);
	}

	public Iterator iterator()
	 {
		return candidates.iterator();
	}

	public CandidateFactory createFactory()
	 {
		return new CandidateSetFactory(this,candidates);
	}

	protected double computeSpan(CandidateEntry candidate, c edge, boolean outgoing, double originX, double normalizedX)
	 {
		if(candidate.getNode().isFixed())
		 {
			return candidate.getNode().getSpan();
		}
		else
		 {
			return candidate.getNode().getSpan();
		}
	}
	
	/**
	 * Negates the node's span; for example, a span of 12 gives -12.
	 */
	protected double negatedSpan(CandidateEntry candidate,c edge,boolean outgoing)
	 {
		return -candidate.getNode().getSpan();
	}
}
