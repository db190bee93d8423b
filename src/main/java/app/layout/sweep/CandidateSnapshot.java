/*
 * Holds a fixed copy of a candidate's node and weight, plus a mutable rank. Other code reaches it
 * only through the package constructor, because the one-argument constructor is private.
 */
package app.layout.sweep;

/**
 * Copy of a candidate entry; the rank starts out as the entry's weight.
 */
final class CandidateSnapshot implements CandidateEntry
 {

	private final PortCandidate node;

	private final int weight;
		
	/**
	 * Package-visible and not final, so other package code may move it away from the weight while
	 * node and weight stay fixed.
	 */
	int rank;

	private CandidateSnapshot(CandidateEntry candidate)
	 {
		node=candidate.getNode();
		rank=candidate.getWeight();
		weight=candidate.getWeight();
		}

	public int getWeight()
	 {
		return weight;
	}


	public PortCandidate getNode()
	 {
		return node;
	}

	CandidateSnapshot(CandidateEntry candidate,SnapshotAccess access)
	 {
		this(candidate);
	}

	static PortCandidate getNodeOf(CandidateSnapshot snapshot)
	 {
		return snapshot.node;
	}
}
