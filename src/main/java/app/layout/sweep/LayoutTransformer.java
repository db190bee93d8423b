/*
 * Converts points between global coordinates and the local ones of a frame whose origin lies at
 * a given global point; convert gives a point value in local coordinates.
 */
package app.layout.sweep;

import b.h.f;
import b.h.g;

class LayoutTransformer
{
	private final double originX;
	private final double originY;

	LayoutTransformer(double originX, double originY) {
		this.originX = originX;
		this.originY = originY;
	}

	f toLocal(f point) {
		return new f(point.d - originX, point.c - originY);
	}

	f toGlobal(f point) {
		return new f(point.d + originX, point.c + originY);
	}

	Object convert(g data) {
		return toLocal(data);
	}
}
