/*
 * Factory of a CandidateSet: each candidate it creates is added to the set with its weight as
 * capacity, and the entry is taken from the set's live list. Given two values, the candidate is
 * fixed and spans from the first to the second; otherwise it is free with span 0. The edge and
 * its end are not used. An empty entry has no candidate and weight 0 and is not added.
 */
package app.layout.sweep;

import b.f.c;

import java.util.List;

class CandidateSetFactory implements CandidateFactory
{
	private final CandidateSet owner;
	private final List candidates;

	CandidateSetFactory(CandidateSet owner, List candidates) {
		this.owner = owner;
		this.candidates = candidates;
	}

	public CandidateEntry createCandidate(c edge, boolean edgeSource, double info1, double info2, int candidateWeight) {
		return add(new PortCandidate(info2 - info1, true), candidateWeight);
	}

	public CandidateEntry createCandidate(c edge, boolean edgeSource, int candidateWeight) {
		return add(new PortCandidate(0, false), candidateWeight);
	}

	public CandidateEntry createEmpty() {
		return new WeightedCandidate(null, 0);
	}

	private CandidateEntry add(PortCandidate candidate, int weight) {
		owner.addWithCapacity(candidate, weight);
		return (CandidateEntry) candidates.get(candidates.size() - 1);
	}
}
