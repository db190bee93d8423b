/*
 * Base for sweep events. Each stores a raw x value and the EventBox it joins, while subclasses
 * define the sort position and how processing updates the shared lists, the box and the lookup
 * arrays.
 */
package app.layout.sweep;

abstract class SweepEvent
 {

	double position;

    EventBox box;

	protected SweepEvent(double x)
	 {
		this.position = x; 
	}

	public abstract double getPosition();

	public abstract void process(b.f.M activeElements,b.f.M newElements,EventBox current,EdgeEvent[][] points,EventBox[] nodeBoxes);
}
