/*
 * Costs by which the router weighs candidate paths: the cost of a bend and of a crossing with the
 * path of another edge.
 */
package app.layout.router.polyline;

public class SegmentCostOptions
{
	private double bendCost = 3.0;
	private double crossingCost = 1.0;

	public double getBendCost() {
		return bendCost;
	}

	public void setBendCost(double cost) {
		bendCost = cost;
	}

	public double getCrossingCost() {
		return crossingCost;
	}

	public void setCrossingCost(double cost) {
		crossingCost = cost;
	}
}
