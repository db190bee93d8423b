/*
 * Entry of a CandidateSet: a port candidate with its capacity as weight.
 */
package app.layout.sweep;

class WeightedCandidate implements CandidateEntry
{
	private final PortCandidate candidate;
	private final int capacity;

	WeightedCandidate(PortCandidate candidate, int capacity) {
		this.candidate = candidate;
		this.capacity = capacity;
	}

	public PortCandidate getNode() {
		return candidate;
	}

	public int getWeight() {
		return capacity;
	}
}
