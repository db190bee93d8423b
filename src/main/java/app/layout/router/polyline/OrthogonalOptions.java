/*
 * Settings of the orthogonal routes: monotonic restriction (0 none, 1 vertical, 2 horizontal,
 * 3 both), minimal distances, minimal lengths of the first and last segments, and segment costs.
 */
package app.layout.router.polyline;

public class OrthogonalOptions
{
	/**
	 * EdgeRouter reads bit 1 as keeping north and south apart and bit 2 as keeping east and west
	 * apart; 3 sets both, and other bits have no effect.
	 */
	private byte monotonicRestriction;
	/**
	 * EdgeRouter uses at least 1e-6, so even at 0 a parallel segment lying on a run still counts
	 * as a crossing.
	 */
	private double minimalEdgeToEdgeDistance = 5.0;
	/**
	 * A bend nearer than this to another node's corner counts as a breach, and the tracks around
	 * each node also lie at max(node-to-edge distance, this).
	 */
	private double minimalNodeCornerDistance = 5.0;
	/**
	 * With polyline routing the first run also gets a diagonal leg; corner cutting keeps this
	 * length straight.
	 */
	private double minimalFirstSegmentLength = 10.0;
	private double minimalLastSegmentLength = 10.0;
	private final SegmentCostOptions costOptions = new SegmentCostOptions();

	public byte getMonotonicRestriction() {
		return monotonicRestriction;
	}

	public void setMonotonicRestriction(byte restriction) {
		monotonicRestriction = restriction;
	}

	public double getMinimalEdgeToEdgeDistance() {
		return minimalEdgeToEdgeDistance;
	}

	public void setMinimalEdgeToEdgeDistance(double d) {
		minimalEdgeToEdgeDistance = d;
	}

	public double getMinimalNodeCornerDistance() {
		return minimalNodeCornerDistance;
	}

	public void setMinimalNodeCornerDistance(double d) {
		minimalNodeCornerDistance = d;
	}

	public double getMinimalFirstSegmentLength() {
		return minimalFirstSegmentLength;
	}

	public void setMinimalFirstSegmentLength(double d) {
		minimalFirstSegmentLength = d;
	}

	public double getMinimalLastSegmentLength() {
		return minimalLastSegmentLength;
	}

	public void setMinimalLastSegmentLength(double d) {
		minimalLastSegmentLength = d;
	}

	public SegmentCostOptions getCostOptions() {
		return costOptions;
	}
}
