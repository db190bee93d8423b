/*
 * Creates candidate entries for one end of an edge with a weight, with or without two extra double
 * values, and can also create an empty entry.
 */
package app.layout.sweep;

import b.f.c;

public interface CandidateFactory
 {

	public CandidateEntry createCandidate(c edge,boolean edgeSource,double info1,double info2,int candidateWeight);

	public CandidateEntry createCandidate(c edge,boolean edgeSource,int candidateWeight);

	public CandidateEntry createEmpty();
		
}
