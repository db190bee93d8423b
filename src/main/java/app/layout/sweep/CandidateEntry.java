/*
 * A port candidate together with a weight.
 */
package app.layout.sweep;

public interface CandidateEntry
{
	public PortCandidate getNode();

	public int getWeight();
}
