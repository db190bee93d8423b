/*
 * Event ordered by extent instead of the raw x; both start equal, and extent is package-visible so
 * other code can move it. Processing changes nothing.
 */
package app.layout.sweep;

class BlockEvent extends SweepEvent
 {

	boolean begin;

	double extent;

	protected BlockEvent(double x, boolean begin)
	 {
		super(x);
		this.begin = begin;
		this.extent = x;
	}

	public double getPosition()
	 {
		return extent;
	}

	public void process(b.f.M activeElements,b.f.M newElements,EventBox current,EdgeEvent[][] points,EventBox[] nodeBoxes)
	 {
		// noop
	}
	
	public String toString()
	 {
		return "BlockEvent{"+"x = "+position+", begin="+begin+", extent="+extent+'}';
	}
}
