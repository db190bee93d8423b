/*
 * Settings of the edge router: scope (0 all edges, 2 selected edges, 4 edges at selected nodes),
 * orthogonal options, grid (null for none), distances, label and rerouting switches, polyline
 * routing with its preferred diagonal length, and the maximal duration in milliseconds.
 */
package app.layout.router.polyline;

public class RoutingOptions
{
	/**
	 * EdgeRouter routes every edge for any value but 2 or 4, and none when the data provider that
	 * 2 or 4 needs is missing.
	 */
	private byte scope;
	private final OrthogonalOptions orthogonalOptions = new OrthogonalOptions();
	/**
	 * With null, ports and bends stay where they are computed instead of moving onto grid lines.
	 */
	private GridSettings gridSettings;
	/**
	 * With polyline routing EdgeRouter adds half a diagonal leg: the defaults 10 and 10 give 10 +
	 * 10/√2/2 ≈ 13.54.
	 */
	private double minimalNodeToEdgeDistance = 10.0;
	private boolean considerNodeLabels;
	private boolean considerEdgeLabels;
	/**
	 * Only edges whose path crosses another path are searched again.
	 */
	private boolean reroutingEnabled;
	private boolean polylineRoutingEnabled;
	/**
	 * The legs of a diagonal are this divided by √2, shortened where the segments leave no room.
	 */
	private double preferredPolylineSegmentLength = 10.0;
	/**
	 * The default never stops routing; once the time is over, the remaining edges get no new path.
	 */
	private long maximumDuration = Long.MAX_VALUE;

	public byte getScope() {
		return scope;
	}

	public void setScope(byte scope) {
		this.scope = scope;
	}

	public OrthogonalOptions getOrthogonalOptions() {
		return orthogonalOptions;
	}

	public GridSettings getGridSettings() {
		return gridSettings;
	}

	public void setGridSettings(GridSettings grid) {
		gridSettings = grid;
	}

	public double getMinimalNodeToEdgeDistance() {
		return minimalNodeToEdgeDistance;
	}

	public void setMinimalNodeToEdgeDistance(double d) {
		minimalNodeToEdgeDistance = d;
	}

	public boolean isConsiderNodeLabels() {
		return considerNodeLabels;
	}

	public void setConsiderNodeLabels(boolean b) {
		considerNodeLabels = b;
	}

	public boolean isConsiderEdgeLabels() {
		return considerEdgeLabels;
	}

	public void setConsiderEdgeLabels(boolean b) {
		considerEdgeLabels = b;
	}

	public boolean isReroutingEnabled() {
		return reroutingEnabled;
	}

	public void setReroutingEnabled(boolean b) {
		reroutingEnabled = b;
	}

	public boolean isPolylineRoutingEnabled() {
		return polylineRoutingEnabled;
	}

	public void setPolylineRoutingEnabled(boolean b) {
		polylineRoutingEnabled = b;
	}

	public double getPreferredPolylineSegmentLength() {
		return preferredPolylineSegmentLength;
	}

	public void setPreferredPolylineSegmentLength(double d) {
		preferredPolylineSegmentLength = d;
	}

	public long getMaximumDuration() {
		return maximumDuration;
	}

	public void setMaximumDuration(long millis) {
		maximumDuration = millis;
	}
}
