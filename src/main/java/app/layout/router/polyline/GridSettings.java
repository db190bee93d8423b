/*
 * The grid that the bends of routed edges are placed on: its origin and the spacing of its lines.
 */
package app.layout.router.polyline;

public class GridSettings
{
	private final double originX;
	private final double originY;
	private final double spacing;

	public GridSettings(double originX, double originY, double spacing) {
		this.originX = originX;
		this.originY = originY;
		this.spacing = spacing;
	}

	public double getOriginX() {
		return originX;
	}

	public double getOriginY() {
		return originY;
	}

	public double getSpacing() {
		return spacing;
	}
}
