/*
 * Byte codes for event kinds. The first three match EdgeEvent's type constants, and NONE adds a
 * fourth.
 */
package app.layout.sweep;

public interface EventType
 {
	public byte SOURCE=0;
	public byte INTERNAL=1;
	public byte TARGET=2;
	public byte NONE=3;
}
