/*
 * A candidate position for a port: its span, and whether the position is fixed.
 */
package app.layout.sweep;

public class PortCandidate
{
	private final double span;
	private final boolean fixed;

	public PortCandidate(double span, boolean fixed) {
		this.span = span;
		this.fixed = fixed;
	}

	public boolean isFixed() {
		return fixed;
	}

	public double getSpan() {
		return span;
	}
}
